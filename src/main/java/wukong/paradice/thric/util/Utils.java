/*
 * Static helpers for views, bitmaps and display size, with no shared state between them. The text
 * and click-listener setters skip null views instead of touching them. scaleBitmap decodes a
 * drawable resource twice, first for its bounds and then subsampled, and stretches the result to
 * the exact target size. The four screen getters read DisplayMetrics from the window manager,
 * either for the app area or for the whole physical display.
 */
package wukong.paradice.thric.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class Utils {

    /**
     * 安全设置TextView文字
     * */
    public static void safeSetText(TextView tv,String text){
        if(tv == null)
            return;
        tv.setText(text);
    }

    /**
     * 安全设置点击事件
     * */
    public static void safeSeOnClickListener(View.OnClickListener listener, View... views){
        if(views == null || listener == null)
            return;
        // Every non-null view gets the same listener; null entries in the varargs array are
        // skipped silently.
        for(View view : views){
            if(view == null)
                continue;
            view.setOnClickListener(listener);
        }
    }

    /**
     * 拉伸图片大小
     * */
    public static Bitmap scaleBitmap(Context c, int res, float screenWidth, float screenHight) {
        //压缩图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // bitmap returned on the next line is not used.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeResource(c.getResources(), res, options);
        int w = options.outWidth;
        int h = options.outHeight;

        // For each axis this takes the image size over the screen size, minus 0.5, and the larger
        // result is truncated. For example, 4320 against 1080 gives 4.0 - 0.5 = 3.5, which casts
        // to 3. An image smaller than the screen on both axes gives 0 or less.
        final int be = (int) Math.max(w / (screenWidth * 1.0) - 0.5, h / (screenHight * 1.0) - 0.5);
        // BitmapFactory treats any value of 1 or less as 1 and rounds other values down to a power
        // of two, so a computed 3 decodes at half size.
        options.inSampleSize = be;
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeResource(c.getResources(), res, options);

        int _width = bitmap.getWidth();
        int _height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Float division, because the screen sizes are floats. For example, a decoded width of 540
        // against 1080 gives 2.0. Width and height are scaled separately, so the aspect ratio is
        // not kept.
        float scaleWidht = screenWidth / _width;
        float scaleHeight = screenHight / _height;
        matrix.postScale(scaleWidht, scaleHeight);
        // Filtering is on, and the returned bitmap is about screenWidth by screenHight pixels
        // whatever the source size.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, _width, _height,
                matrix,true);
        return bitmap;
    }


    /**
     * 获取屏幕宽
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // With no window manager the metrics keep their zero defaults, so the method returns 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    /**
     * 获取屏幕高
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    /**
     * 获取屏幕真实宽
     * @param context
     * @return
     */
    public static int getScreenRealWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            // getRealMetrics includes system decorations such as the navigation bar, which
            // getMetrics leaves out.
            wm.getDefaultDisplay().getRealMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    /**
     * 获取屏幕真实高
     * @param context
     * @return
     */
    public static int getScreenRealHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        }
        return metrics.heightPixels;
    }

}
