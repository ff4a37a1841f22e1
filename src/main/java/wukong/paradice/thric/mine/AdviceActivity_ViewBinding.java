/*
 * Wires AdviceActivity to its layout: the constructor looks up six views under the root, stores
 * them in the activity's fields, then hooks the submit button to onViewClick. unbind reverses both
 * steps by nulling the fields and removing the click listener, and it can run once per binder.
 */
package wukong.paradice.thric.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.R;

public class AdviceActivity_ViewBinding implements Unbinder {

    private AdviceActivity target;
    private View submitView;

    public AdviceActivity_ViewBinding(AdviceActivity target) {
        // Using the decor view as root means setContentView must have run before this binder is
        // built.
        this(target, target.getWindow().getDecorView());
    }

    public AdviceActivity_ViewBinding(AdviceActivity target, View view) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout lacking one of these views fails here rather than later.
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.editDes = Utils.findRequiredViewAsType(view, wukong.paradice.thric.R.id.edit_des, "field 'editDes'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(view, wukong.paradice.thric.R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.rgAdvice = Utils.findRequiredViewAsType(view, wukong.paradice.thric.R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        target.rbAdviceCheck = Utils.findRequiredViewAsType(view, wukong.paradice.thric.R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        target.rbQuestionCheck = Utils.findRequiredViewAsType(view, wukong.paradice.thric.R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
        view = Utils.findRequiredView(view, wukong.paradice.thric.R.id.btnSubmit, "method 'onViewClick'");
        submitView = view;
        // The debouncing listener ignores clicks that arrive while an earlier one is still being
        // handled, which guards submit against a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdviceActivity target = this.target;
        // A second unbind throws, because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.editDes = null;
        target.editPhone = null;
        target.rgAdvice = null;
        target.rbAdviceCheck = null;
        target.rbQuestionCheck = null;

        // Removing the listener drops the reference from the button back to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
