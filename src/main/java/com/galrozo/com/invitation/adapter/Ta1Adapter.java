/*
 * Shows saved works as images, loading each work's path with Glide and showing ic_empty until the
 * load finishes.
 */
package com.galrozo.com.invitation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrozo.com.invitation.entity.WorkModel;

import galrozo.com.invitation.R;

public class Ta1Adapter extends BaseQuickAdapter<WorkModel, BaseViewHolder> {

    public Ta1Adapter() {
        super(R.layout.item_article2);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkModel item) {
        Glide.with(getContext()).load(item.getPath()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
    }
}
