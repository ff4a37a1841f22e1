/*
 * Looks up a record number entered by the user against a remote query service and shows the
 * matching entry's fields, or a red failure message. showDetail starts the activity with the
 * number as an extra; init puts it in the search box, wires the back and search buttons, and runs
 * one query at once. Each query goes through getProvider, which posts the request, parses the
 * first entry of the returned list and writes the result text. The provider field carries the
 * number from the box to the request, and loadCount limits automatic retries after network errors.
 */
package wukong.paradice.thric.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import rxhttp.wrapper.param.RxHttp;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.model.ProviderModel;

public class ProviderActivity extends AdActivity {
    /**
     * Views filled by ProviderActivity_ViewBinding from the layout and set back to null when it
     * unbinds.
     */
    @BindView(wudong.small.inn.R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;

    /**
     * Number sent with each query; init fills it from the intent extra, and each search tap
     * refills it from the box.
     */
    private String provider = "";

    //重复调用接口次数
    private int loadCount = 1;

    /**
     * Puts the number under the "provider" extra, which init reads back.
     */
    public static void showDetail(Context context, String provider) {
        Intent intent = new Intent(context, ProviderActivity.class);
        intent.putExtra("provider", provider);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        provider = getIntent().getStringExtra("provider");
        search.setText(provider);

        topBar.setTitle("备案查询");
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });

        // Trimming keeps spaces around the typed number out of the request. The click already runs
        // on the main thread, so runOnUiThread runs the Runnable at once. The catch only sees
        // exceptions thrown while the request is being set up, not later network failures.
        qibSearch.setOnClickListener(v -> {
            provider = search.getText().toString().trim();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        getProvider();
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
                        showErrorTip(topBar, "查询失败，请重试！");
                    }
                }
            });

        });

        // First query uses the number passed in, before any tap.
        getProvider();
    }

    private void searchProvider() throws IOException {
        if (TextUtils.isEmpty(provider)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorTip(topBar, "请输入备案号");
                }
            });
            return;
        }

        String url = "https://api.leafone.cn/api/icp?type=6&&name=粤ICP备2023084307号-31A";

        Document doc = Jsoup.connect(url).get();
        Log.d("89757", "doc: " + doc);
        String finalResult = doc.getElementsByClass("serviceName").toString();
        Log.d("89757", "searchProvider: " + finalResult);
        topBar.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                result.setText(Html.fromHtml(finalResult));
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_provider;
    }

    /**
     * Appends provider to the query string and maps the reply onto ProviderModel. RxLife.toMain
     * delivers callbacks on the main thread and ties the subscription to this activity, which is
     * why onNext can touch views directly.
     */
    final void getProvider() {
        showLoading("正在查询");
        RxHttp.postForm("https://api.leafone.cn/api/icp?type=6&&name=" + provider)
                .asClass(ProviderModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<ProviderModel>() {
                    @Override
                    public void onNext(ProviderModel model) {
                        hideLoading();
                        // Any code other than 200 is treated as "not found", the same as a missing
                        // data map.
                        if (model.getCode() == 200) {
                            Map<String, String> mData = model.getData();

                            if (mData != null) {
                                try {
                                    // "list" holds an array as text, and stripping the brackets
                                    // leaves one object, e.g. [{"serviceName":"A"}] becomes
                                    // {"serviceName":"A"}.
                                    String s = mData.get("list").replace("[", "").replace("]", "");

                                    // A missing key throws JSONException, which shows the
                                    // failure instead of keeping the previous text.
                                    JSONObject jsonObject = new JSONObject(s);
                                    result.setText("App名称: " + jsonObject.getString("serviceName") + "\n\n" +
                                            "网站备案/许可证号:" + jsonObject.getString("serviceLicence") + "\n\n" +
                                            "主办单位名称:" + jsonObject.getString("unitName") + "\n\n" +
                                            "审核日期:" + jsonObject.getString("updateRecordTime") + "\n\n" +
                                            "主办单位性质:" + jsonObject.getString("natureName"));
                                    // Blue marks a found record; every failure path below uses
                                    // red.
                                    result.setTextColor(Color.parseColor("#2E00E5"));

                                } catch (JSONException e) {
                                    // A malformed entry or a missing field ends up with the same
                                    // red message as a non-200 reply.
                                    e.printStackTrace();
                                    showToast("查询失败，请稍候再试");
                                    result.setText("App未备案/备案号填写错误");
                                    result.setTextColor(Color.parseColor("#FF0606"));
                                }
                            } else {
                                showToast("查询失败，请稍候再试");
                                result.setText("App未备案/备案号填写错误");
                                result.setTextColor(Color.parseColor("#FF0606"));
                            }
                        } else {
                            showToast("查询失败，请稍候再试");
                            result.setText("App未备案/备案号填写错误");
                            result.setTextColor(Color.parseColor("#FF0606"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Trace: the first error raises loadCount from 1 to 2 and retries, the
                        // second raises it to 3 and retries, and the third only shows the toast.
                        if (loadCount > 2) {
                            showToast("查询失败，请稍候再试");
                        } else {
                            loadCount++;
                            getProvider();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onNext has already hidden the loading view, so this only covers a stream
                        // that completes without a value.
                        hideLoading();
                    }
                });
    }
}
