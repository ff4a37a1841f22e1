/*
 * Connects a GameSetActivity to its layout. The top bar and two text rows are stored in fields.
 * The two check images are stored and are also clickable, and two further rows are clickable only.
 * All four clickable views send clicks to onViewClick, which picks its action from the view id.
 * Each clickable view is kept in a field here so unbind can remove its listener. unbind clears
 * every field and may run only once.
 */
package wukong.paradice.thric.ui.second;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wukong.paradice.thric.R;

public class GameSetActivity_ViewBinding implements Unbinder {
    private GameSetActivity target;

    private View view7f090082;
    private View view7f090083;
    private View view7f09028f;
    private View view7f090290;

    @UiThread
    public GameSetActivity_ViewBinding(GameSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameSetActivity_ViewBinding(final GameSetActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // A view that is both a field and a click target needs only one lookup: castView checks
        // its class, and then the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.check1, "field 'checkYinxiao' and method 'onViewClick'");
        target.checkYinxiao = Utils.castView(view, R.id.check1, "field 'checkYinxiao'", ImageView.class);
        view7f090082 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap flips a toggle only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check3, "field 'checkXianzou' and method 'onViewClick'");
        target.checkXianzou = Utils.castView(view, R.id.check3, "field 'checkXianzou'", ImageView.class);
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These text rows are only filled with values; they get no listener here.
        target.tvRangzi = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvRangzi'", TextView.class);
        target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tvStyle'", TextView.class);
        // view2 and view4 are not stored in the activity; only the fields in this class keep them,
        // so that unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.view2, "method 'onViewClick'");
        view7f09028f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view4, "method 'onViewClick'");
        view7f090290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameSetActivity target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.checkYinxiao = null;
        target.checkXianzou = null;
        target.tvRangzi = null;
        target.tvStyle = null;

        // Each listener holds target, so detaching all four lets the views stop referencing the
        // activity.
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
        view7f090083.setOnClickListener(null);
        view7f090083 = null;
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
        view7f090290.setOnClickListener(null);
        view7f090290 = null;
    }
}
