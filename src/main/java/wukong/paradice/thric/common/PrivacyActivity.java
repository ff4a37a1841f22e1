/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that showRule sets. Both loaders post to the same "api/getPolicyInfo" form endpoint and differ
 * only in the "umengid" value and their fallback asset. A response code of 200 loads the page URL
 * returned by the server. Any other code, or a request error, loads a bundled HTML asset instead.
 * After each page finishes loading, the WebViewClient calls two JavaScript functions on it to
 * insert the company and app names from string resources.
 */
package wukong.paradice.thric.common;

import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

import wudong.small.inn.R;

import wukong.paradice.thric.base.BaseActivity;
import wukong.paradice.thric.model.ChannelIdConfig;
import wukong.paradice.thric.model.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(wukong.paradice.thric.R.id.webView)
    WebView webView;

    /**
     * Values for the "type" extra; init treats any value other than ShowPolicy as the user
     * agreement.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;


    @Override
    protected int getContentViewId() {
        return wukong.paradice.thric.R.layout.activity_privacy;
    }

    public static void showRule(Context c, int type) {
        Intent intent = new Intent(c, PrivacyActivity.class);
        intent.putExtra("type", type);
        c.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing extra defaults to the privacy policy.
        int type = getIntent().getIntExtra("type", ShowPolicy);
        //启用JavaScript

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // onPageFinished fires for remote pages and asset fallbacks alike, so whichever page is
        // loaded is expected to define setCompany and textModify. That only works because
        // JavaScript is enabled above.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The name is inserted as a single-quoted JavaScript string literal; the callback
                // ignores whatever the function returns.
                webView.evaluateJavascript("setCompany('"+getString(wukong.paradice.thric.R.string.companyname)+"')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                //此处为 js 返回的结果
                            }
                        });
                webView.evaluateJavascript("textModify('"+getString(wukong.paradice.thric.R.string.app_name)+"')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                //此处为 js 返回的结果
                            }
                        });
            }
        });

        // Every type except ShowPolicy falls into the user agreement branch.
        if (type == ShowPolicy) {
            topBar.setTitle("隐私政策");
            getPolicyInfo();
        } else {
            topBar.setTitle("用户协议");
            getUserRule();
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    private void getUserRule() {
        showLoading("加载中...");
        // Same endpoint as getPolicyInfo; only the umengid value marks this request as the user
        // agreement.
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "wudong.small.inn.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        hideLoading();
                        // Only code 200 counts as success; getObj() is then read and its page URL
                        // appended to the fixed server prefix.
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://api.example/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            // Any non-200 code shows the bundled user agreement instead.
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        System.out.println("onError: " + throwable.getMessage());
                        // A failed request or response parse still leaves the bundled agreement on
                        // screen.
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        // onNext has already hidden the dialog on a response, so on success
                        // hideLoading runs twice.
                        hideLoading();
                    }
                });
    }

    private void getPolicyInfo() {
        showLoading("加载中...");
        // Same flow as getUserRule, but it sends the other umengid and falls back to the privacy
        // policy asset.
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "wudong.small.inn")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        hideLoading();
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://api.example/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        System.out.println("onError: " + throwable.getMessage());
                        // Network or parse errors fall back to the bundled privacy policy.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }
}
