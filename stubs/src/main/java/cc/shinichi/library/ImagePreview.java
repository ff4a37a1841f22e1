// Stand-in for ImagePreview (cc.shinichi.library, not the real library): shows one image in a
// full-screen dialog with a close button and a download button that saves it, as a PNG, to the
// pictures collection of the device.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.OutputStream;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;
    private boolean showClose;
    private boolean showDown;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        showClose = show;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDown = show;
        return this;
    }

    public void start() {
        Context c = context;
        String url = image;
        // The preview is a Dialog on the given context, so setContext needs an Activity for show
        // to work; the library starts a preview activity of its own instead.
        Dialog dialog = new Dialog(c, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(c);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(c);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView);
        Button close = button(root, "关闭", Gravity.TOP | Gravity.END, showClose);
        close.setOnClickListener(v -> dialog.dismiss());
        Button down = button(root, "下载", Gravity.BOTTOM | Gravity.END, showDown);
        down.setOnClickListener(v -> new Thread(() -> {
            boolean saved = save(c.getApplicationContext(), url);
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(c, saved ? "图片已保存" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start());
        dialog.setContentView(root);
        dialog.show();
        Glide.with(c).load(url).into(imageView);
    }

    private static Button button(FrameLayout root, String text, int gravity, boolean show) {
        Button button = new Button(root.getContext());
        button.setText(text);
        button.setVisibility(show ? View.VISIBLE : View.GONE);
        root.addView(button, new FrameLayout.LayoutParams(-2, -2, gravity));
        return button;
    }

    private static boolean save(Context context, String url) {
        try {
            Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            return false;
        }
    }
}
