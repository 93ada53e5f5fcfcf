/*
 * Opened through start with a filing string; it titles the screen and puts that string into
 * tv_provider.
 */
package com.galrozo.com.invitation.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galrozo.com.invitation.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import galrozo.com.invitation.R;

/**
 * Shows the filing (备案) number it is started with.
 */
public class ProviderActivity extends AdActivity {

    /**
     * The extra key "provider" must match the key init reads back.
     */
    public static void start(Context context, String provider) {
        context.startActivity(new Intent(context, ProviderActivity.class).putExtra("provider", provider));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_provider;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.o("备案信息");
        topBar.j().setOnClickListener(v -> onBackClick());
        TextView tvProvider = findViewById(R.id.tv_provider);
        tvProvider.setText(getIntent().getStringExtra("provider"));
    }
}
