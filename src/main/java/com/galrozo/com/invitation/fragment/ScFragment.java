/*
 * Material library page with two linked lists over the same category names from TemplateProvider:
 * a vertical rv of categories through ScAdapter and a horizontal hs strip of labels through
 * typeAdapter. Scrolling rv moves and highlights the matching label in hs, tapping a label scrolls
 * rv to that category, and choosing an item in rv passes its category and child positions to
 * PicEditorActivity.
 */
package com.galrozo.com.invitation.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrozo.com.invitation.util.TemplateProvider;
import com.galrozo.com.invitation.activity.PicEditorActivity;
import com.galrozo.com.invitation.ad.AdFragment;
import com.galrozo.com.invitation.adapter.ScAdapter;
import com.galrozo.com.invitation.adapter.TypeAdapter;

import galrozo.com.invitation.R;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

import org.jetbrains.anko.b.a;

public final class ScFragment extends AdFragment {
    private HashMap viewCache;
    /**
     * Last selection reported by ScAdapter; -1 until an item is first chosen.
     */
    private int pos = -1;
    private int childPos = -1;
    private TypeAdapter typeAdapter = new TypeAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sc;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        RecyclerView rv = (RecyclerView) this.findViewCache(com.galrozo.com.invitation.R.id.rv);
        rv.setLayoutManager(layoutManager);
        ScAdapter adapter = new ScAdapter(TemplateProvider.getCategoryNames());
        rv.setAdapter(adapter);
        adapter.setListener(new ScAdapter.OnPositionSelectListener() {
            @Override
            public final void onItemSelected(int pos, int childPos) {
                ScFragment.this.pos = pos;
                ScFragment.this.childPos = childPos;
                // Both indexes go out as extras under the keys "pos" and "childpos", the same keys
                // Tab1Fragment puts in its bundle.
                Pair[] params = new Pair[]{TuplesKt.to("pos", pos), TuplesKt.to("childpos", childPos)};
                a.c(requireActivity(), PicEditorActivity.class, params);
            }
        });
        // Created before the scroll listener because the listener captures it; it is attached to
        // hs further down.
        LinearLayoutManager hsLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The first visible rv row index is used as a label index in hs, which holds because
            // both adapters take getCategoryNames. For example, when rv settles with category 4 at
            // the top, label 4 is selected and pinned to the strip's left edge with offset 0.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ((RecyclerView) findViewCache(com.galrozo.com.invitation.R.id.hs)).smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition());
                typeAdapter.setSelectedPosition(layoutManager.findFirstVisibleItemPosition());
                hsLayoutManager.scrollToPositionWithOffset(layoutManager.findFirstVisibleItemPosition(), 0);
            }
        });
        RecyclerView hs = (RecyclerView) this.findViewCache(com.galrozo.com.invitation.R.id.hs);
        hs.setLayoutManager(hsLayoutManager);
        hs.setAdapter(typeAdapter);
        typeAdapter.setList(TemplateProvider.getCategoryNames());
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                rv.scrollToPosition(position);
                // The offset of 0 puts the tapped category at the top of rv instead of just
                // bringing it into view.
                layoutManager.scrollToPositionWithOffset(position, 0);
                typeAdapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }

    }

    /**
     * Same lookup cache as HomeFragment's: misses search getView(), null is returned while there
     * is no view, and onDestroyView empties the map.
     */
    public View findViewCache(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
