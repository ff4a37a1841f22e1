/*
 * Shows one DataModel item. showDetail puts the model into the Intent, and init reads it back,
 * puts its title in the top bar and passes its content HTML to getArticle. getArticle rewrites
 * that HTML with Jsoup on a background thread so images fit the width and links lose their
 * targets. It then posts back through the top bar to hide the loading dialog and load the result
 * into the web view.
 */
package wukong.paradice.thric.common;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.view.ProgressWebView;

public class DetailActivity extends AdActivity {
    @BindView(wudong.small.inn.R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail;
    }

    /**
     * init reads the model back with getSerializableExtra under the same "model" key, so both
     * sides must use that key.
     */
    public static void showDetail(Context c, DataModel model) {
        Intent intent = new Intent(c, DetailActivity.class);
        intent.putExtra("model", model);
        c.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // If the activity is started without a "model" extra, model is null and the next line
        // throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        getArticle(model.getContent());
    }



    private void getArticle(String contentStr) {
        showLoading("加载中...");
        // Parsing runs off the main thread, but views may only be touched on the UI thread, so
        // both outcomes post back through topBar.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(contentStr);
                    Elements elements= doc.getElementsByTag("img");
                    for (Element e:elements) {
                        // Removing inline style and setting width 100% with auto height makes each
                        // image scale to the web view's width.
                        e.removeAttr("style");
                        e.attr("width","100%").attr("height","auto");
                    }
                    Elements eleA = doc.getElementsByTag("a");
                    for (Element e:eleA) {
                        // Link text stays visible but can no longer be followed.
                        e.removeAttr("href");
                    }
                    String result = doc.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null,result,"text/html","utf-8", null);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                    // On failure the loading dialog is still hidden, but nothing is loaded into
                    // the web view.
                    topBar.post(() -> hideLoading());
                }

            }
        }.start();

    }
}
