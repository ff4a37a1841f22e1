// Stand-in for QMUI's arch module class QMUIActivity (not the real library): a plain
// AppCompatActivity, without the swipe-back gesture.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
