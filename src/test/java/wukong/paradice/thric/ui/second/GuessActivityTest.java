/*
 * Goes from the second button of the first main page, through the film grid, into GuessActivity
 * and plays one level. Pictures are compared by a colour taken from the model's image and from
 * what the ImageView shows. It checks that the hint dialog repeats the picture and that a wrong
 * option only toasts and keeps the level. It checks that the right option opens a dialog whose
 * confirm button moves to the next film. Last, it opens the screen again without a position and
 * expects it to start at index 0.
 */
package wukong.paradice.thric.ui.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static wukong.paradice.thric.common.ScreenSupport.await;
import static wukong.paradice.thric.common.ScreenSupport.next;
import static wukong.paradice.thric.common.ScreenSupport.page;
import static wukong.paradice.thric.common.ScreenSupport.pictureColour;
import static wukong.paradice.thric.common.ScreenSupport.shownColour;
import static wukong.paradice.thric.ui.PuzzleScreens.click;
import static wukong.paradice.thric.ui.PuzzleScreens.rows;
import static wukong.paradice.thric.ui.PuzzleScreens.tap;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wukong.paradice.thric.R;
import wukong.paradice.thric.model.GuessModel;
import wukong.paradice.thric.ui.FunnyFragment;
import wukong.paradice.thric.view.DialogAdd;
import wukong.paradice.thric.view.DialogTip;

/**
 * Guess the cast of a film (moviemodel, 中国 rows 100..199) from its picture and four
 * lettered options; the hint shows the picture again.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessActivityTest {

    @Test
    public void theFilmsPictureShowsAlsoInTheHintAWrongOptionSaysSoAndTheRightOneLeadsToTheNextFilm() throws Exception {
        FunnyFragment funny = page(0, FunnyFragment.class);
        click(funny.getView().findViewById(R.id.qib2));
        GuessShowActivity grid = next(funny.requireActivity(), GuessShowActivity.class);
        // Waits for the grid's 100 films and taps the first.
        tap(rows(grid.getWindow().getDecorView(), R.id.rv, 100), 0, 0);
        GuessActivity guess = next(grid, GuessActivity.class);
        // The model is set some time after the screen opens, so the test waits for it before
        // reading the options and the answer's position.
        await(() -> guess.getModel() != null);
        GuessModel first = guess.getModel();
        RecyclerView options = rows(guess.getWindow().getDecorView(), R.id.rv, first.mAddGuessModel.options.size());
        int right = first.mAddGuessModel.pos;
        ImageView picture = guess.findViewById(R.id.img);
        assertEquals(pictureColour(first.img), shownColour(picture));

        click(guess.findViewById(R.id.hint));
        DialogTip tip = (DialogTip) ShadowDialog.getLatestDialog();
        assertEquals(pictureColour(first.img), shownColour(tip.findViewById(wudong.small.inn.R.id.img)));
        click(tip.findViewById(R.id.cancel));

        // Among four options, (right + 1) % 4 is always a wrong one: if right is 3, option 0 is
        // tapped.
        tap(options, (right + 1) % 4, 0);
        assertEquals("您猜错了", ShadowToast.getTextOfLatestToast());
        assertEquals(first, guess.getModel());

        tap(options, right, 0);
        DialogAdd dialog = (DialogAdd) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.sure));
        // Confirming moves pos from 0 to 1 and shows the second film, whose picture differs from
        // the first.
        assertEquals(1, guess.getPos());
        assertEquals(guess.getModels().get(1), guess.getModel());
        assertNotEquals(pictureColour(first.img), pictureColour(guess.getModel().img));
        assertEquals(pictureColour(guess.getModel().img), shownColour(picture));

        // The overload without a position starts at the first film.
        GuessActivity.Companion.show(guess, 1);
        GuessActivity fromTheStart = next(guess, GuessActivity.class);
        await(() -> fromTheStart.getModel() != null);
        assertEquals(0, fromTheStart.getPos());
    }
}
