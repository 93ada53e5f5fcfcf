/*
 * Shows strings as radio buttons, only one of them checked, decided by selectedPosition.
 */
package com.galrozo.com.invitation.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galrozo.com.invitation.R;

public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TypeAdapter() {
        super(R.layout.item_type);
    }
    private int selectedPosition = 0; // 默认选中第一项
    @Override
    protected void convert(BaseViewHolder helper, String s) {
        RadioButton radioButton = helper.getView(R.id.tvbg);
        radioButton.setText(s);

        // 设置选中状态
        boolean isSelected = getItemPosition(s) ==selectedPosition;
       radioButton.setChecked(isSelected);
    }

    // 设置选中项
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound, so the previously checked button is unchecked and the new one is
        // checked.
        notifyItemRangeChanged(0,getItemCount());
    }
}
