/*
 * A help dialog that can only be created through the static show methods, since the constructor is
 * private. The constructor sets the layout and makes the exit button dismiss the dialog.
 */
package wukong.paradice.thric.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import wukong.paradice.thric.R;

public class HelpDialog extends Dialog{

    private HelpDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_help);
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static void show(Context context,DialogInterface.OnDismissListener listener){
        // A null context returns quietly without showing anything.
        if(context == null)
            return;
        HelpDialog dialog = new HelpDialog(context);
        Window window = dialog.getWindow();
        if(window != null) {
            // A fresh default LayoutParams replaces the window's attributes. If there is no
            // window, the dialog is never shown.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            window.setAttributes(params);
            dialog.show();
            // The listener is attached after show(), but it only fires on dismissal, so it still
            // runs.
            dialog.setOnDismissListener(listener);
        }
    }

    public static void show(Context context){
        show(context,null);
    }
}
