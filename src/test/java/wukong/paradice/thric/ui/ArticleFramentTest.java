package wukong.paradice.thric.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.await;
import static wukong.paradice.thric.common.ScreenSupport.next;
import static wukong.paradice.thric.common.ScreenSupport.page;

import android.content.Intent;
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

/** Job 5: the article page, its detail screen and the "more" list (gamemodel rows 21..70, 71..150). */
@RunWith(RobolectricTestRunner.class)
public class ArticleFramentTest {

    private static ArticleAdapter list(RecyclerView rv, int size) {
        ArticleAdapter adapter = (ArticleAdapter) rv.getAdapter();
        await(() -> adapter.getData().size() == size);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return adapter;
    }

    private static void open(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void anArticleOpensItsCleanedDetailAndMoreListsTheNextOnes() {
        ArticleFrament articles = page(2, ArticleFrament.class);
        RecyclerView rv = articles.getView().findViewById(R.id.rv);
        ArticleAdapter adapter = list(rv, 50);
        assertTrue(adapter.getItem(0).getTitle().endsWith("第21篇") && adapter.getItem(49).getTitle().endsWith("第70篇"));

        open(rv, 0);
        await(() -> shadowOf(articles.requireActivity()).peekNextStartedActivity() != null);
        DetailActivity detail = next(articles.requireActivity(), DetailActivity.class);
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webView));
        await(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("攻略第21篇</h3>") && html.contains("<img src=\"game_21.jpg\" width=\"100%\" height=\"auto\">"));
        assertFalse("styles and links are removed", html.contains("style=") || html.contains("href"));

        articles.getView().findViewById(R.id.qtv_more).performClick();
        await(() -> shadowOf(articles.requireActivity()).peekNextStartedActivity() != null);
        MoreActivity more = next(articles.requireActivity(), MoreActivity.class);
        RecyclerView moreRv = more.findViewById(R.id.rv1);
        ArticleAdapter moreAdapter = list(moreRv, 80);
        assertTrue(moreAdapter.getItem(0).getTitle().endsWith("第71篇") && moreAdapter.getItem(79).getTitle().endsWith("第150篇"));
        open(moreRv, 1);
        Intent moreDetail = shadowOf(more).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), moreDetail.getComponent().getClassName());
        assertTrue(((DataModel) moreDetail.getSerializableExtra("model")).getTitle().endsWith("第72篇"));
    }
}
