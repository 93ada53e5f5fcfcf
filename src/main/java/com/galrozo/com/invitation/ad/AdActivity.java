package com.galrozo.com.invitation.ad;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Base screen: sets getLayoutId() as the content, binds its views, then calls init(). showAd()
 * runs one ad step through AdSdkManager and then onAdClosed() once, whether the ad step succeeded
 * or not.
 */
public abstract class AdActivity extends FragmentActivity {
    protected Context mContext;
    protected AdActivity baseActivity;
    private Unbinder unbinder;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        baseActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    /**
     * The back key and the top bar's back button come here; it leaves the screen.
     */
    protected void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    protected void showAd() {
        AdSdkManager.init(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String message) {
                runOnUiThread(() -> onAdClosed());
            }

            @Override
            public void success() {
                runOnUiThread(() -> onAdClosed());
            }
        });
    }

    protected void onAdClosed() {
    }

    protected void showLoading(String message) {
        hideLoading();
        loading = ProgressDialog.show(this, null, message);
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }
}
