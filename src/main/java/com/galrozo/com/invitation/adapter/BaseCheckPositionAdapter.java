/*
 * Base adapter that keeps one selected row index for subclasses to read in convert, and redraws
 * the rows affected when the selection moves.
 */
package com.galrozo.com.invitation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 封装了更新选中位置的 Adapter。调用{@link #selectPosition(int)}更新选中位置
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Starts at 0 by Java default; subclasses may set it in their constructor.
     */
    protected int selectedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 更新选中位置
     *
     * @return 选中位置是否发生改变
     */
    public boolean selectPosition(int position) {
        if (selectedPosition == position) {
            return false;
        }

        // With 3 items, position 3 fails the check against 2; negative positions are not rejected
        // here.
        if (position > getItemCount() - 1) {
            return false;
        }

        int oldSelectedPosition = selectedPosition;
        selectedPosition = position;
        // Both the old and the new row are rebound so each can redraw its selected state.
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(selectedPosition);
        return true;
    }
}
