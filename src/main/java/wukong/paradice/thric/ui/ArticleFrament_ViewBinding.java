/*
 * Butter Knife binding that fills ArticleFrament's three view fields from the inflated layout and
 * nulls them again on unbind.
 */
package wukong.paradice.thric.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import wudong.small.inn.R;

public class ArticleFrament_ViewBinding implements Unbinder {
  private ArticleFrament target;

  public ArticleFrament_ViewBinding(ArticleFrament target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.qtvMore = Utils.findRequiredViewAsType(source, wukong.paradice.thric.R.id.qtv_more, "field 'qtvMore'", QMUIAlphaTextView.class);
  }

  @Override
  public void unbind() {
    ArticleFrament target = this.target;
    // unbind works once. A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.flFeed = null;
    target.qtvMore = null;
  }
}
