/*
 * Connects a FiveActivity to its views. The constructor looks up three required views by id and
 * stores the back button in the activity's qibBack field. It routes clicks on all three views to
 * the activity's single onClick, which tells them apart by the clicked view. Each clicked view is
 * also kept in a field here so unbind can detach its listener later. unbind may run only once, and
 * it clears both the activity field and the listeners.
 */
package wukong.paradice.thric.ui.second;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import wudong.small.inn.R;

public class FiveActivity_ViewBinding implements Unbinder {
    private FiveActivity target;

    private View view7f0901ab;
    private View view7f0901a7;
    private View view7f0901a8;

    @UiThread
    public FiveActivity_ViewBinding(FiveActivity target) {
        // With no explicit root, lookups search the window's decor view, so the activity's content
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FiveActivity_ViewBinding(final FiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so a layout without qib_back
        // fails at bind time rather than later in onClick.
        view = Utils.findRequiredView(source, R.id.qib_back, "field 'qibBack' and method 'onClick'");
        target.qibBack = Utils.castView(view, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
        view7f0901ab = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so rapid repeat taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
        view7f0901a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
        view7f0901a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FiveActivity target = this.target;
        // A second call to unbind is rejected with this exception, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qibBack = null;

        // Each anonymous listener holds target, so removing the listeners stops the views from
        // keeping the activity reachable.
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f0901a7.setOnClickListener(null);
        view7f0901a7 = null;
        view7f0901a8.setOnClickListener(null);
        view7f0901a8 = null;
    }
}
