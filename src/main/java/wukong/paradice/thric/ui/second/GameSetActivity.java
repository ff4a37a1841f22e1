/*
 * A settings screen for the game. It loads the same preference keys that GameActivity reads, shows
 * them through check images and text rows, and writes each change back to shared preferences at
 * once. The sound and first-move toggles flip a boolean, redraw the check image and store the new
 * value. The handicap and piece style rows open single-choice dialogs, and the chosen index is
 * stored as a string. Nothing is returned to GameActivity directly; it re-reads these keys in its
 * onResume.
 */
package wukong.paradice.thric.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import wukong.paradice.thric.R;
import wukong.paradice.thric.base.BaseActivity;
import wukong.paradice.thric.util.SpUtil;

public class GameSetActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.check1)
    ImageView checkYinxiao;
    @BindView(R.id.check3)
    ImageView checkXianzou;

    @BindView(R.id.tv3)
    TextView tvRangzi;
    @BindView(R.id.tv6)
    TextView tvStyle;

    private boolean mSoundEnable;
    private int mHandicapIndex;
    private boolean mComputerFlip;
    private int mPieceStyle;
    private int mAILevel;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_game_set;
    }

    public static void showSetting(Context mContext) {
        mContext.startActivity(new Intent(mContext, GameSetActivity.class));
    }

    @Override
    protected void init() {
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        loadDefaultConfig();
    }

    @OnClick({R.id.check1, R.id.check3, R.id.view2, R.id.view4})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.check1:
                mSoundEnable = !mSoundEnable;
                updateSoundEnable();
                // The value is stored as a boolean under the key that GameActivity reads, where a
                // missing value defaults to true.
                SpUtil.INSTANCE.putBoolean(getString(R.string.pref_sound_key), mSoundEnable);
                break;
            case R.id.check3:
                mComputerFlip = !mComputerFlip;
                updateComputerFlip();
                SpUtil.INSTANCE.putBoolean(getString(R.string.pref_who_first_key), mComputerFlip);
                break;
            case R.id.view2:
                showHandicapDialog();
                break;
            case R.id.view4:
                showPieceStyleDialog();
                break;
        }
    }

    private void showHandicapDialog() {
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(mContext);
        // The dialog opens with the currently stored choice already checked.
        builder.setTitle("先走让子")
                .setCheckedIndex(mHandicapIndex)
                .addItems(getResources().getStringArray(R.array.open_board_types), (di, mHandicapIndex) -> {
                    // The index is saved as a string because both loadDefaultConfig and
                    // GameActivity parse this key with Integer.parseInt.
                    SpUtil.INSTANCE.putString(getString(R.string.pref_handicap_key), String.valueOf(mHandicapIndex));
                    this.mHandicapIndex = mHandicapIndex;
                    updateHandicapIndex();
                    di.dismiss();
                }).show();
    }

    private void showPieceStyleDialog() {
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(mContext);
        builder.setTitle("棋子样式")
                .setCheckedIndex(mPieceStyle)
                .addItems(getResources().getStringArray(R.array.layout_piece_style), (di, mPieceStyle) -> {
                    // This follows the handicap dialog's pattern; GameActivity applies the stored
                    // style to the board in its onResume.
                    SpUtil.INSTANCE.putString(getString(R.string.pref_piece_style_key), String.valueOf(mPieceStyle));
                    this.mPieceStyle = mPieceStyle;
                    updatePieceStyle();
                    di.dismiss();
                }).show();
    }

    private void loadDefaultConfig() {
        // When a key is missing, the defaults are sound on, handicap 0, flip off, piece style 0
        // and level 0, the same defaults GameActivity uses.
        mSoundEnable = SpUtil.INSTANCE.getSp().getBoolean(getString(R.string.pref_sound_key), true);
        mHandicapIndex = Integer.parseInt(SpUtil.INSTANCE.getSp().getString(getString(R.string.pref_handicap_key), "0"));
        mComputerFlip = SpUtil.INSTANCE.getSp().getBoolean(getString(R.string.pref_who_first_key), false);
        mPieceStyle = Integer.parseInt(SpUtil.INSTANCE.getSp().getString(getString(R.string.pref_piece_style_key), "0"));
        mAILevel = Integer.parseInt(SpUtil.INSTANCE.getSp().getString(getString(R.string.pref_level_key), "0"));
        updateSoundEnable();
        updateComputerFlip();
        updateHandicapIndex();
        updatePieceStyle();
    }

    private void updateHandicapIndex() {
        // The stored index must lie within open_board_types; for example, index 1 shows that
        // array's second entry after the label.
        tvRangzi.setText("先走一方让子(重开局生效)：" + getResources().getStringArray(R.array.open_board_types)[mHandicapIndex]);
    }

    private void updatePieceStyle() {
        tvStyle.setText("棋子在棋盘中的样式：" + getResources().getStringArray(R.array.layout_piece_style)[mPieceStyle]);
    }

    private void updateSoundEnable() {
        if (mSoundEnable) {
            // Switching the background between the checked and unchecked images makes the
            // ImageView act as a checkbox.
            checkYinxiao.setBackgroundResource(R.mipmap.game_checked);
        } else {
            checkYinxiao.setBackgroundResource(R.mipmap.game_uncheck);
        }
    }

    private void updateComputerFlip() {
        if (mComputerFlip) {
            checkXianzou.setBackgroundResource(R.mipmap.game_checked);
        } else {
            checkXianzou.setBackgroundResource(R.mipmap.game_uncheck);
        }
    }

}
