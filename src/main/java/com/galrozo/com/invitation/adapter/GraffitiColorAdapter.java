/*
 * Shows color swatches, tinting each swatch view with its color value and showing a selection ring
 * only on the chosen swatch.
 */
package com.galrozo.com.invitation.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import galrozo.com.invitation.R;

import java.util.List;

public class GraffitiColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public GraffitiColorAdapter(List<Integer> list) {
        super(R.layout.item_graffiti_color, list);
        //默认选中第一个
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // riv_item1 is removed from layout on every row except the selected one.
        helper.setGone(R.id.riv_item1, getItemPosition(item) != selectedPosition);
        QMUIRadiusImageView imageView = helper.getView(R.id.riv_item2);
        // The Integer item is applied directly as the color filter, so items must be color ints.
        imageView.setColorFilter(item);
    }
}
