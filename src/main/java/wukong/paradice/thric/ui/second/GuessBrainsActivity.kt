/*
 * Runs a riddle quiz level by level. init wires the back, previous, next and hint controls, then
 * initList binds BrainsAdapter and its answer handler and calls initData, which builds models from
 * database rows before the first loadData. pos is the shared index into models and stays between 0
 * and maxPos. Every move changes pos and then calls loadData to redraw the level label, the
 * question and the options. A correct pick that advances also passes the id of the row at the new
 * pos to SQLdm.updatePassById.
 */
package wukong.paradice.thric.ui.second

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import org.jetbrains.anko.startActivity
import wukong.paradice.thric.R
import wukong.paradice.thric.ad.AdActivity
import wukong.paradice.thric.adapter.BrainsAdapter
import wukong.paradice.thric.model.DataModel
import wukong.paradice.thric.model.GuessModel
import wukong.paradice.thric.view.DialogAdd
import wukong.paradice.thric.view.DialogTip
import wukong.paradice.thric.util.SQLdm
import wukong.paradice.thric.util.Util

class GuessBrainsActivity : AdActivity() {

    private var checkPos: Int = 0
    private var dataModel: DataModel? = null
    /**
     * Last valid level index, equal to models.size - 1; with 100 levels it is 99.
     */
    var maxPos: Int = 0
    /**
     * Current level index into models, and, when a correct pick advances, also into datamodels.
     */
    var pos: Int = 0
    var model: GuessModel? = null
    private var title: String = ""
    var type: Int = 1
    var models: MutableList<GuessModel> = mutableListOf()
    var datamodels: MutableList<DataModel> = mutableListOf()
    var madapter = BrainsAdapter()

    override fun init() {
        title = intent.getStringExtra("title").orEmpty()
        type = intent.getIntExtra("type", -1)
        // Defaults to the first level when "pos" was not passed to show().
        pos = intent.getIntExtra("pos", 0)
        findViewById<QMUIAlphaImageButton>(R.id.qib_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        findViewById<QMUIAlphaTextView>(R.id.pre).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Stopping at level 0 means loadData never reads models[-1].
                if (pos == 0) {
                    Toast.makeText(this@GuessBrainsActivity, "已经是第一个了", Toast.LENGTH_SHORT).show()
                } else {
                    pos = pos - 1
                    loadData()
                }
            }
        })
        findViewById<QMUIAlphaTextView>(R.id.next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (pos == maxPos) {
                    Toast.makeText(this@GuessBrainsActivity, "已经是最后一个了", Toast.LENGTH_SHORT).show()
                } else {
                    pos = pos + 1
                    loadData()
                }
            }
        })
        findViewById<QMUIAlphaTextView>(R.id.hint).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The hint gives DialogTip the current item's answer text and an empty image.
                DialogTip(mActivity, models[pos].answer, "")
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
                if (model != null) {
                    // The correct option is the one whose adapter position equals
                    // mAddGuessModel.pos; any other position, or a null model, ends at the
                    // wrong-choice toast.
                    if (model!!.mAddGuessModel != null && model!!.mAddGuessModel!!.pos == position) {
                        DialogAdd(mActivity)
                            .setImgListener(object : DialogAdd.ImgListener {
                                override fun onClick(which: Int) {
                                    // Any dialog choice other than 1 keeps the player on the
                                    // current level.
                                    if (which == 1) {
                                        if (pos == maxPos) {
                                            Toast.makeText(
                                                this@GuessBrainsActivity,
                                                "已经是最后一个了",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            // pos is raised before updatePassById, so the id
                                            // passed belongs to the datamodels row of the level
                                            // about to be shown; this relies on datamodels being
                                            // at least as long as models and sharing its order.
                                            pos = pos + 1
                                            SQLdm.updatePassById(
                                                datamodels[pos].id
                                            )
                                            loadData()
                                        }

                                    }
                                }
                            })
                            .show()
                        // Skips the wrong-choice toast after a correct answer.
                        return
                    }
                }

                Toast.makeText(this@GuessBrainsActivity, "选错了", Toast.LENGTH_SHORT).show()
            }
        })

        initData()
    }

    internal fun loadData() {
        model = models[pos]
        // The label is one-based, so pos 0 shows level 1 and pos 99 shows level 100.
        findViewById<TextView>(R.id.tv_level).text = "脑筋急转弯 第 ${pos+1} 关"
        // model was just assigned from models[pos], so it is non-null here.
        findViewById<TextView>(R.id.question).text = model!!.title
        // Replacing the adapter data keeps list positions aligned with mAddGuessModel.pos for the
        // click check.
        madapter.setNewInstance(models[pos].mAddGuessModel.options)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_guess_brains
    }

    private fun initData() {
        datamodels.clear()
        showLoading("加载中...")
        // The query runs in a runnable posted to the main thread after showLoading; runOnUiThread
        // inside it runs straight away because it is already on that thread.
        findViewById<RecyclerView>(R.id.rv).post(object : Runnable {
            override fun run() {
                // Only type 0 loads rows, taking indices 150 to 249 from queryBrains, so at least
                // 250 rows are needed; for other types datamodels remains the cleared empty list.
                if (type == 0) {
                    datamodels = SQLdm.queryBrains().subList(150, 250)
                }

                models = Util.getBrains(datamodels, 3)
                // With 100 built levels maxPos is 99; if getBrains returns no levels it becomes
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
         * The pairs become intent extras for init; without pos, play starts at level 1.
         */
        fun show(context: Context?, type: Int) {
            context?.startActivity<GuessBrainsActivity>("type" to type)
        }

        /**
         * Starts at the given pos, which must fall within the range that initData later builds.
         */
        fun show(context: Context?, type: Int, pos: Int) {
            context?.startActivity<GuessBrainsActivity>("pos" to pos, "type" to type)
        }

        /**
         * Sets only the model extra, so init reads type as -1 and pos as 0, and initData queries
         * nothing.
         */
        fun show(context: Context?, model: DataModel) {
            context?.startActivity<GuessBrainsActivity>("model" to model)
        }

    }
}
