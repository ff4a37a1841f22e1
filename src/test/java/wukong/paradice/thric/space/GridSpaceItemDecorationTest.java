/*
 * Lays out a real RecyclerView of twelve idiom tiles in a six-column grid, 600 by 1000 px, with a
 * GridSpaceItemDecoration whose row gap is 10 and column gap 8. It then reads back each column's
 * left and right insets, the pixel gaps between neighbours and the top inset of both rows.
 */
package wukong.paradice.thric.space;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wukong.paradice.thric.adapter.IdiomChooseAdapter;

@RunWith(RobolectricTestRunner.class)
public class GridSpaceItemDecorationTest {

    @Test
    public void gapsAreEvenBetweenCellsAndNoneAtTheEdges() {
        // As GuessIdiomActivity lays out its tiles: six columns, 8 px apart here.
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager grid = new GridLayoutManager(rv.getContext(), 6);
        rv.setLayoutManager(grid);
        rv.addItemDecoration(new GridSpaceItemDecoration(6, 10, 8));
        // Splitting on the empty string yields twelve single characters, so the tiles fill two
        // rows of six.
        rv.setAdapter(new IdiomChooseAdapter(new ArrayList<>(Arrays.asList("一二三四五六七八九十二三".split("")))));
        rv.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 1000);

        // Outer edges get 0, and one column's right inset plus the next column's left always make
        // 8 (7+1, 6+2, 4+4, 3+5, 2+6); the per-column totals 7, 7, 6, 7, 7, 6 differ by one pixel.
        int[][] leftRight = {{0, 7}, {1, 6}, {2, 4}, {4, 3}, {5, 2}, {6, 0}};
        for (int i = 0; i < 6; i++) {
            View cell = rv.getChildAt(i);
            assertEquals("left of column " + i, leftRight[i][0], grid.getLeftDecorationWidth(cell));
            assertEquals("right of column " + i, leftRight[i][1], grid.getRightDecorationWidth(cell));
            if (i > 0) assertEquals(8, cell.getLeft() - rv.getChildAt(i - 1).getRight());
            assertEquals("first row", 0, grid.getTopDecorationHeight(cell));
            // Only the second row gets the 10 px top inset; the first row gets none.
            assertEquals("second row", 10, grid.getTopDecorationHeight(rv.getChildAt(i + 6)));
        }
        // The last column reaches the right edge because it has no right inset.
        assertEquals(600, rv.getChildAt(5).getRight());
    }
}
