/*
 * Connects a GameActivity to its layout. Four views are stored in the activity's fields. The
 * retract and restart menu items both send clicks to onViewClick, which switches on the view id.
 * Both menu views are kept here so unbind can remove their listeners. unbind clears the fields and
 * listeners and may run only once.
 */
package wukong.paradice.thric.ui.second;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wukong.paradice.thric.R;
import wukong.paradice.thric.view.game.GameBoardView;

public class GameActivity_ViewBinding implements Unbinder {
    private GameActivity target;

    private View view7f090153;
    private View view7f090152;

    @UiThread
    public GameActivity_ViewBinding(GameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameActivity_ViewBinding(final GameActivity target, View source) {
        this.target = target;

        View view;
        target.mGameBoard = Utils.findRequiredViewAsType(source, R.id.game_board, "field 'mGameBoard'", GameBoardView.class);
        target.mGameProgress = Utils.findRequiredViewAsType(source, R.id.game_progress, "field 'mGameProgress'", ProgressBar.class);
        // The top bar id comes from the wudong.small.inn R class, matching the activity's BindView
        // for this field. The other ids come from the app's own R class.
        target.topBar = Utils.findRequiredViewAsType(source, wudong.small.inn.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.menu_retract, "method 'onViewClick'");
        view7f090153 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so rapid repeat taps do not retract or restart twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_restart, "method 'onViewClick'");
        view7f090152 = view;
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
        GameActivity target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGameBoard = null;
        target.mGameProgress = null;
        target.topBar = null;
        target.bannerView = null;

        // Each anonymous listener holds target, so detaching the listeners lets the activity be
        // released once it is destroyed.
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
        view7f090152.setOnClickListener(null);
        view7f090152 = null;
    }
}
