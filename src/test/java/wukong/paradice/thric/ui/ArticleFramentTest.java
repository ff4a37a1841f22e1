/*
 * Walks the article page (page 2) into its detail screen and its "more" list. list waits until the
 * adapter holds the expected number of rows, then measures and lays out the RecyclerView so that
 * rows have views to tap. tap clicks and idles the main looper, and row fetches the item view at
 * an adapter position. The detail screen is checked through the HTML its web view received by
 * loadDataWithBaseURL.
 */
package wukong.paradice.thric.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.await;
import static wukong.paradice.thric.common.ScreenSupport.next;
import static wukong.paradice.thric.common.ScreenSupport.page;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import wukong.paradice.thric.R;
import wukong.paradice.thric.adapter.ArticleAdapter;
import wukong.paradice.thric.common.DetailActivity;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.ui.second.MoreActivity;

/** The article page, its detail screen and the "more" list (gamemodel rows 21..70, 71..150). */
@RunWith(RobolectricTestRunner.class)
public class ArticleFramentTest {

    /** The list once its rows are in, laid out so that they have views. */
    private static ArticleAdapter list(RecyclerView rv, int size) {
        ArticleAdapter adapter = (ArticleAdapter) rv.getAdapter();
        // Rows arrive asynchronously; without this wait the size and title checks would race the
        // load.
        await(() -> adapter.getData().size() == size);
        // The tall layout gives view holders to the rows tapped here;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and row
        // would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return adapter;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View row(ArticleAdapter adapter, int position) {
        return adapter.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anArticleOpensItsCleanedDetailAndMoreListsTheNextOnes() {
        ArticleFrament articles = page(2, ArticleFrament.class);
        ArticleAdapter adapter = list(articles.getView().findViewById(R.id.rv), 50);
        // The 50 rows run from article 21 to article 70.
        assertTrue(adapter.getItem(0).getTitle().endsWith("第21篇") && adapter.getItem(49).getTitle().endsWith("第70篇"));

        tap(row(adapter, 0));
        DetailActivity detail = next(articles.requireActivity(), DetailActivity.class);
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webView));
        await(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // The title ends up inside an h3, and the image points at the asset pictures/4.png scaled
        // to full width.
        assertTrue(html, html.contains("攻略第21篇</h3>") && html.contains("<img src=\"file:///android_asset/pictures/4.png\" width=\"100%\" height=\"auto\">"));
        assertFalse("styles and links are removed", html.contains("style=") || html.contains("href"));

        tap(articles.getView().findViewById(R.id.qtv_more));
        MoreActivity more = next(articles.requireActivity(), MoreActivity.class);
        // The "more" list holds 80 rows, articles 71 to 150.
        ArticleAdapter moreAdapter = list(more.findViewById(R.id.rv1), 80);
        assertTrue(moreAdapter.getItem(0).getTitle().endsWith("第71篇") && moreAdapter.getItem(79).getTitle().endsWith("第150篇"));
        tap(row(moreAdapter, 1));
        // The detail screen gets its article as the serializable "model" extra; the second row
        // carries article 72.
        DataModel second = (DataModel) next(more, DetailActivity.class).getIntent().getSerializableExtra("model");
        assertTrue(second.getTitle().endsWith("第72篇"));
    }
}
