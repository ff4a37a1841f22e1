/*
 * Butter Knife binding for Page1Fragment's four views. fl_feed and rv come from one R class and
 * search and banner from the other, as the field annotations declare.
 */
package wukong.paradice.thric.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import wudong.small.inn.R;

public class Page1Fragment_ViewBinding implements Unbinder {
  private Page1Fragment target;

  public Page1Fragment_ViewBinding(Page1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, wukong.paradice.thric.R.id.search, "field 'search'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, wukong.paradice.thric.R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    Page1Fragment target = this.target;
    // unbind is single-use; calling it again throws because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeed = null;
    target.rv = null;
    target.search = null;
    target.banner = null;
  }
}
