// Stand-in for the Pangle ad SDK's config (com.bytedance.sdk.openadsdk.TTAdConfig): keeps the builder's values.
package com.bytedance.sdk.openadsdk;

/**
 * Fields are public and build hands back the builder's own object, so setters called after build
 * still change that config.
 */
public class TTAdConfig {
    public String appId;
    public int[] directDownloadNetworkType = new int[0];
    public String data;
    public boolean useTextureView;
    public boolean allowShowNotify;
    public boolean debug;
    public boolean supportMultiProcess;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types.clone();
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder useTextureView(boolean use) {
            config.useTextureView = use;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
