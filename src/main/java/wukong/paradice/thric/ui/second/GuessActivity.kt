/*
 * Shows a picture-guessing quiz one item at a time. init wires the back, previous, next and hint
 * buttons, then initList binds GuessAdapter and its option click handler and calls initData, which
 * builds models and sets maxPos before the first loadData. The shared state is pos, the index of
 * the shown item in models, which is kept between 0 and maxPos. Every move changes pos and then
 * calls loadData, which refreshes model, the image and the option list from models[pos].
 */
package wukong.paradice.thric.ui.second

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import org.jetbrains.anko.startActivity
import wukong.paradice.thric.R
import wukong.paradice.thric.ad.AdActivity
import wukong.paradice.thric.adapter.GuessAdapter
import wukong.paradice.thric.model.DataModel
import wukong.paradice.thric.model.GuessModel
import wukong.paradice.thric.view.DialogAdd
import wukong.paradice.thric.view.DialogTip
import wukong.paradice.thric.util.SQLdm
import wukong.paradice.thric.util.Util

class GuessActivity : AdActivity() {

    private var checkPos: Int = 0
    private var dataModel: DataModel? = null
    /**
     * Index of the last item, set to models.size - 1 once models is built; with 100 items it is
     * 99, and both next paths stop there.
     */
    var maxPos: Int = 0
    /**
     * Index into models of the shown item; only the previous and next buttons and a confirmed
     * correct answer change it, and each change is followed by loadData.
     */
    var pos: Int = 0
    /**
     * Item currently on screen, set by loadData and read by the option click handler to find the
     * correct position.
     */
    var model: GuessModel? = null
    private var title: String = ""
    var type: Int = 1
    var models: MutableList<GuessModel> = mutableListOf()
    var datamodels: MutableList<DataModel> = mutableListOf()
    var madapter = GuessAdapter()

    override fun init() {
        title = intent.getStringExtra("title").orEmpty()
        // getIntExtra falls back to its default when the extra is absent. The show(context, type)
        // overload never sets "pos", so it starts at the first item.
        type = intent.getIntExtra("type", -1)
        pos = intent.getIntExtra("pos", 0)
        findViewById<QMUIAlphaImageButton>(R.id.qib_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        findViewById<QMUIAlphaImageButton>(R.id.pre).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This bound keeps pos from dropping below 0 before loadData reads models[pos].
                if (pos == 0) {
                    Toast.makeText(this@GuessActivity, "已经是第一个了", Toast.LENGTH_SHORT).show()
                } else {
                    pos = pos - 1
                    loadData()
                }
            }
        })
        findViewById<QMUIAlphaImageButton>(R.id.next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (pos == maxPos) {
                    Toast.makeText(this@GuessActivity, "已经是最后一个了", Toast.LENGTH_SHORT).show()
                } else {
                    pos = pos + 1
                    loadData()
                }
            }
        })
        findViewById<QMUIAlphaImageButton>(R.id.hint).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The hint gives DialogTip an empty text and the current item's image; its image
                // listener does nothing.
                DialogTip(mActivity, "", models[pos].img)
                    .setImgListener(object : DialogTip.ImgListener {
                        override fun onClick() {
                        }
                    }).show()
            }
        })
        initList()

    }

    private fun initList() {
        val view = findViewById<RecyclerView>(R.id.rv)
        view.layoutManager = LinearLayoutManager(mActivity)
        view.adapter = madapter
        madapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // An option counts as correct only when its list position equals
                // mAddGuessModel.pos of the shown item; a null model or any other position falls
                // through to the wrong-guess toast.
                if (model != null) {
                    if (model!!.mAddGuessModel != null && model!!.mAddGuessModel!!.pos == position) {
                        DialogAdd(mActivity)
                            .setImgListener(object : DialogAdd.ImgListener {
                                override fun onClick(which: Int) {
                                    // Only choice 1 from the dialog advances; any other choice
                                    // leaves the current item on screen.
                                    if (which == 1) {
                                        if (pos == maxPos) {
                                            Toast.makeText(
                                                this@GuessActivity,
                                                "已经是最后一个了",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            pos = pos + 1
                                            loadData()
                                        }

                                    }
                                }
                            })
                            .show()
                        // Returning here stops the wrong-guess toast below from showing after a
                        // correct pick.
                        return
                    }
                }

                Toast.makeText(this@GuessActivity, "您猜错了", Toast.LENGTH_SHORT).show()
            }
        })

        initData()
    }

    internal fun loadData() {
        // Requires models to be filled and pos to lie in 0..maxPos, or the index fails.
        model = models[pos]
        Glide.with(mActivity).load(model?.img).into(findViewById<QMUIRadiusImageView2>(R.id.img))
        // setNewInstance replaces the adapter data with the current item's options, so adapter
        // positions line up with the index checked against mAddGuessModel.pos.
        madapter.setNewInstance(models[pos].mAddGuessModel.options)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_guess
    }

    private fun initData() {
        datamodels.clear()
        Log.d("89757", "initData: "+checkPos)
        showLoading("加载中...")
        // View.post queues the work on the main thread after showLoading has been requested;
        // because the runnable already runs there, runOnUiThread below executes its block at once.
        findViewById<RecyclerView>(R.id.rv).post(object : Runnable {
            override fun run() {
                // Only type 1 queries the database, and subList(100, 200) takes rows 100 to 199,
                // so the query needs at least 200 rows; for any other type datamodels stays the
                // list cleared above.
                if (type == 1) {
                    datamodels = SQLdm.queryFilmData().subList(100, 200)
                }

                models = Util.getGuess(datamodels, type)
                // With 100 built items this is 99; if Util.getGuess returns no items it becomes
                // -1.
                maxPos = models.size - 1
                mActivity.runOnUiThread(object : Runnable {
                    override fun run() {
                        hideLoading()
                        loadData()
                    }

                })

            }
        })
    }

    companion object {

        /**
         * The pairs become intent extras that init reads; since pos is absent, the quiz opens at
         * index 0.
         */
        fun show(context: Context?, type: Int) {
            context?.startActivity<GuessActivity>("type" to type)
        }

        /**
         * Opens the quiz at the given pos, which must lie within the range that initData later
         * builds.
         */
        fun show(context: Context?, type: Int, pos: Int) {
            context?.startActivity<GuessActivity>("pos" to pos, "type" to type)
        }

        /**
         * Only the model extra is set, so init reads type as -1 and initData runs no query.
         */
        fun show(context: Context?, model: DataModel) {
            context?.startActivity<GuessActivity>("model" to model)
        }

    }
}
