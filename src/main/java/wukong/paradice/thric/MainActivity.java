/*
 * Builds the app's main screen. init adds eight bottom tabs, then eight fragment pages in a
 * non-swipeable pager linked to those tabs, then shows ads and the privacy dialog. When
 * AdConfig.adDisable is set, no ads are shown. Otherwise a banner always goes into bannerView, and
 * a full-screen video ad loads only for one AdConfig.vacation value. Declining the privacy dialog
 * closes the activity. The generated binding class fills the three view fields from the layout
 * returned by getContentViewId.
 */
package wukong.paradice.thric;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.ad.AdConfig;
import wukong.paradice.thric.ad.AdManager;
import wukong.paradice.thric.base.BaseFragment;
import wukong.paradice.thric.mine.MineFragment;
import wukong.paradice.thric.mine.PrivacyDialog;
import wukong.paradice.thric.ui.ArticleFrament;
import wukong.paradice.thric.ui.AskFragment;
import wukong.paradice.thric.ui.BrainsFragment;
import wukong.paradice.thric.ui.ChessFragment;
import wukong.paradice.thric.ui.FiveFragment;
import wukong.paradice.thric.ui.FunnyFragment;
import wukong.paradice.thric.ui.Page1Fragment;

/**
 * Main screen with eight bottom tabs over eight fragment pages. Tab i and page i must stay in the
 * same order.
 */
public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Built in initPages and shared with the adapter, so index i in this list is the page shown
     * for tab i.
     */
    private ArrayList<BaseFragment> pages;
    private Map<String,Boolean> dialogMap = new HashMap<>();
    /**
     * Tabs are built before pages because initPages links the pager to the tabs that were already
     * added.
     */
    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        initTabs();
        initPages();
        showDialogAd();
        // Only a decline acts, and accepting leaves the screen as it is.
        PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNoClick() {
                finish();
            }

            @Override
            public void onYesClick() {
            }
        });

    }

    private void showDialogAd(){
        // Returning here skips both the video ad and the banner.
        if(AdConfig.adDisable)return;
        // The video ad loads only when vacation equals 2. The banner below does not depend on
        // vacation.
        if (AdConfig.vacation==2) {
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        }

        showSecondPage_OneBanner(bannerView);
    }

    private void initTabs(){
        // One builder is reused for every tab. Typeface and text size are set once and apply to
        // all eight; each tab then sets its own drawables and text.
        QMUITabBuilder builder = tabs.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);//设置字体粗细
        builder.setSelectedIconScale(1F).setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setDynamicChangeIconColor(false);
        // Eight tabs leave no room for an icon beside its text.
        builder.setIconPosition(QMUITab.ICON_POSITION_TOP);
        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("乐园")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("资讯")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tabPage1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("壁纸")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tabAsk = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab6_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab6_sel))
                .setText("答题")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tabChess = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab7_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab7_sel))
                .setText("象棋")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tabFive = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab8_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab8_sel))
                .setText("五子棋")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        // The last tab uses the tab5 images.
        QMUITab tab4 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        // The order of these calls fixes each tab's index: 0 tab1, 1 tab2, 2 tab3, 3 tabPage1, 4
        // tabAsk, 5 tabChess, 6 tabFive, 7 tab4. These match FunnyFragment through MineFragment in
        // initPages.
        tabs.addTab(tab1);
        tabs.addTab(tab2);
        tabs.addTab(tab3);
        tabs.addTab(tabPage1);
        tabs.addTab(tabAsk);
        tabs.addTab(tabChess);
        tabs.addTab(tabFive);
        tabs.addTab(tab4);
        // Refreshes the segment so that the eight added tabs are drawn.
        tabs.notifyDataChanged();
    }



    private void initPages() {
        pages = new ArrayList<>();
        pages.add(new FunnyFragment());
        pages.add(new BrainsFragment());
        pages.add(new ArticleFrament());
        pages.add(new Page1Fragment());
        pages.add(new AskFragment());
        pages.add(new ChessFragment());
        pages.add(new FiveFragment());
        pages.add(new MineFragment());
        // The adapter reads this list directly, so its size, eight, must equal the tab count.
        pager.setAdapter(new PageAdapter(getSupportFragmentManager(), pages));
        // With swiping off, pages change only through tab taps.
        pager.setSwipeable(false);
        // Passing false keeps the tabs from initTabs instead of rebuilding them from adapter
        // titles. PageAdapter supplies no page titles.
        tabs.setupWithViewPager(pager, false);
    }

    /**
     * Serves the fixed, prebuilt fragment instances from the list instead of creating new ones in
     * getItem.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;
        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }
        @Override
        public Fragment getItem(int i) {
            // Returns the stored instance. An index outside 0..7 makes the list throw
            // IndexOutOfBoundsException.
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    /**
     * The layout must contain pager, tabs and bannerView, because the binding class requires all
     * three.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }
}
