/*
 * Shows music entries in which one row at a time can be selected. A tap on a row calls
 * onItemClick, which either clears the selection or moves it and tells the listener. convert
 * redraws the icon from selectedPosition and sets up the click handler.
 */
package com.galrozo.com.invitation.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.select.mediaplug.MusicModel;

import galrozo.com.invitation.R;

public class MusicAdapter extends BaseQuickAdapter<MusicModel, BaseViewHolder> {
    /**
     * Java default 0, so the first row shows as selected before any tap; -1 means none.
     */
    private int selectedPosition;

    private OnMusicSelectListener itemSelectListener;

    private void onItemClick(int position, MusicModel model, View view) {
        // Tapping the selected row again clears the selection and redraws all rows, but the
        // listener is not called.
        if (selectedPosition == position) {
            //取消
            selectedPosition = -1;
            notifyDataSetChanged();
        } else {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
            // Only the old and new rows are rebound, then the listener receives the newly chosen
            // model.
            notifyItemChanged(selectedPosition);
            if (itemSelectListener != null) {
                itemSelectListener.onMusicSelected(model);
            }
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, MusicModel model) {
        helper.setText(R.id.tv_item, model.getName());
        //统一处理选中
        ImageView imageView = helper.getView(R.id.iv_item1);
        int p = getItemPosition(model);
        imageView.setImageResource(p == selectedPosition ? R.mipmap.music_sel_iten_icon : R.mipmap.music_nor_item_icon);
        // The position is taken when the row is bound and captured by the click handler.
        helper.itemView.setOnClickListener(v -> onItemClick(p, model, v));
    }

    protected MusicAdapter() {
        super(R.layout.item_turn);
    }

    public void setOnMusicSelectListener(OnMusicSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface OnMusicSelectListener {
        void onMusicSelected(MusicModel music);
    }
}
