/*
 * Shows every typeface from TypefaceModel as a text row drawn in its own font, with one row
 * highlighted. setSelectedPosition stores the index and redraws all rows. convert then picks the
 * select_ty or unselect_ty background by comparing the holder position with it.
 */
package com.galrozo.com.invitation.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrozo.com.invitation.entity.TypefaceModel;

import galrozo.com.invitation.R;

public class TypefaceAdapter extends BaseQuickAdapter<TypefaceModel, BaseViewHolder> {
    private int selectedPosition = 0; // 默认选中第一项
    public TypefaceAdapter() {
        // The data comes from TypefaceModel.getTypefaces() once, at construction.
        super(R.layout.item_text, TypefaceModel.getTypefaces());
    }


    @Override
    protected void convert(BaseViewHolder helper, TypefaceModel typefaceModel) {
        TextView textView = helper.getView(R.id.tv);
        textView.setTypeface(typefaceModel.getTypeface());
        textView.setText(typefaceModel.getName());
        // 设置选中状态
        boolean isSelected = helper.getAdapterPosition() == selectedPosition;
        helper.setBackgroundResource(R.id.tv, isSelected ? R.drawable.select_ty : R.drawable.unselect_ty);
    }

    // 设置选中项
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is redrawn, since the previously highlighted row is not tracked.
        notifyDataSetChanged();
    }
}
