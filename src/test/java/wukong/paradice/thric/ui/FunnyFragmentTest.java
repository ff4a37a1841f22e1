/*
 * Checks that the joke list on page 0 shares a joke through a chooser and copies it to the
 * clipboard. The list is taken once it holds 40 rows, and the share and copy buttons are tapped
 * inside its first row. Both paths must carry the same joke text.
 */
package wukong.paradice.thric.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.page;
import static wukong.paradice.thric.ui.PuzzleScreens.rows;
import static wukong.paradice.thric.ui.PuzzleScreens.tap;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wukong.paradice.thric.R;

/** The joke list (funmodel rows 5..44) shares and copies a joke. */
@RunWith(RobolectricTestRunner.class)
public class FunnyFragmentTest {

    @Test
    public void aJokeIsSharedThroughTheChooserAndCopied() {
        FunnyFragment funny = page(0, FunnyFragment.class);
        RecyclerView rv = rows(funny.getView(), R.id.rv, 40);
        String joke = "第6则：什么东西有头无脚？";

        // The share button starts a chooser whose wrapped intent carries the joke as EXTRA_TEXT.
        tap(rv, 0, R.id.share);
        Intent chooser = shadowOf(funny.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(joke, send.getStringExtra(Intent.EXTRA_TEXT));

        // Copying puts the same text in the primary clip's first item and shows a toast.
        tap(rv, 0, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) funny.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(joke, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());
    }
}
