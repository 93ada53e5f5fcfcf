/*
 * Binds EditscFragment's rv field to the R.id.rv view in the given root, as BaseFragment's
 * ButterKnife.bind call expects. unbind clears nothing, so rv keeps its view after unbinding.
 */
package com.galrozo.com.invitation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galrozo.com.invitation.R;

public class EditscFragment_ViewBinding implements Unbinder {
    @UiThread
    public EditscFragment_ViewBinding(EditscFragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
