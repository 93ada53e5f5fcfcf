/*
 * Shows TzModel templates as a grid of local image resources, one per row.
 */
package com.galrozo.com.invitation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrozo.com.invitation.entity.TzModel;

import galrozo.com.invitation.R;

public class ImageAdapter extends BaseQuickAdapter<TzModel, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, TzModel tzModel) {
        // getXpic must return a drawable resource id, since it is set directly as an image
        // resource.
        helper.setImageResource(R.id.iv, tzModel.getXpic());
    }
}
