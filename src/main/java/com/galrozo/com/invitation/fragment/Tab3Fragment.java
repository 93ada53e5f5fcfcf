/*
 * Shows a three-column grid of IconModel.getData() items through DrawChildAdapter, with a feed ad
 * placed in flFeed. A tap stores the tapped item in selectedPath. It then calls showAd() when
 * t.d(activity, MANAGE_EXTERNAL_STORAGE) returns true, and otherwise opens a two-button
 * QMUIDialog. selectedPath is the state shared between the tap and loadData: loadData posts
 * openImagePreview, which hands the stored path to the object from a.l() and then clears it.
 */
package com.galrozo.com.invitation.fragment;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.a;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrozo.com.invitation.ad.AdFragment;
import com.galrozo.com.invitation.adapter.DrawChildAdapter;
import com.galrozo.com.invitation.decoration.GridSpaceItemDecoration;
import com.galrozo.com.invitation.entity.IconModel;
import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.t;

import galrozo.com.invitation.R;

public class Tab3Fragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private DrawChildAdapter adapter;
    private String selectedPath;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // The first argument, 3, must match the GridLayoutManager span count above, or the spacing
        // will not line up with the columns.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, f_2.a(context, 14), f_2.a(context, 17)));
        // 设置适配器
        adapter = new DrawChildAdapter(null);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setList(IconModel.getData());
    }

    @Override
    protected void loadData() {
        // Posted rather than called directly, so the preview opens from the UI queue after the
        // current pass finishes.
        flFeed.post(this::openImagePreview);
    }

    private void openImagePreview() {
        // With no stored tap there is nothing to hand over, so the object from a.l() is not
        // created at all.
        if (selectedPath != null) {
            a preview = a.l();
            preview.F(requireContext());
            preview.G(selectedPath);
            preview.H(true);
            preview.I(true);
            preview.J();
        }

        // Cleared on every run, even when already null, so a later loadData with no new tap does
        // nothing.
        selectedPath = null;

    }

    private void requestStoragePermission(QMUIDialog dialog, int index) {
        t.l(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's items are path strings. The path stays stored even when the dialog below
        // is declined.
        selectedPath = this.adapter.getItem(position);

        if (t.d(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            showAd();
        } else {
            QMUIDialog.d_2 builder = new QMUIDialog.d_2(context);
            builder.u("使用该功能需要以下权限：");
            builder.B("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容");
            // "否" only dismisses. "是" goes to requestStoragePermission, which passes the same
            // permission to t.l and then dismisses.
            builder.c("否", (dialog, index) -> dialog.dismiss());
            builder.c("是", this::requestStoragePermission);
            builder.v();
        }
    }

}
