/*
 * Connects an AskActivity to its layout. The constructor looks up each view under the source view,
 * assigns it to the matching activity field, and then wires tvPre and tvNext to onViewClick.
 * unbind undoes all of this, so the activity and the views stop referring to each other.
 */
package wukong.paradice.thric.ui.second;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import wukong.paradice.thric.R;

public class AskActivity_ViewBinding implements Unbinder {
    private AskActivity target;

    private View tvPreView;
    private View tvNextView;

    /**
     * Uses the window's decor view as the source, so the lookup searches the whole activity
     * layout.
     */
    public AskActivity_ViewBinding(AskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AskActivity_ViewBinding(final AskActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so the layout and the fields must stay in step.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.optionA = Utils.findRequiredViewAsType(source, R.id.optionA, "field 'optionA'", QMUIAlphaTextView.class);
        target.optionB = Utils.findRequiredViewAsType(source, R.id.optionB, "field 'optionB'", QMUIAlphaTextView.class);
        target.optionC = Utils.findRequiredViewAsType(source, R.id.optionC, "field 'optionC'", QMUIAlphaTextView.class);
        target.optionD = Utils.findRequiredViewAsType(source, R.id.optionD, "field 'optionD'", QMUIAlphaTextView.class);
        target.img = Utils.findRequiredViewAsType(source, wudong.small.inn.R.id.img, "field 'img'", ImageView.class);
        target.update_right = Utils.findRequiredViewAsType(source, R.id.update_right, "field 'update_right'", TextView.class);
        target.update_wrong = Utils.findRequiredViewAsType(source, R.id.update_rong, "field 'update_wrong'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.qibBack = Utils.findRequiredViewAsType(source, wudong.small.inn.R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
        View view;
        // Both buttons share one handler, which tells them apart by view id; the debouncing
        // listener drops a click that comes right after another one.
        view = Utils.findRequiredView(source, R.id.tvPre, "method 'onViewClick'");
        tvPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClick'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Can run only once: a second call finds target null and throws. Nulling the fields and
     * detaching both listeners leaves no reference between the activity and its views.
     */
    @Override
    public void unbind() {
        AskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestion = null;
        target.optionA = null;
        target.optionB = null;
        target.optionC = null;
        target.optionD = null;
        target.img = null;
        target.update_right = null;
        target.update_wrong = null;
        target.bannerView = null;
        target.bannerView2 = null;
        target.cl = null;
        target.qibBack = null;

        tvPreView.setOnClickListener(null);
        tvPreView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
