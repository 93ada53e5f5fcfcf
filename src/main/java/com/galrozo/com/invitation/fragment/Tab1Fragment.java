/*
 * Template picker tab: a horizontal checkList of categories from BtnModel.getData() chooses which
 * TemplateProvider list fills a three-column grid of TzModel items. Tapping a grid item records
 * childPos and calls showInterstitialAd; loadFeed posts openEditor, which opens PicEditorActivity
 * with the stored category and child positions once childPos has been set.
 */
package com.galrozo.com.invitation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrozo.com.invitation.util.TemplateProvider;
import com.galrozo.com.invitation.activity.PicEditorActivity;
import com.galrozo.com.invitation.ad.AdFragment;
import com.galrozo.com.invitation.adapter.Check1Adapter;
import com.galrozo.com.invitation.adapter.TypeChildAdapter;
import com.galrozo.com.invitation.decoration.GridSpaceItemDecoration;
import com.galrozo.com.invitation.entity.BtnModel;
import com.galrozo.com.invitation.entity.TzModel;
import com.qmuiteam.qmui.g.f_2;

import galrozo.com.invitation.R;

import java.util.List;

/**
 * @Description: 标签1
 */
public class Tab1Fragment extends AdFragment {

    private int childPos = -1;
    private List<TzModel> tzList;
    private Check1Adapter check1Adapter;
    private TypeChildAdapter typeChildAdapter;
    /**
     * Index of the tapped category, also sent as "pos"; its default of 0 matches the loadTzList(0)
     * made in initView.
     */
    private int categoryPos;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * Maps a category index to a template list: 0 to 5 each pick one TemplateProvider method, for
     * example cat 3 loads getDwTemplates. Any other value matches no case, so tzList keeps its
     * previous reference, which the clear above has just emptied.
     */
    private void loadTzList(int cat) {
        if (tzList != null) {
            tzList.clear();
        }

        switch (cat) {
            case 0:
                tzList = TemplateProvider.getBjTemplates();
                break;
            case 1:
                tzList = TemplateProvider.getBkTemplates();
                break;
            case 2:
                tzList = TemplateProvider.getDefaultTemplates();
                break;
            case 3:
                tzList = TemplateProvider.getDwTemplates();
                break;
            case 4:
                tzList = TemplateProvider.getRwTemplates();
                break;
            case 5:
                tzList = TemplateProvider.getXtTemplates();
                break;

        }

        typeChildAdapter.setList(tzList);
    }

    private void openEditor() {
        // -1 means no grid item has been tapped yet, so nothing opens.
        if (childPos != -1) {
            Intent intent = new Intent(mActivity, PicEditorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("pos", categoryPos);
            bundle.putInt("childpos", childPos);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void onCategoryClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        categoryPos = position;
        check1Adapter.selectPosition(position);
        loadTzList(position);
    }

    /**
     * Only stores the position; the editor is opened later by openEditor through loadFeed.
     */
    private void onChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        childPos = position;
        showInterstitialAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        checkList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        check1Adapter = new Check1Adapter(BtnModel.getData());
        checkList.setAdapter(check1Adapter);
        check1Adapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));

        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The decoration is given the same column count, 3, as the GridLayoutManager above.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, f_2.a(mContext, 14), f_2.a(mContext, 5)));
        typeChildAdapter = new TypeChildAdapter();
        rv.setAdapter(typeChildAdapter);
        typeChildAdapter.setOnItemClickListener((adapter, view, position) -> onChildClick(adapter, view, position));

        // Runs last because loadTzList calls typeChildAdapter.setList, and the adapter is created
        // just above.
        loadTzList(0);
    }

    @Override
    protected void loadFeed() {
        // Posting onto flFeed runs openEditor in a later pass of the main thread's message queue
        // instead of inside loadFeed.
        flFeed.post(() -> openEditor());
    }

}
