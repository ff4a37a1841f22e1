/*
 * Hosts a board game screen. It reads the game settings from shared preferences, sets up the
 * board's GameLogic with this activity as its callback, and then resumes the last saved position
 * or starts a new game. The logic calls back into this class to play sounds and show messages,
 * while the menu buttons restart the game or retract a move. Settings are re-read in onResume, so
 * changes made in GameSetActivity apply on return. The current position is saved in onDestroy and
 * restored on the next launch.
 */
package wukong.paradice.thric.ui.second;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.LinkedList;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.util.SpUtil;
import wukong.paradice.thric.view.game.GameBoardView;
import wukong.paradice.thric.view.game.GameConfig;
import wukong.paradice.thric.view.game.GameLogic;
import wukong.paradice.thric.view.game.IGameCallback;

public class GameActivity extends AdActivity implements IGameCallback {

    @BindView(R.id.game_board)
    GameBoardView mGameBoard;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.game_progress)
    ProgressBar mGameProgress;
    @BindView(wudong.small.inn.R.id.topBar)
    QMUITopBarLayout topBar;

    private int restartCount = 0;
    private int freeCount = 3;

    private GameLogic mGameLogic;

    private boolean mSoundEnable;
    private SoundPool mSoundPool;
    private LinkedList<Integer> mSoundList;
    /**
     * onResume reapplies level and piece style right away, but mHandicapIndex and mComputerFlip
     * only take effect at the next restart.
     */
    private int mHandicapIndex;
    private boolean mComputerFlip;
    private int mPieceStyle;
    private int mAILevel;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_game;
    }

    @Override
    protected void init() {

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        QMUIAlphaImageButton rightButton = topBar.addRightImageButton(R.mipmap.game_setting_icon, R.id.topbar_right_btn);
        rightButton.setColorFilter(Color.BLACK);
        rightButton.setOnClickListener(v -> {
            GameSetActivity.showSetting(mContext);

        });
        loadDefaultConfig();
        // Levels 0 through 4 each select a fixed title. Any other stored value leaves the top bar
        // title unset.
        if (mAILevel == 0) {
            topBar.setTitle("入门");
        } else if (mAILevel == 1) {
            topBar.setTitle("业余");
        } else if (mAILevel == 2) {
            topBar.setTitle("专业");
        } else if (mAILevel == 3) {
            topBar.setTitle("大师");
        } else if (mAILevel == 4) {
            topBar.setTitle("宗师");
        }
        // Sound setup runs before initGameLogic, so a sound requested during the first restart is
        // not dropped by the null check in postPlaySound.
        initSoundPool();
        initGameLogic();


    }

    @Override
    protected void adCloseCallBack() {
        // Runs when AdActivity's close hook fires. It discards the current game the same way the
        // menu restart does, using the current handicap and side settings.
        mGameLogic.restart(mComputerFlip, mHandicapIndex);
        showMessage(getString(R.string.new_game_started));
    }

    @OnClick({R.id.menu_restart, R.id.menu_retract})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.menu_restart:
                mGameLogic.restart(mComputerFlip, mHandicapIndex);
                showMessage(getString(R.string.new_game_started));
                break;
            case R.id.menu_retract:
                mGameLogic.retract();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the settings here picks up whatever GameSetActivity stored while this screen
        // was in the background.
        loadDefaultConfig();
        mGameLogic.setLevel(mAILevel);
        mGameBoard.setPieceTheme(mPieceStyle);
        mGameBoard.invalidate();
    }


    @Override
    public void postStartThink() {
    }

    @Override
    public void postEndThink() {
    }

    @Override
    protected void onDestroy() {
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        // The FEN is stored under the key that initGameLogic reads, so reopening the screen
        // continues this position. This runs before super.onDestroy, while mGameLogic is still
        // set.
        SpUtil.INSTANCE.putString("PREF_LAST_FEN", mGameLogic.getCurrentFen());
        super.onDestroy();
    }

    private void loadDefaultConfig() {
        mSoundEnable = SpUtil.INSTANCE.getSp().getBoolean(getString(R.string.pref_sound_key), true);
        // The numeric settings are stored as strings and parsed. A non-numeric stored value makes
        // parseInt throw NumberFormatException.
        mHandicapIndex = Integer.parseInt(SpUtil.INSTANCE.getSp().getString(getString(R.string.pref_handicap_key), "0"));
        mComputerFlip = SpUtil.INSTANCE.getSp().getBoolean(getString(R.string.pref_who_first_key), false);
        mPieceStyle = Integer.parseInt(SpUtil.INSTANCE.getSp().getString(getString(R.string.pref_piece_style_key), "0"));
        mAILevel = Integer.parseInt(SpUtil.INSTANCE.getSp().getString(getString(R.string.pref_level_key), "0"));
    }

    private void initSoundPool() {
        mSoundList = new LinkedList<>();
        // Allowing one stream per sound resource lets every sound overlap without one cutting
        // another off.
        int maxStreams = GameConfig.SOUND_RES_ARRAY.length;
        // SoundPool.Builder needs API 21. Older devices use the constructor on the music stream
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(maxStreams)
                    .build();
        } else {
            mSoundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        }
        // load returns one sample id per resource. Keeping the ids in array order lets
        // postPlaySound map a sound index to its sample.
        for (int res : GameConfig.SOUND_RES_ARRAY) {
            mSoundList.add(mSoundPool.load(this, res, 1));
        }
    }

    private void initGameLogic() {
        mGameLogic = mGameBoard.getGameLogic();
        mGameLogic.setCallback(this);
        mGameLogic.setLevel(mAILevel);
        mGameBoard.setPieceTheme(mPieceStyle);
        // 重开局或加载上一局
        String fen = SpUtil.INSTANCE.getSp().getString("PREF_LAST_FEN", "");
        // An empty or missing saved FEN means there is no previous game, so a fresh game with the
        // handicap starts. Otherwise the saved position is restored and the handicap is not used.
        if (TextUtils.isEmpty(fen)) {
            mGameLogic.restart(mComputerFlip, mHandicapIndex);
        } else {
            // 加载上局比赛
            showMessage(getString(R.string.load_last_game_finish));
            mGameLogic.restart(mComputerFlip, fen);
        }
    }

    @Override
    public void postPlaySound(int soundID) {
        if (mSoundPool == null || !mSoundEnable) {
            return;
        }
        // soundID is a position in SOUND_RES_ARRAY; for example, 2 plays the sample loaded from
        // the third resource. The sound plays at full left and right volume, priority 0, with no
        // loop and at normal rate.
        int soundIndex = mSoundList.get(soundID);
        mSoundPool.play(soundIndex, 1, 1, 0, 0, 1);
    }

    @Override
    public void postShowMessage(final String message) {
        // Because the message is posted to the UI thread, the game logic can call this method from
        // any thread.
        runOnUiThread(() -> showMessage(message));
    }

    private void showMessage(String text) {
        showNormalTip(topBar, text);
    }

    @Override
    public void postShowMessage(int id) {
        postShowMessage(getString(id));
    }

}
