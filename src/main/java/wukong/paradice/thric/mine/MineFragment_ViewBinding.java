/*
 * Binds MineFragment's four view fields from the fragment's root view and sends clicks on the
 * notice, advice, privacy and user entries to the single viewClick method. The four clickable
 * views are kept in fields so that unbind can remove their listeners after clearing the fragment's
 * fields. The only constructor takes an explicit root, so the caller must pass the fragment's
 * inflated view.
 */
package wukong.paradice.thric.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.R;

public class MineFragment_ViewBinding implements Unbinder {

    private MineFragment target;

    private View noticeView;
    private View adviceView;
    private View privateView;
    private View userView;

    public MineFragment_ViewBinding(MineFragment target, View view) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

        // The notice view is looked up once and used twice: it is cast into the qib_user_notice
        // field and kept as noticeView for its click listener. The cast throws if the view is not
        // an ImageView.
        View qib_user_notice = Utils.findRequiredView(view, wukong.paradice.thric.R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(qib_user_notice, wukong.paradice.thric.R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);

        noticeView = qib_user_notice;

        // All four listeners pass on the clicked view itself, so viewClick tells the entries apart
        // by view id.
        qib_user_notice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        target.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.tvProvider = Utils.findRequiredViewAsType(view, wukong.paradice.thric.R.id.tv_provider, "field 'tvProvider'", TextView.class);
        // clickView is reused for the three entries that only need a listener, and each one is
        // stored in its own field before the variable is reassigned.
        View clickView = Utils.findRequiredView(view, wukong.paradice.thric.R.id.qib_advice, "method 'viewClick'");
        adviceView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        clickView = Utils.findRequiredView(view, wukong.paradice.thric.R.id.qib_private, "method 'viewClick'");
        privateView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        clickView = Utils.findRequiredView(view, wukong.paradice.thric.R.id.qib_user, "method 'viewClick'");
        userView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran, and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.qib_user_notice = null;
        target.flFeed = null;
        target.tvProvider = null;

        noticeView.setOnClickListener(null);
        noticeView = null;
        adviceView.setOnClickListener(null);
        adviceView = null;
        privateView.setOnClickListener(null);
        privateView = null;
        userView.setOnClickListener(null);
        userView = null;
    }
}
