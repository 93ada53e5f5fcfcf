/*
 * Binds each BtnModel's image and title into item_check1 and marks the title view as selected only
 * on the row at the inherited selected position.
 */
package com.galrozo.com.invitation.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrozo.com.invitation.entity.BtnModel;

import galrozo.com.invitation.R;

import java.util.List;

public class Check1Adapter extends BaseCheckPositionAdapter<BtnModel, BaseViewHolder> {
    public Check1Adapter(List<BtnModel> models) {
        super(R.layout.item_check1, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, BtnModel btnModel) {
        helper.setImageResource(R.id.img, btnModel.img);
        helper.setText(androidx.media.R.id.title, btnModel.title);
        // Selection is decided by the item's index in the data list, not by the holder position.
        boolean isSelected = selectedPosition == getItemPosition(btnModel);
        helper.getView(androidx.media.R.id.title).setSelected(isSelected);
    }
}
