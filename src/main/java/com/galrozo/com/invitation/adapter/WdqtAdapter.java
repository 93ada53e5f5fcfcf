/*
 * Shows picked media in a grid whose first cell always shows the add icon, while later cells load
 * their media path with Glide.
 */
package com.galrozo.com.invitation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.doris.media.picker.model.MediaModel;

import galrozo.com.invitation.R;

public class WdqtAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public WdqtAdapter() {
        super(R.layout.item_wdqt);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel mediaModel) {
        int p = getItemPosition(mediaModel);
        ImageView imageView = helper.getView(R.id.iv);
        // Index 0 shows wdqt_add no matter what media item sits there.
        if (p == 0) {
            helper.setImageResource(R.id.iv, R.mipmap.wdqt_add);
        } else {
            Glide.with(getContext()).load(mediaModel.getPath()).into(imageView);
        }
    }
}
