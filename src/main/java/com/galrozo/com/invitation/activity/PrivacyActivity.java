/*
 * Reads the type extra, defaulting to 0, titles the screen, then fetches the text off the main
 * thread. init builds the query from channelId and type, and the address from
 * App.getPolicyBaseUrl() plus ApiConfig.getPolicyInfo. load turns the reply into the string to
 * show, which is posted back with runOnUiThread.
 */
package com.galrozo.com.invitation.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galrozo.com.invitation.App;
import com.galrozo.com.invitation.ad.AdActivity;
import com.galrozo.com.invitation.entity.ApiConfig;
import com.galrozo.com.invitation.entity.ChannelIdConfig;
import com.galrozo.com.invitation.entity.PolicyInfoModel;
import com.galrozo.com.invitation.entity.PolicyModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import galrozo.com.invitation.R;

import j.f.i.p;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1) as the policy service gives it
 * for this app's channel.
 */
public class PrivacyActivity extends AdActivity {

    /**
     * Callers pass 0 for the privacy policy or 1 for the agreement. Any other value shows the
     * policy title but is still sent to the service as given.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.o(type == 1 ? "用户协议" : "隐私政策");
        topBar.j().setOnClickListener(v -> onBackClick());
        TextView content = findViewById(R.id.tv_content);
        content.setText("加载中…");

        // A missing channel id is sent as an empty channelId value rather than left out.
        Integer channelId = ChannelIdConfig.getValue();
        Map<String, String> params = new HashMap<>();
        params.put("channelId", channelId == null ? "" : channelId.toString());
        params.put("type", String.valueOf(type));
        String url = App.getInstance().getPolicyBaseUrl() + ApiConfig.getPolicyInfo;
        // load runs on a plain thread, and only setText is posted back to the UI thread.
        new Thread(() -> {
            String text = load(url, params);
            runOnUiThread(() -> content.setText(text));
        }).start();
    }

    /** The policy text on a success code, else the service's message, else a load error. */
    private static String load(String url, Map<String, String> params) {
        try {
            PolicyInfoModel model = new Gson().fromJson(p.get(url, params), PolicyInfoModel.class);
            if (model == null) {
                return "加载失败";
            }
            // Success needs both SUCCESSCODE and a non-null obj; a success code with a null obj
            // falls through to the service message.
            if (model.getCode() == PolicyModel.SUCCESSCODE && model.getObj() != null) {
                return model.getObj().getPrivContent();
            }
            return model.getMsg();
        } catch (IOException e) {
            return "加载失败，请检查网络";
        } catch (JsonParseException e) {
            return "加载失败";
        }
    }
}
