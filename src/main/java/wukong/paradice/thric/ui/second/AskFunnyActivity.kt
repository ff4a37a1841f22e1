/*
 * Shows a slice of joke items from SQLdm.queryFunny one at a time, chosen by the type extra and
 * starting at the pos extra. Previous and next move currPosition, and updateContent redraws the
 * item with its answer hidden. The check button reveals the answer and writes state 1 to the
 * BrainsModel row with the item's id through LitePal.
 */
package wukong.paradice.thric.ui.second

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import kotlinx.android.synthetic.main.activity_ask_funny.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import wukong.paradice.thric.App
import wukong.paradice.thric.R
import wukong.paradice.thric.ad.AdActivity
import wukong.paradice.thric.model.BrainsModel
import wukong.paradice.thric.model.DataModel
import wukong.paradice.thric.util.SQLdm

class AskFunnyActivity : AdActivity() {

    /**
     * Index into datiList, seeded from the pos extra; callers must pass a value below the slice
     * size, or updateContent throws.
     */
    private var currPosition = 0
    private lateinit var model: DataModel
    private var des: String = ""
    private val datiList = ArrayList<DataModel>()

    override fun init() {
        // Missing extras default to 0, which means the first type and the first item.
        val type = intent.getIntExtra(paramsType, 0)
        currPosition = intent.getIntExtra(paramsPos, 0)

        qib_back.setOnClickListener { finish() }
        topBar.addLeftBackImageButton()
                .setOnClickListener {
                    finish()
                }

        // Each type takes a fixed half-open range; for example, type 1 takes rows 100 to 149,
        // which is 50 items. The query result must hold at least 1300 rows for types 4 to 7, or
        // subList throws. Types 4 to 7 keep the default title, and any other type leaves datiList
        // empty, so updateContent then fails on index 0.
        SQLdm.queryFunny().apply {
            when (type) {
                0 -> {
                    topBar.setTitle("内涵段子")
                    datiList.addAll(this.subList(150, 200))
                }
                1 -> {
                    topBar.setTitle("搞笑笑话")
                    datiList.addAll(this.subList(100, 150))
                }
                2 -> {
                    topBar.setTitle("搞笑知识")
                    datiList.addAll(this.subList(200, 260))
                }
                3 -> {
                    topBar.setTitle("经典笑话")
                    datiList.addAll(this.subList(50, 100))
                }
                4 -> {
                    datiList.addAll(this.subList(900, 1000))
                }
                5 -> {
                    datiList.addAll(this.subList(1000, 1100))
                }
                6 -> {
                    datiList.addAll(this.subList(1100, 1200))
                }
                7 -> {
                    datiList.addAll(this.subList(1200, 1300))
                }
            }
        }

        updateContent()

        // One ContentValues is reused by every check, and it only ever holds state = 1.
        val values = ContentValues()

        btnCheck.setOnClickListener {
            tvAnswer.visibility = View.VISIBLE
            btnCheck.visibility = View.GONE
            // The answer shown is the item's title, and the row updated is the BrainsModel with
            // the same id as this DataModel.
            model = datiList[currPosition]
            tvAnswer.text = model.title
            values.put("state", 1)
            LitePal.update(BrainsModel::class.java, values, model.id.toLong())
        }

        btnNext.setOnClickListener {
            // Stops at the last index with a toast instead of wrapping.
            if (currPosition < datiList.size - 1) {
                currPosition++
                updateContent()
            } else {
                Toast.makeText(mActivity, "已经是最后一题了", Toast.LENGTH_SHORT).show()
            }
        }
        btnPre.setOnClickListener {
            if (currPosition > 0) {
                currPosition--
                updateContent()
            } else {
                Toast.makeText(mActivity, "当前是第一题", Toast.LENGTH_SHORT).show()
            }
        }

        share.setOnClickListener {
            // Skipped while des is empty, for example for an item with no content.
            if (!TextUtils.isEmpty(des)) {
                App.getContext().shareString(mActivity, des)
            }
        }
        copy.setOnClickListener {
            if (!TextUtils.isEmpty(des)) {
                App.getContext().copyText(des)
            }
        }
    }

    /**
     * des holds the shown content, so share and copy act on the current item. Each item starts
     * with its answer hidden behind the check button.
     */
    private fun updateContent() {
        tvAnswer.visibility = View.GONE
        btnCheck.visibility = View.VISIBLE
        tvContent.text = datiList[currPosition].content
        tvAnswer.text = datiList[currPosition].title
        des = datiList[currPosition].content
    }

    override fun getContentViewId() = R.layout.activity_ask_funny

    companion object {

        private const val paramsType = "type"
        private const val paramsPos = "pos"

        /**
         * A null context does nothing; this overload omits pos, so the list opens at item 0.
         */
        fun show(context: Context?, type: Int) {
            if (context != null) {
                context.startActivity<AskFunnyActivity>(paramsType to type)
            }
        }

        fun show(context: Context?, type: Int, pos: Int) {
            if (context != null) {
                context.startActivity<AskFunnyActivity>(paramsType to type, paramsPos to pos)
            }
        }
    }

}
