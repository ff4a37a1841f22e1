/*
 * Binds GuessShowActivity's list, top bar and back button by id when constructed. unbind nulls
 * those three fields and throws if called a second time.
 */
package wukong.paradice.thric.ui.second;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.R;

public class GuessShowActivity_ViewBinding implements Unbinder {
  private GuessShowActivity target;

  @UiThread
  public GuessShowActivity_ViewBinding(GuessShowActivity target) {
    // The decor view is the search root, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessShowActivity_ViewBinding(GuessShowActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field in the message, if the id is absent or the view has a
    // different type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.qibBack = Utils.findRequiredViewAsType(source, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.topBar = null;
    target.qibBack = null;
  }
}
