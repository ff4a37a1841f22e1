/*
 * Application entry point that sets up third-party libraries and the local database at startup. It
 * caches screen sizes and the sound and music preferences in static fields, and drives one shared
 * background-music player. The static helpers read context, instance and player, which only
 * onCreate assigns, so onCreate must finish before they run.
 */
package wukong.paradice.thric;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

import wukong.paradice.thric.ad.AdConfig;
import wukong.paradice.thric.util.RxHttpManager;
import wukong.paradice.thric.util.SQLdm;
import wukong.paradice.thric.util.Utils;

public class App extends Application {
    private static final String TAG = "APP";
    private static App instance;
    /**
     * Set in onCreate to the same object as instance and null until then.
     */
    private static App context;
    private static AsyncPlayer player;
    private static final String SETTING_NAME = "setting.xml";

    public static App getContext(){
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that dm.openDatabase and the later static helpers get a
        // non-null context.
        context = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        UMConfigure.preInit(this,
                AdConfig.UmengId,
                getString(R.string.channel));

        SQLdm dm = new SQLdm();
        dm.openDatabase(this.context);
        instance = this;
        realHeight = Utils.getScreenRealHeight(this);
        realWidth = Utils.getScreenRealWidth(this);
        width = Utils.getScreenWidth(this);
        height = Utils.getScreenHeight(this);
        // Loads isSound and isMusic before any screen can read them. The player is created last,
        // so playStart works only after onCreate returns.
        readSetting();
        player = new AsyncPlayer("App");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached so that classes in
        // secondary dex files can load before onCreate runs.
        MultiDex.install(this);
    }

    public final static int backgroud = 0;
    public final static int game = 1;

    public static float realHeight;
    public static float realWidth;
    public static float width;
    public static float height;

    public static boolean isMusic;//开启音乐/暂停播放
    public static boolean isSound;
    public static boolean isPlay;//正在播放该音乐/停止播放

    /**
     * Returns the path with a trailing slash, such as ".../files/album/", and creates the
     * directory the first time it is called.
     */
    public static String getAlbumDir() {
        String dir = context.getFilesDir() + "/album/";
        File file = new File(dir);
        if (!file.exists()) file.mkdirs();
        return dir;
    }

    public String getAudioPath() {
        return getExternalFilesDir("ringtones").getPath() + "/";
    }

    /**
     * Missing keys default to true, so on a first launch both sound and music are on.
     */
    public void readSetting() {
        final SharedPreferences sp = getSharedPreferences(SETTING_NAME, MODE_PRIVATE);
        isSound = sp.getBoolean("sound", true);
        isMusic = sp.getBoolean("music", true);
    }

    /**
     * Writes synchronously and returns commit's success flag. The static isSound and isMusic keep
     * their old values until readSetting runs again.
     */
    public boolean setSetting(boolean sound, boolean music) {
        final SharedPreferences sp = getSharedPreferences(SETTING_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("sound", sound);
        editor.putBoolean("music", music);
        return editor.commit();
    }

    /**
     * Type 0 (backgroud) plays bg_music. Every other value, including game, plays game_music, and
     * both tracks loop on the music stream. A track that is already playing is stopped first, so
     * only one plays at a time.
     */
    public static void playStart(int type) {
        if (isPlay) playStop();
        if (type == 0) {
            player.play(instance.getApplicationContext(),
                    Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.bg_music), true, AudioManager.STREAM_MUSIC);
        } else {
            player.play(instance.getApplicationContext(),
                    Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.game_music), true, AudioManager.STREAM_MUSIC);
        }
        isPlay = true;
    }

    /**
     * Acts only when isPlay is set, so repeated calls do nothing.
     */
    public static void playStop() {
        if (isPlay) {
            player.stop();
            isPlay = false;
        }
    }

    public void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(data);
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }

    public  void shareString(Context mContext,String msg){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,msg);
        // The new-task flag lets mContext be a non-Activity context such as this Application. The
        // chooser is titled with the app name.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(Intent.createChooser(intent,mContext.getString(R.string.app_name)));
    }
}
