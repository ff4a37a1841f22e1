/*
 * A full-width confirm dialog with cancel and sure image buttons, which reports the choice to an
 * ImgListener as 0 or 1 and then closes. onCreate inflates the layout, initView wires both buttons
 * to this class, and show() widens the window once it is visible. setImgListener returns the
 * dialog for chaining and must be called before any button is tapped.
 */
package wukong.paradice.thric.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import wukong.paradice.thric.R;

public class DialogAdd extends Dialog implements View.OnClickListener{
    private final Context mContext;
    private View contentView;
    private TextView tvAnswer;
    private ImageView cancel;
    private ImageView sure;
    private String answer;
    private ImgListener mImgListener;

    public DialogAdd setImgListener(ImgListener mImgListener) {
        this.mImgListener = mImgListener;
        return this;
    }

    public DialogAdd(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        setContentView(contentView);

        // Runs after setContentView, because initView looks the buttons up inside contentView.
        initView();
    }

    private void initView() {
        cancel = contentView.findViewById(R.id.cancel);
        sure = contentView.findViewById(R.id.sure);

        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }


    @Override
    public void show() {
        // Attributes are changed only after super.show(), once the window is set up. The window
        // fills the width minus 80 px of padding on each side.
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(80, 0, 80, 0);
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.cancel, R.id.sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Cancel reports 0 and sure reports 1.
                mImgListener.onClick(0);
                break;
            case R.id.sure:
                mImgListener.onClick(1);
                break;
        }
        // Runs for any clicked view, after the listener call.
        dismiss();
    }

    public interface ImgListener {
        void onClick(int n);
    }

}
