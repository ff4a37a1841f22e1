/*
 * Connects SingleGameActivity to its layout by setting its bannerView field to the FrameLayout
 * found under the given root, and clears that field again on unbind.
 */
package wukong.paradice.thric.game;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wukong.paradice.thric.R;

public class SingleGameActivity_ViewBinding implements Unbinder {

    private SingleGameActivity target;

    public SingleGameActivity_ViewBinding(SingleGameActivity target) {
        // With only the activity given, views are searched from its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SingleGameActivity_ViewBinding(SingleGameActivity target, View view) {
        this.target = target;

        target.bannerView = Utils.findRequiredViewAsType(view, wukong.paradice.thric.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SingleGameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
    }
}
