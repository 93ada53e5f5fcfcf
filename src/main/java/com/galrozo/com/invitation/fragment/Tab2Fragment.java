/*
 * My-works tab: lists saved WorkModel rows from LitePal in a three-column grid, loading them in
 * initView and again on each onResume. Tapping a work stores it as selectedWork, and tapping qib1
 * runs a storage permission check that either sets pendingAction or shows an explanation dialog;
 * work taps and a passed check call showInterstitialAd, and loadFeed posts openWork, which acts on
 * what was stored and then clears both.
 */
package com.galrozo.com.invitation.fragment;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrozo.com.invitation.activity.MakeAlbumActivity;
import com.galrozo.com.invitation.activity.VideoPlayer;
import com.galrozo.com.invitation.ad.AdFragment;
import com.galrozo.com.invitation.adapter.Ta1Adapter;
import com.galrozo.com.invitation.decoration.GridSpaceItemDecoration;
import com.galrozo.com.invitation.entity.WorkModel;
import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.t;

import galrozo.com.invitation.R;

import java.util.List;

import org.litepal.LitePal;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib1)
    ImageView qib1;
    private Ta1Adapter workAdapter;
    /**
     * -1 means no pending action; 0 is set once the permission check passes and makes openWork
     * start MakeAlbumActivity.
     */
    private int pendingAction = -1;
    private WorkModel selectedWork;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    private void openWork() {
        // A pending action takes precedence over a selected work; both are reset afterwards so
        // each stored request is acted on once.
        if (pendingAction != -1) {
            startActivity(new Intent(getContext(), MakeAlbumActivity.class));
        } else {
            if (selectedWork != null) {
                VideoPlayer.start(requireContext(), selectedWork.getPath());
            }
        }

        selectedWork = null;
        pendingAction = -1;
    }

    private void onWorkClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedWork = workAdapter.getItem(position);
        showInterstitialAd();
    }

    private void grantStoragePermission(QMUIDialog dialog, int index) {
        t.l(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }

    private void checkPermission(View v) {
        // When t.d returns true the album flow is queued through pendingAction; otherwise a dialog
        // explains the storage permission, its first action only dismisses, and its second goes to
        // grantStoragePermission.
        if (t.d(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            pendingAction = 0;
            showInterstitialAd();
        } else {
            QMUIDialog.d_2 builder = new QMUIDialog.d_2(mContext);
            builder.u("使用该功能需要以下权限：");
            builder.B("存储权限/照片权限说明:在您使用上传图片、视频、音频和保存图片、视频、音频至手机的功能时，我们需要您的【存储权限】");
            builder.c("否", (dialog, index) -> dialog.dismiss());
            builder.c("是", (dialog, index) -> grantStoragePermission(dialog, index));
            builder.v();
        }
    }

    private void loadWorks() {
        // Ordered by id descending, so the row with the highest id appears first in the grid.
        List<WorkModel> data = LitePal.order("id desc").find(WorkModel.class);
        Log.d("89757", "loadData: " + data);
        workAdapter.setList(data);
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, f_2.a(mContext, 14), f_2.a(mContext, 16)));
        workAdapter = new Ta1Adapter();
        rv.setAdapter(workAdapter);
        workAdapter.setOnItemClickListener((adapter, view, position) -> onWorkClick(adapter, view, position));
        // The empty layout is set before the first load so an empty query result shows it.
        workAdapter.setEmptyView(R.layout.empty_view);
        loadWorks();
        qib1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(v);
            }
        });
    }

    @Override
    protected void loadFeed() {
        flFeed.post(() -> openWork());
    }

    @Override
    public void onResume() {
        // Reloading here makes works saved while another activity was in front appear on return.
        super.onResume();
        loadWorks();
    }
}
