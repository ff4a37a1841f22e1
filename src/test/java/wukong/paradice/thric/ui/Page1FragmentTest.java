/*
 * Tests the wallpaper page (page 3), which is opened fresh before each test. It covers keyword
 * search into SearchActivity, a banner category into ImageActivity, and the download button, which
 * needs the write-storage permission. search types words and presses Enter, returning the started
 * search screen or null. grid advances the looper a second for the delayed rows and lays the list
 * out. previewedAndSaved checks the preview dialog and that its 下载 button stores the picture as
 * the newest media-store image.
 */
package wukong.paradice.thric.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.await;
import static wukong.paradice.thric.common.ScreenSupport.clickText;
import static wukong.paradice.thric.common.ScreenSupport.next;
import static wukong.paradice.thric.common.ScreenSupport.page;
import static wukong.paradice.thric.common.ScreenSupport.pictureColour;
import static wukong.paradice.thric.common.ScreenSupport.shownColour;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.youth.banner.Banner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;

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

/** The wallpaper page: search, banner categories, the grid and its download button. */
@RunWith(RobolectricTestRunner.class)
public class Page1FragmentTest {
    private Page1Fragment wallpapers;

    @Before
    public void openThePage() {
        wallpapers = page(3, Page1Fragment.class);
    }

    private SearchActivity search(String words) {
        EditText box = wallpapers.getView().findViewById(R.id.search);
        box.setText(words);
        // The search is submitted through the Enter key, so a full press, down then up, is sent.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(wallpapers.requireActivity()).getNextStartedActivity();
        // A null intent means the search started no screen, as with empty input.
        return intent == null ? null : Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** The grid once its delayed rows are in, laid out. */
    private static ImageAdapter grid(Activity screen, int id) {
        // The rows are posted with a delay, so the main looper is run forward one second before
        // the list is laid out.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rv = screen.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return (ImageAdapter) rv.getAdapter();
    }

    /**
     * The picture ImagePreview is given, once it shows it and its 下载 has saved it as the newest
     * picture of the media store.
     */
    private static String previewedAndSaved() throws Exception {
        shadowOf(getMainLooper()).idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // ImagePreview keeps the picture path in a private field named image, read here by
        // reflection.
        Field image = ImagePreview.class.getDeclaredField("image");
        image.setAccessible(true);
        String path = (String) image.get(ImagePreview.getInstance());
        // The preview's first content view holds the shown image as its first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        // The colour read from the picture file must match the colour of the shown image, so the
        // preview shows the picture it was given.
        assertEquals(pictureColour(path), shownColour((ImageView) root.getChildAt(0)));

        // The count taken before the click makes the wait end on a new toast, not an older one.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(clickText(root, "下载"));
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The highest _ID is the newest image, so sorting descending and taking the first row
        // picks the saved picture; an empty result falls back to id -1, which names no picture.
        try (Cursor last = resolver.query(images, new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media._ID + " DESC");
             InputStream file = resolver.openInputStream(ContentUris.withAppendedId(images, last.moveToFirst() ? last.getLong(0) : -1))) {
            // The saved file's top-left pixel must match the source picture's colour.
            assertEquals(pictureColour(path), BitmapFactory.decodeStream(file).getPixel(0, 0));
        }
        // Dismissing leaves the next preview as the latest dialog.
        preview.dismiss();
        return path;
    }

    @Test
    public void anEmptySearchIsRefusedAndASearchListsUpToTwentyMatchesOrTheEmptyView() {
        // An empty search starts no screen and only toasts.
        assertNull(search(""));
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());

        ImageAdapter found = grid(search("高清"), R.id.rv);
        // This word gives exactly 20 results, each title containing it.
        assertEquals(20, found.getData().size());
        for (DataModel m : found.getData()) assertTrue(m.getTitle().contains("高清"));

        ImageAdapter none = grid(search("没有这种壁纸"), R.id.rv);
        // No match leaves the data empty and shows the adapter's empty view.
        assertTrue(none.getData().isEmpty() && none.hasEmptyView());
    }

    @Test
    public void aBannerCategoryOpensItsGridEvenAfterADeclinedDownload() {
        // Tapping download without the permission brings up the ask dialog, and 否 declines it
        // before the banner is used.
        grid(wallpapers.requireActivity(), R.id.rv).getViewByPosition(0, R.id.download).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "否"));

        Banner<?, ?> banner = wallpapers.getView().findViewById(R.id.banner);
        int shown = banner.getViewPager2().getCurrentItem();
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(shown).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        ImageActivity category = next(wallpapers.requireActivity(), ImageActivity.class);
        // The category arrives as the "type" extra, and its grid holds 10 pictures, each titled
        // with it.
        assertEquals("守望先锋", category.getIntent().getStringExtra("type"));
        ImageAdapter grid = grid(category, R.id.rv1);
        assertEquals(10, grid.getData().size());
        for (DataModel m : grid.getData()) assertTrue(m.getTitle().startsWith("守望先锋"));
    }

    @Test
    public void downloadAsksForTheStoragePermissionAndWithItPreviewsAndSavesThePicture() throws Exception {
        ImageAdapter adapter = grid(wallpapers.requireActivity(), R.id.rv);
        // The page's own grid holds 50 pictures.
        assertEquals(50, adapter.getData().size());
        View download = adapter.getViewByPosition(0, R.id.download);
        download.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof QMUIDialog && ask.isShowing());
        // Answering 是 without the permission sends the user to the app's details settings.
        assertTrue(clickText(ask.getWindow().getDecorView(), "是"));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(wallpapers.requireActivity()).getNextStartedActivity().getAction());

        // Once the permission is granted, the same download button opens the preview instead of
        // the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download.performClick();
        assertEquals(adapter.getItem(0).getPath(), previewedAndSaved());

        // A search result previews and saves the picture at its path as well.
        ImageAdapter results = grid(search("风景"), R.id.rv);
        // Here the whole row is clicked, not its download button, with the permission still
        // granted.
        results.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(results.getItem(1).getPath(), previewedAndSaved());
    }
}
