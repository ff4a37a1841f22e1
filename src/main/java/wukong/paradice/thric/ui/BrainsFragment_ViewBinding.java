/*
 * Butter Knife binding that sets BrainsFragment.flFeed and routes clicks on qib1 and qib2 to
 * BrainsFragment.onClick. It keeps both button views so unbind can detach their listeners.
 */
package wukong.paradice.thric.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wudong.small.inn.R;

public class BrainsFragment_ViewBinding implements Unbinder {
  private BrainsFragment target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View qib1View;

  private View qib2View;

  public BrainsFragment_ViewBinding(final BrainsFragment target, View source) {
    this.target = target;

    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    qib1View = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    qib2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrainsFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeed = null;

    // Removing the listeners drops their captured reference to the fragment.
    qib1View.setOnClickListener(null);
    qib1View = null;
    qib2View.setOnClickListener(null);
    qib2View = null;
  }
}
