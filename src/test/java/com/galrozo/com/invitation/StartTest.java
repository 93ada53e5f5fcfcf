/*
 * Checks the main activity's first-start privacy dialog. Agreeing fills the five-tab pager,
 * initializes the ad SDK and stores LuckyPrivacy's first flag as false, so a second start opens no
 * new dialog. Declining finishes the activity, leaves the pager empty and writes no flag.
 */
package com.galrozo.com.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galrozo.com.invitation.activity.MainActivity;
import com.galrozo.com.invitation.ad.AdSdkManager;
import com.galrozo.com.invitation.view.PrivacyDialog;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import galrozo.com.invitation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAgreeShowsMainScreenAndIsRemembered() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        // Before agreeing, the pager has no adapter, so no tab content is built.
        assertNull(((QMUIViewPager) activity.findViewById(R.id.pager)).getAdapter());

        privacy.findViewById(R.id.yes).performClick();
        AppTestSupport.idle();

        // After the click and idle, the pager holds five pages, one for each tab label checked
        // below.
        assertEquals(5, ((QMUIViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        View root = activity.getWindow().getDecorView();
        for (String tab : new String[]{"首页", "模板", "相册", "壁纸", "我的"}) {
            assertNotNull(tab, AppTestSupport.findByText(root, tab));
        }
        assertTrue(AdSdkManager.isInitialized());
        // The default is true, so false proves the answer was written.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("first", true));

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest dialog is still the first one, so the second start opened none.
        assertEquals(privacy, ShadowDialog.getLatestDialog());
        assertNotNull(((QMUIViewPager) second.findViewById(R.id.pager)).getAdapter());
    }

    @Test
    public void firstStartDisagreeClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No idle is needed, because finishing is already requested within the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();

        assertTrue(activity.isFinishing());
        assertNull(((QMUIViewPager) activity.findViewById(R.id.pager)).getAdapter());
        // The default true comes back, so declining wrote nothing.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("first", true));
    }
}
