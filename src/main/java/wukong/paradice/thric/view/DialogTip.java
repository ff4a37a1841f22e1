/*
 * A tip dialog that shows an answer text and an image loaded from a string source, with cancel and
 * sure buttons. Both values come from the constructor and are applied in initView, which runs from
 * onCreate after the layout is inflated. show() widens the window with 20 px side padding. Only
 * the sure button notifies the ImgListener, which must be set before it is tapped.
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

import com.bumptech.glide.Glide;

import wukong.paradice.thric.R;

public class DialogTip extends Dialog implements View.OnClickListener{
    private final Context mContext;
    private View contentView;
    private TextView tvAnswer;
    private ImageView img;
    private ImageView cancel;
    private ImageView sure;
    private String mImg;
    private String mAnswer;
    private ImgListener mImgListener;

    public DialogTip setImgListener(ImgListener mImgListener) {
        this.mImgListener = mImgListener;
        return this;
    }

    public DialogTip(Context context, String answer, String img) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mAnswer = answer;
        this.mImg = img;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        setContentView(contentView);

        initView();
    }

    private void initView() {
        cancel = contentView.findViewById(R.id.cancel);
        sure = contentView.findViewById(R.id.sure);
        // The image id comes from the R class of package wudong.small.inn, not from this package's
        // R.
        img = contentView.findViewById(wudong.small.inn.R.id.img);
        tvAnswer = contentView.findViewById(R.id.title);
        tvAnswer.setText(mAnswer);
        // Glide loads mImg asynchronously into the view, so the image may appear after the dialog
        // is already showing.
        Glide.with(getContext())
                .load(mImg)
                .into(img);

        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }


    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(20, 0, 20, 0);
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.cancel, R.id.sure})
    @Override
    public void onClick(View v) {
        // Cancel closes without notifying; sure calls the listener and then closes. Any other view
        // id does nothing and leaves the dialog open.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                mImgListener.onClick();
                dismiss();
                break;
        }
    }

    public interface ImgListener {
        void onClick();
    }

}
