/*
 * Shows TzModel templates as a grid, loading each getXpic value with Glide and showing ic_empty
 * until the load finishes.
 */
package com.galrozo.com.invitation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrozo.com.invitation.entity.TzModel;

import galrozo.com.invitation.R;

public class TypeChildAdapter extends BaseQuickAdapter<TzModel, BaseViewHolder> {

    public TypeChildAdapter() {
        super(R.layout.item_type_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, TzModel item) {
        Glide.with(getContext()).load(item.getXpic()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
    }
}
