/*
 * Shows the fixed list from TurnModel.getTurnModel() as icon and title rows, with the first row
 * selected at the start.
 */
package com.galrozo.com.invitation.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrozo.com.invitation.entity.TurnModel;

import galrozo.com.invitation.R;

public class TurnAdapter extends BaseCheckPositionAdapter<TurnModel, BaseViewHolder> {

    public TurnAdapter() {
        super(R.layout.item_turn, TurnModel.getTurnModel());
        //默认选中第一个
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, TurnModel model) {
        ImageView imageView = helper.getView(R.id.iv_item1);
        TextView textView = helper.getView(R.id.tv_item);
        imageView.setImageResource(model.getIcon());
        textView.setText(model.getTitle());
        // The selected row's icon tint and text are both #23B0FF, and every other row is white.
        int color = getItemPosition(model) == selectedPosition ? Color.parseColor("#23B0FF") : Color.WHITE;
        imageView.setColorFilter(color);
        textView.setTextColor(color);
    }
}
