/*
 * Shows a list of image sources, each loaded by Glide into the img view, with ic_empty displayed
 * until the load finishes.
 */
package com.galrozo.com.invitation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galrozo.com.invitation.R;

import java.util.List;

public class DrawChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DrawChildAdapter(List<String> data) {
        super(R.layout.item_draw_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
    }
}
