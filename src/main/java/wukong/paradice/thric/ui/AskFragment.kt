/*
 * Each tapped button shows a video ad, and once the ad closes AskActivity opens with that button's
 * index. The pos field carries the choice from the click to the close.
 */
package wukong.paradice.thric.ui

import android.widget.FrameLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import wukong.paradice.thric.R
import wukong.paradice.thric.ad.AdFragment
import wukong.paradice.thric.ui.second.AskActivity

class AskFragment : AdFragment() {

    /**
     * -1 means no pending choice; it is reset after each ad close, so an ad closed without a tap
     * opens nothing.
     */
    private var pos = -1

    override fun initKotlinWidget() {

        view!!.findViewById<QMUIAlphaImageButton>(R.id.qib_start).setOnClickListener {
            pos = 0
            showVideoAd()
        }
        view!!.findViewById<QMUIAlphaImageButton>(R.id.qib1).setOnClickListener {
            pos = 1
            showVideoAd()
        }
        view!!.findViewById<QMUIAlphaImageButton>(R.id.qib2).setOnClickListener {
            pos = 2
            showVideoAd()
        }
        view!!.findViewById<QMUIAlphaImageButton>(R.id.qib3).setOnClickListener {
            pos = 3
            showVideoAd()
        }

        showFeedAd(view!!.findViewById<FrameLayout>(R.id.fl_feed))
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()

        // Deferred via post, so the launch runs in a later main-thread pass.
        view!!.findViewById<FrameLayout>(R.id.fl_feed).post {
            if (pos != -1) {

                AskActivity.startJump(mContext, pos)
            }
            pos = -1
        }
    }

    override fun getLayoutId() = R.layout.fragment_ask

}
