/*
 * Shows a fixed information ColorDialog whose single positive button dismisses it. The optional
 * listener runs when the dialog closes, and the one-argument overload passes null for it.
 */
package wukong.paradice.thric.view;

import android.content.Context;
import android.content.DialogInterface;

import cn.refactor.lib.colordialog.ColorDialog;

public class AboutDialog {

    public static void show(Context context, DialogInterface.OnDismissListener listener){
        ColorDialog dialog = new ColorDialog(context);
        dialog.setTitle("关于");
        dialog.setContentText("这个游戏是17号王明和16号李华一起完成的课程设计，游戏主要部分是王明完成，李华协助。");
        dialog.setOnDismissListener(listener);
        dialog.setPositiveListener("好的，我知道了,很棒！", new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    public static void show(Context context){
        show(context,null);
    }
}
