/*
 * Covers the 我的 page: policy texts fetched over HTTP, the privacy dialog shown when MainActivity
 * starts, the filing-number entry and the feedback form. Before each test
 * AppTestSupport.noInternet() runs, a PolicyServer is started on a free port, and its base URL
 * goes into the policy.baseUrl system property. policyText() builds the PrivacyActivity the app
 * last asked to start and waits until its text leaves the "加载中…" placeholder. shipped() reads the
 * expected text from stubs/policy/texts.
 */
package com.galrozo.com.invitation.fragment;

import static com.galrozo.com.invitation.AppTestSupport.clickText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrozo.com.invitation.AppTestSupport;
import com.galrozo.com.invitation.activity.AdviceActivity;
import com.galrozo.com.invitation.activity.MainActivity;
import com.galrozo.com.invitation.activity.PrivacyActivity;
import com.galrozo.com.invitation.activity.ProviderActivity;
import com.galrozo.com.invitation.entity.ChannelIdConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import galrozo.com.invitation.R;
import policy.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private HttpServer server;
    private MainActivity main;

    @Before
    public void startPolicyService() throws Exception {
        AppTestSupport.noInternet();
        server = PolicyServer.start(0);
        // Port 0 lets the OS choose a free port. The resulting base URL is published before any
        // activity is started.
        System.setProperty("policy.baseUrl", PolicyServer.baseUrl(server));
    }

    @After
    public void stopPolicyService() {
        server.stop(0);
    }

    /** The launcher's screen after a tap on 我的. */
    private View mine() {
        // Stores the started activity in main, which startedFromMain reads, so mine() or an
        // explicit assignment to main must come first.
        main = AppTestSupport.startMain();
        View root = main.getWindow().getDecorView();
        clickText(root, "我的");
        return root;
    }

    private Activity startedFromMain(Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The text the policy screen the app started last shows once its request is answered. */
    private String policyText() throws InterruptedException {
        TextView content = startedFromMain(PrivacyActivity.class).findViewById(R.id.tv_content);
        // Polls up to 200 rounds of 25 ms (5 s), idling the looper each round so the reply can be
        // posted. If the reply never comes, the placeholder is returned and the caller's assertion
        // fails on it.
        for (int i = 0; i < 200 && "加载中…".contentEquals(content.getText()); i++) {
            Thread.sleep(25);
            AppTestSupport.idle();
        }
        return content.getText().toString();
    }

    private static String shipped(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/policy/texts", file)), StandardCharsets.UTF_8).trim();
    }

    @Test
    public void privacyPolicyAndAgreementShowTheChannelsTexts() throws Exception {
        // Under the default configuration the channel is 8. The privacy text must come from the 8
        // folder, while the agreement comes from default, because that channel has no agreement of
        // its own there.
        assertEquals(Integer.valueOf(8), ChannelIdConfig.getValue());
        View root = mine();
        clickText(root, "隐私政策");
        assertEquals(shipped("8/privacy.txt"), policyText());
        clickText(root, "用户协议");
        assertEquals(shipped("default/agreement.txt"), policyText());
    }

    @Test
    public void privacyDialogLinksOpenAgreementAndPolicy() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        String[] links = {"用户协议", "隐私政策"};
        // type runs 1 then 0: 《用户协议》 must start PrivacyActivity with type 1 and 《隐私政策》 with type
        // 0. Adding 1 to indexOf skips the opening bracket, so getSpans looks at the four
        // characters of the link name.
        for (int type = 1; type >= 0; type--) {
            int at = text.toString().indexOf("《" + links[1 - type] + "》") + 1;
            text.getSpans(at, at + 4, ClickableSpan.class)[0].onClick(message);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", -1));
        }
    }

    @Test
    @Config(qualifiers = "b+qaa") // values-b+qaa: an unlisted channel, no filing number
    public void unlistedChannelGetsServiceMessageAndNoFilingNumberShows() throws Exception {
        // Under this qualifier ChannelIdConfig yields null. The filing-number view is then GONE, a
        // click on it still shows the 备案号为空 toast, and the privacy request answers 未知渠道.
        assertNull(ChannelIdConfig.getValue());
        View root = mine();
        View provider = root.findViewById(R.id.tv_provider);
        assertEquals(View.GONE, provider.getVisibility());
        provider.performClick();
        assertEquals("备案号为空", ShadowToast.getTextOfLatestToast());
        clickText(root, "隐私政策");
        assertEquals("未知渠道", policyText());
    }

    @Test
    public void serviceDownShowsCachedReplyElseError() throws Exception {
        View root = mine();
        clickText(root, "隐私政策");
        String privacy = policyText();
        // After one successful load the server is stopped. Privacy must then show the earlier
        // reply again, while the agreement, never loaded before, must show the network error text.
        server.stop(0);
        clickText(root, "隐私政策");
        assertEquals(privacy, policyText());
        clickText(root, "用户协议");
        assertEquals("加载失败，请检查网络", policyText());
    }

    @Test
    public void filingNumberOpensProviderScreen() {
        View root = mine();
        String provider = main.getString(R.string.provider);
        clickText(root, provider);
        TextView shown = startedFromMain(ProviderActivity.class).findViewById(R.id.tv_provider);
        assertEquals(provider, shown.getText().toString());
    }

    @Test
    public void feedbackNeedsTextThenGoesToMailApp() {
        // Submitting with no text shows a toast and starts nothing. " 字太小 " is sent trimmed to
        // "字太小" as EXTRA_TEXT of an ACTION_SENDTO mailto: intent.
        clickText(mine(), "意见反馈");
        Activity advice = startedFromMain(AdviceActivity.class);
        clickText(advice.getWindow().getDecorView(), "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(advice).getNextStartedActivity());
        ((EditText) advice.findViewById(R.id.et_advice)).setText(" 字太小 ");
        clickText(advice.getWindow().getDecorView(), "提交");
        Intent mail = shadowOf(advice).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("字太小", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
