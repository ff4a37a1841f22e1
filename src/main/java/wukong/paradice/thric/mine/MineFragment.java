/*
 * Settings page that shows the personalised-recommendation switch icon, a provider line and a feed
 * ad, and routes taps on four entries to a toggle, the two agreement pages or the feedback screen.
 * The switch state lives in TTAdManagerHolder: init reads it to choose the icon, and the toggle
 * writes it back, keeping icon and stored state in step.
 */
package wukong.paradice.thric.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.R;

import wukong.paradice.thric.ad.AdFragment;
import wukong.paradice.thric.ad.TTAdManagerHolder;
import wukong.paradice.thric.common.PrivacyActivity;

public class MineFragment extends AdFragment {
    @BindView(wukong.paradice.thric.R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(wukong.paradice.thric.R.id.tv_provider)
    TextView tvProvider;

    /**
     * A non-empty value shows the tvProvider line and makes a tap open ProviderActivity with this
     * text; an empty one hides the line.
     */
    private String provider = "粤ICP备0000000000号-1A";


    @Override
    protected void init() {
        // The icon reflects the stored state: open icon when true, closed icon when false.
        if (TTAdManagerHolder.getNoticeState()) {
            qib_user_notice.setImageResource(wukong.paradice.thric.R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(wukong.paradice.thric.R.mipmap.icon_set_notice_close);
        }
        if (TextUtils.isEmpty(provider)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(provider);
            tvProvider.setOnClickListener(v -> ProviderActivity.showDetail(getContext(), provider));
        }
        // showFeedAd comes from AdFragment and is given flFeed as the container for the ad.
        showFeedAd(flFeed);
    }


    @OnClick({wukong.paradice.thric.R.id.qib_user_notice, wukong.paradice.thric.R.id.qib_private, wukong.paradice.thric.R.id.qib_user, wukong.paradice.thric.R.id.qib_advice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case wukong.paradice.thric.R.id.qib_user_notice:
                // Reads the current state, then flips it: true becomes false with the closed icon
                // and an off toast, and false becomes true with the open icon and an on toast.
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(wukong.paradice.thric.R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();

                } else {
                    qib_user_notice.setImageResource(wukong.paradice.thric.R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case wukong.paradice.thric.R.id.qib_private: {
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
            }
            break;
            case wukong.paradice.thric.R.id.qib_user: {
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
            }
            break;
            // This is the last case, so no break is needed after it.
            case wukong.paradice.thric.R.id.qib_advice: {
                startActivity(new Intent(getActivity(), AdviceActivity.class));
            }

        }
    }


    @Override
    protected int getLayoutId() {
        return wukong.paradice.thric.R.layout.fragment_mine;
    }
}
