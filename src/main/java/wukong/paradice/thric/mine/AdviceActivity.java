/*
 * Feedback screen with a top bar and back button, a pair of radio buttons, and a submit button
 * that checks the description and phone fields before closing. init reads the bound fields, so it
 * depends on binding having filled them, and getContentViewId names the layout those ids come
 * from.
 */
package wukong.paradice.thric.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;

public class AdviceActivity extends AdActivity {

    @BindView(wudong.small.inn.R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;
    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;
    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;


    @Override
    protected void init() {
        topBar.setTitle("意见反馈").setTextColor(Color.WHITE);
        // The back button just finishes the activity, with no confirmation step.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_advice_check:
                        rbAdviceCheck.setChecked(true);
                        break;
                    case R.id.rb_question_check:
                        rbQuestionCheck.setChecked(true);
                        break;
                }
            }
        });

    }


    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        if (view.getId()==R.id.btnSubmit){
            String des = editDes.getText().toString();
            String phone = editPhone.getText().toString();
            // Submission is blocked only when both fields are blank after trimming, so one
            // non-blank field is enough. Example: description "  " and phone "" keep the screen
            // open with a toast, while description "" and phone "123" show the submitted toast and
            // finish.
            if (des.trim().isEmpty()&&phone.trim().isEmpty()){
                Toast.makeText(mActivity,"未输入反馈建议及联系方式",Toast.LENGTH_SHORT).show();
                return;
            }else{
                Toast.makeText(mActivity,"反馈已提交",Toast.LENGTH_SHORT).show();
                finish();
            }

        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advice;
    }
}
