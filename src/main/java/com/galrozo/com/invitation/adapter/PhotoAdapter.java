/*
 * Shows saved works as photos with titles, treating a work whose path is "0" as an add button.
 */
package com.galrozo.com.invitation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrozo.com.invitation.entity.WorkModel;

import galrozo.com.invitation.R;

public class PhotoAdapter extends BaseQuickAdapter<WorkModel, BaseViewHolder> {
    public PhotoAdapter() {
        super(R.layout.item_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkModel workModel) {
        // A path equal to "0" marks the add entry; any other path is loaded as an image.
        if (workModel.getPath().equals("0")) {
            // A recycled row may still be loading a photo and showing its title.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.img));
            helper.setImageResource(R.id.img, R.mipmap.album_btn_add);
            helper.setText(androidx.media.R.id.title, "");
        } else {
            helper.setText(androidx.media.R.id.title, workModel.getTitle());
            // Rows whose path is not "0" get their title and a Glide load of the path.
            Glide.with(getContext()).load(workModel.getPath()).into((ImageView) helper.getView(R.id.img));
        }
    }
}
