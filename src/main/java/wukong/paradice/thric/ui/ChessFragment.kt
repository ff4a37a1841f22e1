/*
 * Tapping the start button shows a video ad, and ChessGameActivity opens after that ad closes; a
 * feed ad is shown in the layout.
 */
package wukong.paradice.thric.ui

import android.widget.FrameLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import org.jetbrains.anko.startActivity
import wukong.paradice.thric.R
import wukong.paradice.thric.ad.AdFragment
import wukong.paradice.thric.ui.second.ChessGameActivity

class ChessFragment : AdFragment() {

    private var pos = -1

    override fun initKotlinWidget() {

        view!!.findViewById<QMUIAlphaImageButton>(R.id.qib_start).setOnClickListener {
            // Any value but -1 marks a pending launch.
            pos = 1
            showVideoAd()
        }

        showFeedAd(view!!.findViewById<FrameLayout>(R.id.fl_feed))
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()

        view!!.findViewById<FrameLayout>(R.id.fl_feed).post {
            if (pos != -1) {
                requireActivity().startActivity<ChessGameActivity>()
            }
            // The reset runs even when nothing was launched, so later ad closes open nothing.
            pos = -1
        }
    }

    override fun getLayoutId() = R.layout.fragment_chess

}
