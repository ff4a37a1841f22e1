/*
 * Each of two buttons shows a video ad and records which game to open. When the ad closes, the
 * recorded choice picks SingleGameActivity or FightGameActivity. A feed ad fills the fl_feed
 * frame.
 */
package wukong.paradice.thric.ui

import android.content.Intent
import android.widget.FrameLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import wukong.paradice.thric.R
import wukong.paradice.thric.ad.AdFragment
import wukong.paradice.thric.game.FightGameActivity
import wukong.paradice.thric.game.SingleGameActivity

class FiveFragment : AdFragment() {

    /**
     * -1 means nothing is pending; 1 and 2 are the only values set.
     */
    private var pos = -1

    override fun initKotlinWidget() {

        view!!.findViewById<QMUIAlphaImageButton>(R.id.qib1).setOnClickListener {
            pos = 1
            showVideoAd()
        }
        view!!.findViewById<QMUIAlphaImageButton>(R.id.qib2).setOnClickListener {
            pos = 2
            showVideoAd()
        }


        showFeedAd(view!!.findViewById<FrameLayout>(R.id.fl_feed))
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()

        view!!.findViewById<FrameLayout>(R.id.fl_feed).post {
            if (pos != -1) {
                when (pos) {
                    1 -> {
                        startActivity(Intent(mContext, SingleGameActivity::class.java))
                    }
                    2 -> {
                        startActivity(Intent(mContext, FightGameActivity::class.java))
                    }
                }
            }
            // Cleared after each close, whether or not a game was started, so a later close
            // without a tap launches nothing.
            pos = -1
        }
    }

    override fun getLayoutId() = R.layout.fragment_five

}
