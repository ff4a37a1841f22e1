/*
 * Connects JumpActivity's top bar and name field to its layout and sends submit-button clicks to
 * onViewClick. unbind clears the fields, removes the click listener and can run only once.
 */
package wukong.paradice.thric.ui.second;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.R;

public class JumpActivity_ViewBinding implements Unbinder {
  private JumpActivity target;

  /**
   * Kept so unbind can detach the listener it installs.
   */
  private View btnSubmitView;

  @UiThread
  public JumpActivity_ViewBinding(JumpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JumpActivity_ViewBinding(final JumpActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.editDes = Utils.findRequiredViewAsType(source, wukong.paradice.thric.R.id.edit_des, "field 'editDes'", EditText.class);
    view = Utils.findRequiredView(source, wukong.paradice.thric.R.id.btnSubmit, "method 'onViewClick'");
    btnSubmitView = view;
    // DebouncingOnClickListener swallows taps that follow each other very quickly, so a double tap
    // calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JumpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.editDes = null;

    // The anonymous listener holds the final target, so removing it stops the button from keeping
    // a reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
