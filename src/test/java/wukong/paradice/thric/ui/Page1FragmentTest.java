package wukong.paradice.thric.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.await;
import static wukong.paradice.thric.common.ScreenSupport.clickText;
import static wukong.paradice.thric.common.ScreenSupport.next;
import static wukong.paradice.thric.common.ScreenSupport.page;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.youth.banner.Banner;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wukong.paradice.thric.R;
import wukong.paradice.thric.adapter.ImageAdapter;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.ui.second.ImageActivity;
import wukong.paradice.thric.ui.second.SearchActivity;

/** Job 8: the wallpaper page: search, banner categories, the grid and its download button. */
@RunWith(RobolectricTestRunner.class)
public class Page1FragmentTest {
    private Page1Fragment wallpapers;

    @Before
    public void openThePage() {
        wallpapers = page(3, Page1Fragment.class);
    }

    private Intent search(String words) {
        EditText box = wallpapers.getView().findViewById(R.id.search);
        box.setText(words);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(getMainLooper()).idle();
        return shadowOf(wallpapers.requireActivity()).getNextStartedActivity();
    }

    /** The grid's adapter once its delayed rows have arrived, laid out so its first rows have views. */
    private static ImageAdapter grid(Activity screen, int id) {
        RecyclerView rv = screen.findViewById(id);
        ImageAdapter adapter = (ImageAdapter) rv.getAdapter();
        await(() -> !adapter.getData().isEmpty() || adapter.hasEmptyView() && !rv.hasPendingAdapterUpdates());
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return adapter;
    }

    private static View item(Activity screen, int id, int position) {
        return ((RecyclerView) screen.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The picture ImagePreview was last asked to show, once its dialog is up. */
    private static String previewed() throws Exception {
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Field image = ImagePreview.class.getDeclaredField("image");
        image.setAccessible(true);
        return (String) image.get(ImagePreview.getInstance());
    }

    @Test
    public void anEmptySearchIsRefusedAndASearchListsUpToTwentyMatchesOrTheEmptyView() {
        assertNull(search(""));
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());

        SearchActivity found = Robolectric.buildActivity(SearchActivity.class, search("高清")).setup().get();
        ImageAdapter adapter = grid(found, R.id.rv);
        assertEquals(20, adapter.getData().size());
        for (DataModel m : adapter.getData()) assertTrue(m.getTitle().contains("高清"));
        assertFalse(adapter.hasEmptyView());

        SearchActivity none = Robolectric.buildActivity(SearchActivity.class, search("没有这种壁纸")).setup().get();
        ImageAdapter empty = grid(none, R.id.rv);
        assertTrue(empty.getData().isEmpty() && empty.hasEmptyView());
    }

    @Test
    public void aBannerCategoryOpensItsGrid() {
        Banner<?, ?> banner = wallpapers.getView().findViewById(R.id.banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        ImageActivity category = next(wallpapers.requireActivity(), ImageActivity.class);
        String type = category.getIntent().getStringExtra("type");
        assertEquals("守望先锋", type);
        ImageAdapter adapter = grid(category, R.id.rv1);
        assertEquals(10, adapter.getData().size());
        for (DataModel m : adapter.getData()) assertTrue(m.getTitle().startsWith(type));
    }

    @Test
    public void downloadAsksForTheStoragePermissionAndWithItPreviewsThePicture() throws Exception {
        ImageAdapter adapter = grid(wallpapers.requireActivity(), R.id.rv);
        assertEquals(50, adapter.getData().size());
        View download = item(wallpapers.requireActivity(), R.id.rv, 0).findViewById(R.id.download);
        download.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof QMUIDialog && ask.isShowing());
        assertTrue(clickText(ask.getWindow().getDecorView(), "是"));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(wallpapers.requireActivity()).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download.performClick();
        assertEquals(adapter.getItem(0).getPath(), previewed());

        // A search result previews the picture's path as well.
        SearchActivity found = Robolectric.buildActivity(SearchActivity.class, search("风景")).setup().get();
        ImageAdapter results = grid(found, R.id.rv);
        item(found, R.id.rv, 1).performClick();
        assertEquals(results.getItem(1).getPath(), previewed());
    }
}
