/*
 * Connects GuessIdiomActivity to its layout. The constructor looks up four views by id and stores
 * them in the activity's fields. It then gives the hint, back, previous and next views listeners
 * that forward each click to the activity's onClick. Each of those four clickable views is kept in
 * its own field so unbind can remove its listener. unbind nulls every reference it set and may be
 * called only once.
 */
package wukong.paradice.thric.ui.second;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wukong.paradice.thric.R;

public class GuessIdiomActivity_ViewBinding implements Unbinder {
  private GuessIdiomActivity target;

  /**
   * view2131296514, view2131296683, view2131296673 and view2131296637 hold the hint, back, pre and
   * next views respectively.
   */
  private View view2131296514;

  private View view2131296683;

  private View view2131296673;

  private View view2131296637;

  @UiThread
  public GuessIdiomActivity_ViewBinding(GuessIdiomActivity target) {
    // The window's decor view is the root searched for every id, so the activity's views must
    // already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessIdiomActivity_ViewBinding(final GuessIdiomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or the view has another type, and names
    // the field in the message.
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, wudong.small.inn.R.id.img, "field 'img'", ImageView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
    view = Utils.findRequiredView(source, wudong.small.inn.R.id.hint, "method 'onClick'");
    view2131296514 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, wudong.small.inn.R.id.qib_back, "method 'onClick'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, wudong.small.inn.R.id.pre, "method 'onClick'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, wudong.small.inn.R.id.next, "method 'onClick'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessIdiomActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.level = null;
    target.img = null;
    target.rvAnswer = null;
    target.rvChoose = null;

    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
