/*
 * Profile page that shows an optional provider text read from a string resource and a feed ad in
 * flFeed, and sends four clickable rows through viewClick to the advice, privacy and provider
 * screens.
 */
package com.galrozo.com.invitation.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrozo.com.invitation.App;
import com.galrozo.com.invitation.activity.AdviceActivity;
import com.galrozo.com.invitation.activity.PrivacyActivity;
import com.galrozo.com.invitation.activity.ProviderActivity;
import com.galrozo.com.invitation.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import galrozo.com.invitation.R;

public class MineFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    /**
     * Stays empty until initView reads R.string.provider; viewClick decides on the value read
     * there.
     */
    private String provider = "";
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        provider = App.getInstance().getString(R.string.provider);
        if (TextUtils.isEmpty(provider)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(provider);
        }
        showFeedAd(flFeed);
    }

    @OnClick({R.id.qib_advice, R.id.qib_private,  R.id.qib_user,R.id.tv_provider})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(mContext, AdviceActivity.class));
                break;
            case R.id.qib_private:
                // The same activity serves two pages chosen by the int passed: 0 for the privacy
                // row, 1 for the user row.
                PrivacyActivity.start(mContext, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(mContext, 1);
                break;
            case R.id.tv_provider:
                // Shows a toast saying the filing number is empty instead of opening
                // ProviderActivity with a blank value.
                if (TextUtils.isEmpty(provider)) {
                    showToast("备案号为空");
                    return;
                }
                ProviderActivity.start(mContext, provider);
                break;
        }
    }
}
