package wukong.paradice.thric.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wukong.paradice.thric.R;

/**
 * Binds the tip dialog's cancel and sure views to its onClick through debouncing listeners,
 * dropping rapid repeat taps. unbind removes both listeners and marks the binding as cleared.
 */
public class DialogTip_ViewBinding implements Unbinder {
  private DialogTip target;

  private View cancelView;
  private View sureView;

  public DialogTip_ViewBinding(DialogTip target) {
    // With no source given, the dialog window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogTip_ViewBinding(final DialogTip target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the method being bound.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
