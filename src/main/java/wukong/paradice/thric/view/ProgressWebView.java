/*
 * Adds a ProgressView as a child of the WebView in the constructor and drives it from the page's
 * load progress through the WebChromeClient it installs there.
 */
package wukong.paradice.thric.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * WebView with a thin ProgressView bar at its top that follows the page's load progress and hides
 * at 100.
 */
public class ProgressWebView extends WebView {
    private ProgressView progressView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        // WebView's LayoutParams take width, height, x and y, so x 0 and y 0 pin the bar to the
        // top-left, full width and 3 dp tall.
        progressView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(context, 3), 0, 0));
        addView(progressView);
        // Setting another WebChromeClient later replaces this one, and the bar then stops
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressView.setVisibility(GONE);
                } else {
                    progressView.setVisibility(VISIBLE);
                    progressView.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
