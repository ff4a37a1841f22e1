/*
 * Tests the two puzzle games reached from page 1: idiom levels, where tiles are tapped into answer
 * slots, and brain teasers, whose levels unlock one after another. Shared helpers click and idle,
 * get a list by id together with its expected row count, tap a row or a view inside it, read the
 * latest dialog's text and start the next launched activity. The last test opens each guessing
 * screen through its static entry point with no level picked.
 */
package wukong.paradice.thric.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.await;
import static wukong.paradice.thric.common.ScreenSupport.clickText;
import static wukong.paradice.thric.common.ScreenSupport.next;
import static wukong.paradice.thric.common.ScreenSupport.page;
import static wukong.paradice.thric.ui.PuzzleScreens.click;
import static wukong.paradice.thric.ui.PuzzleScreens.dialogText;
import static wukong.paradice.thric.ui.PuzzleScreens.rows;
import static wukong.paradice.thric.ui.PuzzleScreens.tap;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wukong.paradice.thric.R;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.ui.second.BrainsActivity;
import wukong.paradice.thric.ui.second.GuessBrainsActivity;
import wukong.paradice.thric.ui.second.GuessIdiomActivity;
import wukong.paradice.thric.ui.second.IdiomActivity;

/** The idiom levels (idiommodel, 40) and the brain teasers (brainsmodel rows 150..249). */
@RunWith(RobolectricTestRunner.class)
public class BrainsFragmentTest {

    /** Taps the tiles that spell word, one per character, in order. */
    private static void spell(RecyclerView tiles, String word) {
        // Each tile holds one character; indexOf takes the first tile with that character, so a
        // repeated character would tap the same tile twice.
        List<?> letters = ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData();
        // Splitting on the empty string gives one string per character, in order.
        for (String c : word.split("")) tap(tiles, letters.indexOf(c), 0);
    }

    @Test
    public void idiomsCheckTheAnswerAndTheLastLevelFinishes() {
        BrainsFragment brains = page(1, BrainsFragment.class);
        click(brains.getView().findViewById(R.id.qib1));
        IdiomActivity grid = next(brains.requireActivity(), IdiomActivity.class);
        // Row 38 of the 40 is level 39.
        tap(rows(grid.getWindow().getDecorView(), R.id.rv, 40), 38, 0);
        GuessIdiomActivity idiom = next(grid, GuessIdiomActivity.class);
        TextView level = idiom.findViewById(R.id.level);
        assertEquals("关卡三十九", level.getText().toString());
        RecyclerView slots = idiom.findViewById(R.id.rv_answer);
        RecyclerView tiles = rows(idiom.getWindow().getDecorView(), R.id.rv_choose, 24);

        // The hint dialog gives the full answer.
        click(idiom.findViewById(R.id.hint));
        assertTrue(dialogText(), dialogText().contains("答案：鹬蚌相争"));

        // The right characters in the wrong order are judged wrong, and all four slots are
        // emptied.
        spell(tiles, "蚌鹬相争");
        assertTrue(dialogText(), dialogText().contains("回答错误"));
        assertEquals(List.of("", "", "", ""), ((BaseQuickAdapter<?, ?>) slots.getAdapter()).getData());

        spell(tiles, "鹬蚌相争");
        assertTrue(dialogText(), dialogText().contains("回答正确,是否进入下一关？"));
        // Confirming the right-answer dialog loads the next level in the same screen.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("关卡四十", level.getText().toString());

        // Level 40 is the last, so a right answer shows the all-clear dialog, and confirming it
        // finishes the screen.
        spell(tiles, "坐井观天");
        assertTrue(dialogText(), dialogText().contains("恭喜您已通关"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(idiom.isFinishing());
    }

    @Test
    public void aLockedLevelStaysShutAndARightAnswerUnlocksTheNext() {
        BrainsFragment brains = page(1, BrainsFragment.class);
        click(brains.getView().findViewById(R.id.qib2));
        Intent open = shadowOf(brains.requireActivity()).getNextStartedActivity();
        ActivityController<BrainsActivity> levels = Robolectric.buildActivity(BrainsActivity.class, open).setup();
        RecyclerView rv = rows(levels.get().getWindow().getDecorView(), R.id.rv, 100);

        // On a fresh start level 2 is locked; tapping it shows a dialog and starts no activity.
        tap(rv, 1, 0);
        assertTrue(dialogText(), dialogText().contains("未通关"));
        assertNull(shadowOf(levels.get()).getNextStartedActivity());

        tap(rv, 0, 0);
        GuessBrainsActivity teaser = next(levels.get(), GuessBrainsActivity.class);
        // The teaser's model loads asynchronously.
        await(() -> teaser.getModel() != null);
        assertEquals("脑筋急转弯 第 1 关", ((TextView) teaser.findViewById(R.id.tv_level)).getText().toString());
        // The option list's expected size comes from the loaded model's options.
        RecyclerView options = rows(teaser.getWindow().getDecorView(), R.id.rv, teaser.getModel().mAddGuessModel.options.size());
        int right = teaser.getModel().mAddGuessModel.pos;
        click(teaser.findViewById(R.id.hint));
        assertTrue(dialogText(), dialogText().contains("309"));

        // The next option round is wrong, e.g. with four options and right 3 it taps option 0.
        tap(options, (right + 1) % options.getAdapter().getItemCount(), 0);
        assertEquals("选错了", ShadowToast.getTextOfLatestToast());

        // A right pick opens a dialog whose sure button moves this screen on to level 2.
        tap(options, right, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertEquals("脑筋急转弯 第 2 关", ((TextView) teaser.findViewById(R.id.tv_level)).getText().toString());

        // The pause and resume lets the level list pick up the unlocked level; the wait ends once
        // item 1's type reads "1".
        levels.pause().resume();
        BaseQuickAdapter<?, ?> cells = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        await(() -> "1".equals(((DataModel) cells.getItem(1)).getType()));
        tap(rv, 1, 0);
        // The unlocked level opens the teaser at position 1.
        assertEquals(1, next(levels.get(), GuessBrainsActivity.class).getPos());
    }

    @Test
    public void theStartsWithoutALevelOpenTheFirstOne() {
        BrainsActivity from = Robolectric.buildActivity(BrainsActivity.class).setup().get();
        // show with 0 opens level 1.
        GuessBrainsActivity.Companion.show(from, 0);
        GuessBrainsActivity teaser = next(from, GuessBrainsActivity.class);
        await(() -> teaser.getModel() != null);
        assertEquals("脑筋急转弯 第 1 关", ((TextView) teaser.findViewById(R.id.tv_level)).getText().toString());

        // start with only a title opens level one.
        GuessIdiomActivity.start(from, "看图猜成语");
        assertEquals("关卡一", ((TextView) next(from, GuessIdiomActivity.class).findViewById(R.id.level)).getText().toString());
    }
}
