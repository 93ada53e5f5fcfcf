/*
 * Wires MineFragment's annotated fields and click handler. The constructor looks up each required
 * view by id in source, assigns the three fields, and gives the provider text and three other rows
 * a debouncing listener that forwards to target.viewClick. The four clicked views are kept in
 * fields so unbind can remove those listeners later.
 */
package com.galrozo.com.invitation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import galrozo.com.invitation.R;

public class MineFragment_ViewBinding implements Unbinder {
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // The provider text is both a bound field and a click target, so it is fetched once as a
        // plain View and then cast, and that same reference gets the listener.
        View view = Utils.findRequiredView(source, R.id.tv_provider, "field 'tvProvider' and method 'viewClick'");
        target.tvProvider = Utils.castView(view, R.id.tv_provider, "field 'tvProvider'", TextView.class);
        providerView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so quick double taps do not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
        adviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_private, "method 'viewClick'");
        privateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_user, "method 'viewClick'");
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    private View adviceView;
    private View privateView;
    private View providerView;
    private View userView;

    @Override
    public void unbind() {
        // Only the listeners are cleared here; the fields assigned on target keep their views.
        adviceView.setOnClickListener(null);
        privateView.setOnClickListener(null);
        providerView.setOnClickListener(null);
        userView.setOnClickListener(null);
    }
}
