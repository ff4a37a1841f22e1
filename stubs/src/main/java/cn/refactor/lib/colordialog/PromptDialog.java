// Stand-in for PromptDialog (cn.refactor.lib.colordialog, not the real library): a ColorDialog
// whose title bar colour follows the dialog type (0 info, 1 help, 2 wrong, 3 success, 4 warning)
// and that can scale in when shown.
package cn.refactor.lib.colordialog;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class PromptDialog extends ColorDialog {
    private static final String[] TYPE_COLORS = {"#3F51B5", "#009688", "#E53935", "#43A047", "#FB8C00"};
    private boolean animation;

    public PromptDialog(Context context) {
        super(context);
    }

    public PromptDialog setDialogType(int type) {
        // Only the title bar colour follows the type here; the library's prompt dialog also shows
        // an icon for each type.
        titleView.setBackgroundColor(Color.parseColor(TYPE_COLORS[type]));
        return this;
    }

    public PromptDialog setTitleText(CharSequence title) {
        setTitle(title);
        return this;
    }

    @Override
    public PromptDialog setContentText(CharSequence text) {
        super.setContentText(text);
        return this;
    }

    public PromptDialog setAnimationEnable(boolean enable) {
        animation = enable;
        return this;
    }

    public PromptDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        super.setPositiveListener(text, dialog -> listener.onClick(this));
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (animation) {
            ScaleAnimation scale = new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(200);
            root.startAnimation(scale);
        }
    }

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }
}
