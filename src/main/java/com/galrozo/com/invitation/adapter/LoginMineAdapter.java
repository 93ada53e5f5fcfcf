/*
 * Shows a list of drawable resource ids, one image per row in item_login_mine.
 */
package com.galrozo.com.invitation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galrozo.com.invitation.R;

public class LoginMineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }

    protected LoginMineAdapter() {
        super(R.layout.item_login_mine);
    }
}
