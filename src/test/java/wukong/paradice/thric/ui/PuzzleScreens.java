package wukong.paradice.thric.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.await;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/** What the puzzle and quiz screen tests share: list rows, taps and the texts of a dialog. */
public final class PuzzleScreens {

    /** Waits until the list holds size rows. */
    public static RecyclerView rows(View screen, int id, int size) {
        RecyclerView rv = screen.findViewById(id);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == size);
        return rv;
    }

    /** Taps a row (childId 0) or a view inside it, then runs what the tap posted. */
    public static void tap(RecyclerView rv, int position, int childId) {
        // Tall enough that every row is laid out, whatever the window's height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 6000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The texts of the dialog shown last, joined by "|". */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        String all = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all += texts(((ViewGroup) view).getChildAt(i));
        }
        return all;
    }
}
