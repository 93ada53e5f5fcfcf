/*
 * Sets up the ad SDK once per process and reports readiness through a caller callback. init
 * reaches initSdk, which calls TTAdSdk.init only while the initialized flag is false. It then
 * always hands off to startSdkAndNotify, which either reports success at once or starts the SDK
 * and relays its result. The config is built at init time from the "ADNotice" preference, so later
 * changes to that preference do not reach an SDK that is already initialized.
 */
package com.galrozo.com.invitation.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galrozo.com.invitation.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkManager {
    /**
     * Set only from the return value of TTAdSdk.init; if init returns false, the next init call
     * tries again.
     */
    private static boolean initialized;

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConstants.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalAdsParam(isNoticeOpen()))
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题
                .supportMultiProcess(false) //是否支持多进程
                .build();
    }

    private static void initSdk(TTAdSdk.Callback callback) {
        if (!initialized) {
            // buildConfig runs here, so it reads isNoticeOpen only on a first or retried init.
            initialized = TTAdSdk.init(App.getContext(), buildConfig());
        }
        // Runs even when init returned false, so the SDK start result still reaches the caller.
        startSdkAndNotify(callback);
    }

    /**
     * A null callback is allowed: readiness is checked and start is still triggered, but no result
     * is reported.
     */
    private static void startSdkAndNotify(TTAdSdk.Callback callback) {
        if (TTAdSdk.isSdkReady()) {
            if (callback != null) {
                callback.success();
            }
        } else {
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String message) {
                    if (callback != null) {
                        callback.fail(code, message);
                    }
                }

                @Override
                public void success() {
                    if (callback != null) {
                        callback.success();
                    }
                }
            });
        }
    }

    /**
     * 获取SDK入口
     *
     * @return TTAdManager
     */
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * With open true, the result is [{"name":"personal_ads_type","value":"1"}]; with false, the
     * value is "0".
     */
    private static String buildPersonalAdsParam(boolean open) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", open ? "1" : "0");
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On a JSON error the config gets an empty data string instead of the parameter array.
            return "";
        }
    }

    public static boolean isNoticeOpen() {
        //先查询缓存里是否存在是否开启，默认为开启
        SharedPreferences preferences = App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        return preferences.getBoolean("isOpen", true);
    }

    public static void init(TTAdSdk.Callback callback) {
        initSdk(callback);
    }

    public static boolean isInitialized() {
        // True only when both our own init succeeded and the SDK reports that it is ready.
        return initialized && TTAdSdk.isSdkReady();
    }
}
