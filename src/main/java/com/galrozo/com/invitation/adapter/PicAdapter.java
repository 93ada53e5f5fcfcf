/*
 * Shows items of type b in the item_draw_child layout, loading the value returned by picture.e()
 * with Glide into the img view.
 */
package com.galrozo.com.invitation.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hw.photomovie.e.b;

import galrozo.com.invitation.R;

public class PicAdapter extends BaseQuickAdapter<b, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder helper, b picture) {
        Glide.with(getContext()).load(picture.e()).into((ImageView) helper.getView(R.id.img));
    }

    protected PicAdapter() {
        super(R.layout.item_draw_child);
    }
}
