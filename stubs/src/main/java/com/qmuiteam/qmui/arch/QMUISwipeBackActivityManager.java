// Stand-in for QMUI's arch module class QMUISwipeBackActivityManager (not the real library).
// The stand-in activities have no swipe-back gesture, so there is no activity stack to track.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
