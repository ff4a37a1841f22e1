/*
 * Requests runtime permissions through XXPermissions. When they are not all granted, it asks the
 * user in a QMUI dialog whether to open the system permission settings. The Activity and Fragment
 * overloads are identical apart from the host they pass on. The caller's listener runs only when
 * every requested permission is granted; a partial grant or a denial leads to the dialog instead.
 */
package wukong.paradice.thric.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class MyPermissionsUtils {
    /**
     * The listener may be null, in which case a full grant does nothing further.
     */
    public static void requestPermissionsTurn(Activity context, HavePermissionListener havePermissionListener, String... permissions) {
        XXPermissions.with(context)
                .permission(permissions)//支持单个或多个权限申请
                .request(new OnPermissionCallback() {
                    // Belongs to the callback instance, so it starts false for each request. It
                    // keeps one request from opening the dialog twice when both a partial
                    // onGranted and onDenied arrive.
                    boolean isShowDialog = false;

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (havePermissionListener != null)
                                havePermissionListener.havePermission();
                        } else {
                            // The list handed to the dialog is this callback's own parameter,
                            // which shadows the requested permissions.
                            if (!isShowDialog) {
                                turnSystemPermission(context, permissions);
                                isShowDialog = true;
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (!isShowDialog) {
                            turnSystemPermission(context, permissions);
                            isShowDialog = true;
                        }
                    }
                });
    }

    /**
     * Fragment form of the method above, with the same flow and the same once-per-request dialog
     * rule.
     */
    public static void requestPermissionsTurn(Fragment context, HavePermissionListener havePermissionListener, String... permissions) {
        XXPermissions.with(context)
                .permission(permissions)//支持单个或多个权限申请
                .request(new OnPermissionCallback() {
                    boolean isShowDialog = false;

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (havePermissionListener != null)
                                havePermissionListener.havePermission();
                        } else {
                            if (!isShowDialog) {
                                turnSystemPermission(context, permissions);
                                isShowDialog = true;
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (!isShowDialog) {
                            turnSystemPermission(context, permissions);
                            isShowDialog = true;
                        }
                    }
                });
    }

    //跳转到系统相关权限设置
    private static void turnSystemPermission(Activity context, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        // Choosing 否 only closes the dialog and never calls the listener. Choosing 是 closes it
        // before opening the settings page for the given permissions.
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？").addAction("否", (dialog, index) -> {
            dialog.dismiss();
        }).addAction("是", (dialog, index) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(context, permissions);
        }).show();
    }

    private static void turnSystemPermission(Fragment context, List<String> permissions) {
        // Builds the dialog on the fragment's host context, so the fragment must be attached when
        // the callback arrives.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context.getContext());
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？").addAction("否", (dialog, index) -> {
            dialog.dismiss();
        }).addAction("是", (dialog, index) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(context, permissions);
        }).show();
    }

    /**
     * Single-method callback, so callers can pass a lambda. It takes no arguments and is told
     * nothing about which permissions were granted.
     */
    public interface HavePermissionListener {
        void havePermission();
    }
}
