/*
 * Hosts a chess game. initView finds the board and control views, gives the board its turn image
 * and timer labels, and applies the stored music and sound settings. onClick handles every control
 * button: start, pause and restart go to the board, and music and sound flip local flags and
 * button labels. Help and about pause the board and start it again when their dialog closes, and
 * exit finishes the activity.
 */
package wukong.paradice.thric.ui.second;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import wukong.paradice.thric.App;
import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.util.Utils;
import wukong.paradice.thric.view.AboutDialog;
import wukong.paradice.thric.view.HelpDialog;
import wukong.paradice.thric.view.chess.GameView;

public class ChessGameActivity extends AdActivity implements View.OnClickListener {
    private GameView gameView;

    private ImageView select_pieces; //选择棋子的图片
    private TextView timer; //每步走棋时间
    private TextView allTimer; //总时间

    private Button start; //开始
    private Button pause; //暂停
    private Button restart; //再来一个
    private Button music; //音乐
    private Button sound; //音效
    private Button help; //帮助
    private Button about; //关于
    private Button exit; //退出

    /**
     * Copied from App during setup and flipped by the buttons; they decide which label and action
     * each toggle applies next.
     */
    private boolean isMusic; //音乐标志
    private boolean isSound; //音效标志


    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        select_pieces = findViewById(R.id.select_pieces);
        timer = findViewById(R.id.timer);
        allTimer = findViewById(R.id.alltime);

        start = findViewById(R.id.start);
        pause = findViewById(R.id.pause);
        restart = findViewById(R.id.restart);
        music = findViewById(R.id.music);
        sound = findViewById(R.id.sound);
        help = findViewById(R.id.help);
        about = findViewById(R.id.about);
        exit = findViewById(R.id.exit);

        gameView = findViewById(R.id.game_view);

        // Registers this activity as the click listener for all eight buttons, which onClick tells
        // apart by view id.
        Utils.safeSeOnClickListener(this,
                start, pause, restart, music, sound, help, about, exit);

        gameView.setActivity(this);
        gameView.setPiecesSelectImg(select_pieces);//通过图片显示该谁走棋;
        gameView.setTimer(timer, allTimer, 60L);//传递进入每步走棋时间和总时间
        isSound = App.isSound;
        isMusic = App.isMusic;
        // The board's sound and the button label are set from the same flag, so they agree from
        // the start.
        if (!isSound) {
            Utils.safeSetText(sound, "音效：关");
            gameView.setSound(false);
        } else {
            Utils.safeSetText(sound, "音效：开");
            gameView.setSound(true);
        }
        // Playback is started or stopped here to match the flag, with the label set to the same
        // state.
        if (!isMusic) {
            Utils.safeSetText(music, "音乐：关");
            App.playStop();
        } else {
            Utils.safeSetText(music, "音乐：开");
            App.playStart(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                gameView.start(); //开始游戏
                break;
            case R.id.pause:
                gameView.pause(); //暂停游戏
                break;
            case R.id.restart:
                gameView.restart(); //重新来过
                break;
            case R.id.music:
                // Each press flips playback and the flag together, so the label always shows the
                // current state.
                if (isMusic) {
                    App.playStop(); //暂停音乐
                    isMusic = false;
                    Utils.safeSetText(music, "音乐：关");
                } else {
                    App.playStart(1); //播放音乐
                    isMusic = true;
                    Utils.safeSetText(music, "音乐：开");
                }
                break;
            case R.id.sound:
                if (isSound) {
                    gameView.setSound(false);
                    Utils.safeSetText(sound, "音效：关");
                    isSound = false;
                } else {
                    gameView.setSound(true);
                    Utils.safeSetText(sound, "音效：开");
                    isSound = true;
                }
                break;
            case R.id.help:
                // The board stays paused while the dialog is open and is started again when it is
                // dismissed, however the dialog closes.
                gameView.pause();
                HelpDialog.show(this , new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        gameView.start();
                    }
                });
                break;
            case R.id.about:
                gameView.pause();
                AboutDialog.show(this,new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        gameView.start();
                    }
                });
                break;
            case R.id.exit:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_game_chess;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
