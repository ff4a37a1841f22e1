/*
 * Asks for a name and, once something other than whitespace is entered, opens AskActivity with 1
 * and closes itself. The entered text is only checked and is not passed on.
 */
package wukong.paradice.thric.ui.second;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;

public class JumpActivity extends AdActivity {
    @BindView(wudong.small.inn.R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jump;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // trim makes input of only spaces count as empty, so the screen shows a short toast
            // and stays open.
            if (editDes.getText().toString().trim().isEmpty()) {
                Toast.makeText(mActivity, "未输入您的名字", Toast.LENGTH_SHORT).show();
                return;
            }
            AskActivity.startJump(mContext, 1);
            // Finishing after starting AskActivity takes this screen off the back stack, so Back
            // from there does not return here.
            finish();
        }
    }
}
