/*
 * Butter Knife binding that sets FunnyFragment's flFeed and rv and forwards clicks on qib1, qib2
 * and qib3 to FunnyFragment.onClick. It keeps the three button views so unbind can clear their
 * listeners.
 */
package wukong.paradice.thric.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wudong.small.inn.R;

public class FunnyFragment_ViewBinding implements Unbinder {
  private FunnyFragment target;

  private View qib1View;

  private View qib2View;

  private View qib3View;

  public FunnyFragment_ViewBinding(final FunnyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // The quoted "method 'onClick'" text is only used in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    qib1View = view;
    // The debouncing listener ignores rapid repeat taps, so one burst starts one video ad.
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
    view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
    qib3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunnyFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeed = null;
    target.rv = null;

    // Listeners are detached so the views no longer hold the fragment through the anonymous
    // classes.
    qib1View.setOnClickListener(null);
    qib1View = null;
    qib2View.setOnClickListener(null);
    qib2View = null;
    qib3View.setOnClickListener(null);
    qib3View = null;
  }
}
