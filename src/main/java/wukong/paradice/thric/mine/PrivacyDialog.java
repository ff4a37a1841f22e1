/*
 * First-run consent dialog that shows a message with tappable links to the user agreement and
 * privacy policy, plus agree and decline buttons. showPrivacy checks a shared-preferences flag and
 * builds and shows the dialog only while that flag is unset or true. Agreeing stores false so
 * later calls skip the dialog, while declining stores nothing. The caller learns the outcome
 * through OnClickBottomListener.
 */
package wukong.paradice.thric.mine;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import wukong.paradice.thric.R;
import wukong.paradice.thric.common.PrivacyActivity;

public class PrivacyDialog extends Dialog {

    /**
     * This listener must be non-null, because both button handlers call it without a check.
     */
    public PrivacyDialog.OnClickBottomListener onClickBottomListener;
    private QMUIAlphaTextView noBtn;
    private QMUIAlphaTextView yesBtn;
    private TextView messageTv;

    public PrivacyDialog(Context context, OnClickBottomListener onClickBottomListener) {
        super(context, R.style.CustomDialog);
        this.onClickBottomListener = onClickBottomListener;
    }

    /**
     * Returns true when the dialog was shown. Example: on a fresh install the "first" key is
     * missing, so the default true applies, the dialog appears and true comes back. After one
     * agree tap, the stored false makes it return false without showing anything.
     */
    public static boolean showPrivacy(Context activity, OnClickBottomListener onClickBottomListener) {
        boolean isFirst = activity.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if (isFirst) {
            new PrivacyDialog(activity, onClickBottomListener).show();
        }
        return isFirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Neither an outside tap nor Back closes the dialog, so the user leaves it through the
        // buttons.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // initView must run first, since refreshView and initEvent use the three views it looks up
        // and would hit null otherwise.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        yesBtn.setOnClickListener(v -> {
            // The flag is saved before the callback runs. apply writes asynchronously, so the
            // value is in memory at once but may reach disk later.
            getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
            onClickBottomListener.onYesClick();
            dismiss();
        });
        noBtn.setOnClickListener(v -> {
            onClickBottomListener.onNoClick();
            dismiss();
        });

    }


    private void refreshView() {
        SpannableStringBuilder spd = new SpannableStringBuilder();
        String messageStr = "  请你务必审慎阅读、充分理解”服务协议“和”隐私政策“各条款，包括但不限于：为了更好的想你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n" +
                "  你可阅读完整的《用户协议》和《隐私政策》理解详细信息。如果你同意，请点击下面的按钮开始接受我们的服务";
        spd.append(messageStr);
        ClickableSpan userRuleSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //查看用户协议
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);//设置超链接无下划线
                ds.clearShadowLayer();
            }
        };

        ClickableSpan privacyRuleSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //查看隐私政策
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);//设置超链接无下划线
                ds.clearShadowLayer();
            }
        };
        // These offsets are character indexes into messageStr with the end excluded. Editing the
        // text means recounting them, or the links will cover the wrong characters.
        spd.setSpan(userRuleSpan, 94, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spd.setSpan(privacyRuleSpan, 101, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the text
        // only looks like a link.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(spd);

    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so messageTv exists by the time refreshView
        // rebuilds the text.
        super.show();
        refreshView();
    }


    private void initView() {
        noBtn = findViewById(R.id.no);
        yesBtn = findViewById(R.id.yes);
        messageTv = findViewById(R.id.message);
        SpannableStringBuilder spd = new SpannableStringBuilder();
        String messageStr = "请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
        spd.append(messageStr);
        ClickableSpan userRuleSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //查看用户协议
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
            }
        };

        ClickableSpan privacyRuleSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //查看隐私政策
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
            }
        };
        // Indexes 9 to 13 cover 用户协议 and 16 to 20 cover 隐私政策, each inside its 《》 brackets in
        // messageStr.
        spd.setSpan(userRuleSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spd.setSpan(privacyRuleSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(spd);

        ForegroundColorSpan privacyForeSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        ForegroundColorSpan userForeSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        spd.setSpan(userForeSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spd.setSpan(privacyForeSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(spd);
    }

    public interface OnClickBottomListener {
        void onNoClick();

        void onYesClick();
    }
}
