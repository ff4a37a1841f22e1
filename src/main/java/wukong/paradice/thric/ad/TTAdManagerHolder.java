package wukong.paradice.thric.ad;

import wukong.paradice.thric.util.SpUtil;

/**
 * The personalised-recommendation switch, kept in SpUtil's preferences so it survives a restart.
 */
public class TTAdManagerHolder {
    private static final String NOTICE = "notice";

    /**
     * On until updateNotice first stores a value.
     */
    public static boolean getNoticeState() {
        return SpUtil.INSTANCE.getSp().getBoolean(NOTICE, true);
    }

    public static void updateNotice(boolean open) {
        SpUtil.INSTANCE.putBoolean(NOTICE, open);
    }
}
