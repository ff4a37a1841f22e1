/*
 * Finds the four views ProviderActivity needs in a root view and stores them in its fields, then
 * clears those fields on unbind. topBar's id comes from the imported R class, and the other three
 * use the app's own R.
 */
package wukong.paradice.thric.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.R;

public class ProviderActivity_ViewBinding implements Unbinder {
  private ProviderActivity target;

  public ProviderActivity_ViewBinding(ProviderActivity target) {
    // With no view given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ProviderActivity_ViewBinding(ProviderActivity target, View source) {
    this.target = target;

    // Butter Knife throws if a required view is absent or has a different type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.result = Utils.findRequiredViewAsType(source, wukong.paradice.thric.R.id.result, "field 'result'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, wukong.paradice.thric.R.id.search, "field 'search'", EditText.class);
    target.qibSearch = Utils.findRequiredViewAsType(source, wukong.paradice.thric.R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
    ProviderActivity target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.result = null;
    target.search = null;
    target.qibSearch = null;
  }
}
