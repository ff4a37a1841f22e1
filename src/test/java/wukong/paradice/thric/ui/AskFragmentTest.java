/*
 * Covers the quiz reached from AskFragment's buttons and from the name screen. The right option
 * for the question on screen is found by matching its text in Question.getData1(), so the test
 * does not depend on question order. Colours and the right/wrong tallies are read back from the
 * views after each click. The checks show that answered questions keep their colours and stay
 * locked when revisited, and that stepping back past the first question shows a dialog.
 */
package wukong.paradice.thric.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.next;
import static wukong.paradice.thric.common.ScreenSupport.page;
import static wukong.paradice.thric.ui.PuzzleScreens.click;
import static wukong.paradice.thric.ui.PuzzleScreens.dialogText;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wukong.paradice.thric.R;
import wukong.paradice.thric.model.Question;
import wukong.paradice.thric.ui.second.AskActivity;
import wukong.paradice.thric.ui.second.JumpActivity;

/** The quiz (AskFragment's buttons, AskActivity) and the name screen JumpActivity. */
@RunWith(RobolectricTestRunner.class)
public class AskFragmentTest {
    /**
     * Opaque ARGB colours: blue marks the right option, red a wrong pick and black an unanswered
     * option.
     */
    private static final int BLUE = 0xFF2E00E5, RED = 0xFFFF0606, BLACK = 0xFF000000;
    private static final int[] OPTIONS = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};

    /** The option of the shown question that is right, 0..3, looked up in the set the screen shows. */
    private static int right(AskActivity quiz) {
        String question = ((TextView) quiz.findViewById(R.id.tvQuestion)).getText().toString();
        for (Question q : Question.getData1()) {
            // AnswerTrue starts with the option letter, so 'C' - 'A' gives index 2, optionC.
            if (q.Question.equals(question)) return q.AnswerTrue.charAt(0) - 'A';
        }
        // A question missing from getData1 fails with its text.
        throw new AssertionError(question);
    }

    private static int colour(AskActivity quiz, int option) {
        return ((TextView) quiz.findViewById(OPTIONS[option])).getCurrentTextColor();
    }

    /** The two tallies, right/wrong. */
    private static String tallies(AskActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.update_right)).getText() + "/"
                + ((TextView) quiz.findViewById(R.id.update_rong)).getText();
    }

    @Test
    public void answersAreColouredAndCountedAndReplayedLocked() {
        AskFragment ask = page(4, AskFragment.class);
        click(ask.getView().findViewById(R.id.qib2));
        AskActivity quiz = next(ask.requireActivity(), AskActivity.class);
        assertEquals(2, quiz.getIntent().getIntExtra("type", -1));

        // The wrong pick is the next option round, e.g. right 3 gives wrong 0.
        int right = right(quiz), wrong = (right + 1) % 4;
        // A wrong pick turns red, reveals the right option in blue, counts one wrong and locks the
        // options.
        click(quiz.findViewById(OPTIONS[wrong]));
        assertEquals(RED, colour(quiz, wrong));
        assertEquals(BLUE, colour(quiz, right));
        assertEquals("0/1", tallies(quiz));
        assertFalse(quiz.findViewById(OPTIONS[right]).isClickable());

        click(quiz.findViewById(R.id.tvNext));
        int right2 = right(quiz);
        // A new question starts with black, unanswered options.
        assertEquals(BLACK, colour(quiz, (right2 + 1) % 4));
        click(quiz.findViewById(OPTIONS[right2]));
        assertEquals(BLUE, colour(quiz, right2));
        assertEquals("1/1", tallies(quiz));

        // Going back shows the first question exactly as it was answered, and the tallies do not
        // change.
        click(quiz.findViewById(R.id.tvPre));
        assertEquals(right, right(quiz));
        assertEquals(RED, colour(quiz, wrong));
        assertEquals(BLUE, colour(quiz, right));
        assertEquals("1/1", tallies(quiz));
        assertFalse(quiz.findViewById(OPTIONS[right]).isClickable());

        // There is no question before the first, so the second step back only shows a dialog.
        click(quiz.findViewById(R.id.tvPre));
        assertTrue(dialogText(), dialogText().contains("已经是第一题了"));
    }

    @Test
    public void jumpAsksForANameThenOpensTheQuiz() {
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class).setup().get();
        // Without a name, submit toasts and starts nothing.
        click(jump.findViewById(R.id.btnSubmit));
        assertEquals("未输入您的名字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(jump).getNextStartedActivity());

        ((EditText) jump.findViewById(R.id.edit_des)).setText("小明");
        click(jump.findViewById(R.id.btnSubmit));
        assertEquals(1, next(jump, AskActivity.class).getIntent().getIntExtra("type", -1));
        assertTrue(jump.isFinishing());
    }
}
