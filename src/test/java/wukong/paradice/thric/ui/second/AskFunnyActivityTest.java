/*
 * Drives the riddle screen under Robolectric: it opens the first main page, taps its first button,
 * picks a cell of the numbered grid and lands on AskFunnyActivity. It checks that the answer stays
 * hidden until check is clicked. Stepping to another riddle must hide the answer again and bring
 * back the check button. Prev and next must show a toast instead of moving past either end.
 */
package wukong.paradice.thric.ui.second;

import static org.junit.Assert.assertEquals;
import static wukong.paradice.thric.common.ScreenSupport.next;
import static wukong.paradice.thric.common.ScreenSupport.page;
import static wukong.paradice.thric.ui.PuzzleScreens.click;
import static wukong.paradice.thric.ui.PuzzleScreens.rows;
import static wukong.paradice.thric.ui.PuzzleScreens.tap;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ui.FunnyFragment;

/** The numbered grid opens a riddle (funmodel rows 150..199); check shows its answer. */
@RunWith(RobolectricTestRunner.class)
public class AskFunnyActivityTest {

    @Test
    public void checkRevealsTheAnswerAndPrevNextStopAtTheEnds() {
        FunnyFragment funny = page(0, FunnyFragment.class);
        click(funny.getView().findViewById(R.id.qib1));
        FunnyActivity grid = next(funny.requireActivity(), FunnyActivity.class);
        // Waits for the grid's 40 rows, then taps position 1, the second cell, which opens riddle
        // 152 as asserted below.
        tap(rows(grid.getWindow().getDecorView(), R.id.rv, 40), 1, 0);
        AskFunnyActivity ask = next(grid, AskFunnyActivity.class);
        TextView content = ask.findViewById(R.id.tvContent);
        TextView answer = ask.findViewById(R.id.tvAnswer);
        View check = ask.findViewById(R.id.btnCheck);
        assertEquals("第152则：什么蛋不能吃？", content.getText().toString());
        assertEquals(View.GONE, answer.getVisibility());

        click(check);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(View.GONE, check.getVisibility());
        assertEquals("笨蛋", answer.getText().toString());

        click(ask.findViewById(R.id.btnPre));
        assertEquals("第151则：什么瓜不能吃？", content.getText().toString());
        assertEquals("the next riddle hides its answer again", View.GONE, answer.getVisibility());
        assertEquals(View.VISIBLE, check.getVisibility());
        click(ask.findViewById(R.id.btnPre));
        assertEquals("当前是第一题", ShadowToast.getTextOfLatestToast());
        assertEquals("第151则：什么瓜不能吃？", content.getText().toString());

        // Fifty clicks from riddle 151 run past the end: 49 of them reach 200, and the last one
        // only shows the end-of-list toast while the content stays put.
        for (int i = 0; i < 50; i++) click(ask.findViewById(R.id.btnNext));
        assertEquals("第200则：什么蛋不能吃？", content.getText().toString());
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
    }
}
