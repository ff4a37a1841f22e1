/*
 * Fills the three view fields of a FunnyActivity from its layout and clears them again in unbind.
 * No listeners are set here; the back button's click is handled in the activity's own init. Each
 * lookup throws when the id is missing or the view is of a different class.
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

public class FunnyActivity_ViewBinding implements Unbinder {
    private FunnyActivity target;

    @UiThread
    public FunnyActivity_ViewBinding(FunnyActivity target) {
        // The window's decor view is the search root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunnyActivity_ViewBinding(FunnyActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.qibBack = Utils.findRequiredViewAsType(source, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunnyActivity target = this.target;
        // Guards against a second unbind, since target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.topBar = null;
        target.qibBack = null;
    }
}
