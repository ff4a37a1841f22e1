/*
 * Exercises the Mine page opened as page 7 through the shared page helper. The
 * personalised-recommendation switch is judged by the resource its icon was created from, and its
 * state must carry over into a newly opened page. The page's links to the policy screen, the
 * filing lookup and the advice form are also followed. Every tap clicks and then idles the main
 * looper before the next started activity or toast is read.
 */
package wukong.paradice.thric.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.next;
import static wukong.paradice.thric.common.ScreenSupport.page;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wukong.paradice.thric.R;
import wukong.paradice.thric.common.PrivacyActivity;

/** The Mine page's switch and the screens it opens, advice included. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static int icon(MineFragment mine) {
        // Comparing the drawable's source resource id avoids comparing bitmaps; it matches one of
        // the two notice icons.
        return shadowOf(((ImageView) mine.getView().findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    /** Idling after a tap also re-arms ButterKnife's debounced clicks. */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theRecommendationSwitchFlipsIsStoredAndSurvivesARestart() {
        // The switch starts open, so the first tap closes it.
        MineFragment mine = page(7, MineFragment.class);
        assertEquals(R.mipmap.icon_set_notice_open, icon(mine));
        tap(mine.getView().findViewById(R.id.qib_user_notice));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(mine));

        // A second page call builds a new fragment, so its closed icon shows the setting was
        // stored rather than held by the first fragment.
        MineFragment again = page(7, MineFragment.class);
        assertEquals(R.mipmap.icon_set_notice_close, icon(again));
        tap(again.getView().findViewById(R.id.qib_user_notice));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(again));
    }

    @Test
    public void itsLinksOpenThePoliciesAdviceAndTheFilingLookupOfTheNumberShown() {
        MineFragment mine = page(7, MineFragment.class);
        int[] policies = {R.id.qib_private, R.id.qib_user};
        // The loop index doubles as the expected "type" extra: 0 for the privacy link, 1 for the
        // user link.
        for (int type = 0; type < 2; type++) {
            tap(mine.getView().findViewById(policies[type]));
            Intent policy = shadowOf(mine.requireActivity()).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
            assertEquals(type, policy.getIntExtra("type", -1));
        }

        TextView number = mine.getView().findViewById(R.id.tv_provider);
        tap(number);
        Intent lookup = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(ProviderActivity.class.getName(), lookup.getComponent().getClassName());
        // The lookup receives exactly the number text the page shows, as its "provider" extra.
        assertEquals(number.getText().toString(), lookup.getStringExtra("provider"));

        tap(mine.getView().findViewById(R.id.qib_advice));
        AdviceActivity advice = next(mine.requireActivity(), AdviceActivity.class);
        // Submitting an empty form only toasts and leaves the advice screen open.
        tap(advice.findViewById(R.id.btnSubmit));
        assertEquals("未输入反馈建议及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        ((EditText) advice.findViewById(R.id.edit_phone)).setText("13800000000");
        tap(advice.findViewById(R.id.btnSubmit));
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
    }
}
