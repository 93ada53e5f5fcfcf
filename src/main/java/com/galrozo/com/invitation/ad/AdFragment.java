package com.galrozo.com.invitation.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galrozo.com.invitation.base.BaseFragment;

/**
 * Page with ad steps. Each step goes through AdSdkManager and then runs its follow-up once,
 * whether the ad step succeeded or not: showInterstitialAd() then loadFeed(), showAd() then
 * loadData().
 */
public abstract class AdFragment extends BaseFragment {

    private void runAdStep(Runnable followUp) {
        AdSdkManager.init(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String message) {
                requireActivity().runOnUiThread(followUp);
            }

            @Override
            public void success() {
                requireActivity().runOnUiThread(followUp);
            }
        });
    }

    protected void showInterstitialAd() {
        runAdStep(this::loadFeed);
    }

    protected void showAd() {
        runAdStep(this::loadData);
    }

    /**
     * The ad service serves no feed ad here, so the container is hidden once the step is done.
     */
    protected void showFeedAd(FrameLayout container) {
        runAdStep(() -> container.setVisibility(View.GONE));
    }

    protected void loadFeed() {
    }

    protected void loadData() {
    }
}
