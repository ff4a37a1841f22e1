/*
 * Assigns BrainsActivity's rv, topBar and qibBack from the given source view, or from the window's
 * decor view in the one-argument form, and clears them again in unbind.
 */
package wukong.paradice.thric.ui.second;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.R;

public class BrainsActivity_ViewBinding implements Unbinder {
    private BrainsActivity target;

    public BrainsActivity_ViewBinding(BrainsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrainsActivity_ViewBinding(BrainsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.qibBack = Utils.findRequiredViewAsType(source, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
    }

    /**
     * A second call throws because target is already null.
     */
    @Override
    public void unbind() {
        BrainsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.topBar = null;
        target.qibBack = null;
    }
}
