/*
 * Checks ad SDK start-up with the ADNotice preference's isOpen flag set to false. The success
 * callback must run exactly once and the manager must then report itself initialized. The config
 * the SDK keeps must carry personal_ads_type with the value "0".
 */
package com.galrozo.com.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galrozo.com.invitation.ad.AdSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdSdkManagerTest {

    @Test
    public void initFollowsTheNoticePreferenceAndReportsOnce() throws Exception {
        // Guards against an earlier init, which would make the success count below mean nothing.
        assertFalse(AdSdkManager.isInitialized());
        // commit, not apply, writes the flag to storage before init can read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit().putBoolean("isOpen", false).commit();
        AtomicInteger successes = new AtomicInteger();

        AdSdkManager.init(new TTAdSdk.Callback() {
            @Override
            public void success() {
                successes.incrementAndGet();
            }

            @Override
            public void fail(int code, String msg) {
                // A failure stops the test at once instead of leaving the count at zero.
                throw new AssertionError(msg);
            }
        });

        assertEquals(1, successes.get());
        assertTrue(AdSdkManager.isInitialized());
        // The SDK keeps its config in a static field, so it is read by reflection with get(null).
        Field config = TTAdSdk.class.getDeclaredField("config");
        config.setAccessible(true);
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", ((TTAdConfig) config.get(null)).data);
    }
}
