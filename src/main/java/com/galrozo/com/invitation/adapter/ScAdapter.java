/*
 * Shows titled sections, each holding its own four-column grid of templates. convert sets the
 * section text, builds a fresh ImageAdapter for the inner RecyclerView, and fills it from
 * TemplateProvider based on the row's position. A tap in an inner grid goes to the listener with
 * both the section index and the tapped template's index.
 */
package com.galrozo.com.invitation.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrozo.com.invitation.util.TemplateProvider;
import com.galrozo.com.invitation.entity.TzModel;

import galrozo.com.invitation.R;

import java.util.List;

//二级嵌套
public class ScAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ScAdapter(List<String> data) {
        super(R.layout.item_rv, data);
    }

    private OnPositionSelectListener listener;

    @Override
    protected void convert(final BaseViewHolder holder, String s) {
        holder.setText(R.id.tv, s);
        RecyclerView rv = holder.getView(R.id.rv);
        // A new layout manager and inner adapter are created on every bind, replacing those from
        // the recycled row.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter<TzModel, BaseViewHolder> adapter = new ImageAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The section index is read at tap time, and the inner index comes from the grid.
                // For example, the third template in the second section gives (1, 2).
                listener.onItemSelected(holder.getAdapterPosition(), position);
            }
        });
        List<TzModel> templates;
        // The template list is chosen by the row's position, not by the section text s. Rows 0 to
        // 5 map to Bj, Bk, Default, Dw, Rw and Xt in that order.
        switch (holder.getAdapterPosition()) {
            case 0:
                templates = TemplateProvider.getBjTemplates();
                break;
            case 1:
                templates = TemplateProvider.getBkTemplates();
                break;
            case 2:
                templates = TemplateProvider.getDefaultTemplates();
                break;
            case 3:
                templates = TemplateProvider.getDwTemplates();
                break;
            case 4:
                templates = TemplateProvider.getRwTemplates();
                break;
            case 5:
                templates = TemplateProvider.getXtTemplates();
                break;
            default:
                // Rows past 5 leave the new inner adapter empty, so that section shows no
                // templates.
                return;
        }
        adapter.setList(templates);
    }

    public void setListener(OnPositionSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPositionSelectListener {
        void onItemSelected(int groupPosition, int position);
    }
}
