package wukong.paradice.thric.ad;

/**
 * UmengId is a placeholder app key for UMConfigure.preInit. With adDisable false the main screen
 * goes through AdManager, which shows no ad; vacation 2 asks it for the full-screen video.
 */
public class AdConfig {
    public static final String UmengId = "umeng-app-key";
    public static final boolean adDisable = false;
    public static final int vacation = 2;
}
