/*
 * Shows filter icons and titles with a selection marker, starting with the first filter selected.
 */
package com.galrozo.com.invitation.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrozo.com.invitation.entity.FilterModel;

import galrozo.com.invitation.R;

import java.util.List;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {

    public FilterAdapter(List<FilterModel> models) {
        super(R.layout.item_filter, models);
        // The first filter is selected on creation, so its marker shows before any tap.
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel model) {
        helper.setImageResource(R.id.iv_item1, model.getIcon());
        helper.setText(R.id.tv_item, model.getTitle());
        // iv_item2 is the marker; it is visible only on the row whose index matches the selection.
        helper.setVisible(R.id.iv_item2, selectedPosition == getItemPosition(model));
    }
}
