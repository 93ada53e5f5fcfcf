package com.galrozo.com.invitation.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

import org.jetbrains.anko.b.a;

/**
 * A vertical category list (rv) and a horizontal strip (hs) are kept in step by scrolling and
 * tapping. Choosing an item opens PicEditorActivity.
 */
public final class ScFragment extends AdFragment {
    private HashMap viewCache;
    /**
     * Both are -1 until an item is chosen, then passed to the editor as "pos" and "childpos".
     */
    private int pos = -1;
    private int childPos = -1;
    private TypeAdapter typeAdapter = new TypeAdapter();

    /**
     * Static accessors the anonymous listeners below use to read and write these fields.
     */
    public static final int getChildPos(@NonNull ScFragment fragment) {
        return fragment.childPos;
    }

    public static final int getPos(@NonNull ScFragment fragment) {
        return fragment.pos;
    }

    public static final TypeAdapter getTypeAdapter(@NonNull ScFragment fragment) {
        return fragment.typeAdapter;
    }

    public static final void setChildPos(@NonNull ScFragment fragment, int value) {
        fragment.childPos = value;
    }

    public static final void setPos(@NonNull ScFragment fragment, int value) {
        fragment.pos = value;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sc;
    }

    @Override
    protected void initData() {
        // layoutManager belongs to rv and hsLayoutManager to hs. Both lists take
        // getCategoryNames(), so an index in one is the same category in the other.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        RecyclerView rv = (RecyclerView) this.findViewCache(com.galrozo.com.invitation.R.id.rv);
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        rv.setLayoutManager(layoutManager);
        ScAdapter adapter = new ScAdapter(TemplateProvider.getCategoryNames());
        rv = (RecyclerView) this.findViewCache(com.galrozo.com.invitation.R.id.rv);
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        rv.setAdapter(adapter);
        adapter.setListener(new ScAdapter.OnPositionSelectListener() {
            @Override
            public final void onItemSelected(int pos, int childPos) {
                ScFragment.setPos(ScFragment.this, pos);
                ScFragment.setChildPos(ScFragment.this, childPos);
                ScFragment fragment = ScFragment.this;
                // The keys must match what PicEditorActivity reads. Tab1Fragment sends the same
                // pair.
                Pair[] params = new Pair[]{TuplesKt.to("pos", getPos(ScFragment.this)), TuplesKt.to("childpos", getChildPos(ScFragment.this))};
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                a.c(activity, PicEditorActivity.class, params);
            }
        });
        // 0 is the horizontal orientation.
        LinearLayoutManager hsLayoutManager = new LinearLayoutManager(mActivity, 0, false);
        ((RecyclerView) ScFragment.this.findViewCache(com.galrozo.com.invitation.R.id.rv)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            // On every scroll state change, the first visible rv row becomes the selected hs item.
            // findFirstVisibleItemPosition gives -1 when no row is shown.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ((RecyclerView) ScFragment.this.findViewCache(com.galrozo.com.invitation.R.id.hs)).smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition());
                ScFragment.getTypeAdapter(ScFragment.this).setSelectedPosition(layoutManager.findFirstVisibleItemPosition());
                hsLayoutManager.scrollToPositionWithOffset(layoutManager.findFirstVisibleItemPosition(), 0);
            }
        });
        RecyclerView hs = (RecyclerView) ScFragment.this.findViewCache(com.galrozo.com.invitation.R.id.hs);
        Intrinsics.checkNotNullExpressionValue(hs, "hs");
        hs.setLayoutManager(hsLayoutManager);
        hs = (RecyclerView) ScFragment.this.findViewCache(com.galrozo.com.invitation.R.id.hs);
        Intrinsics.checkNotNullExpressionValue(hs, "hs");
        hs.setAdapter(ScFragment.this.typeAdapter);
        // Same source list as ScAdapter, keeping the indices aligned.
        ScFragment.this.typeAdapter.setList(TemplateProvider.getCategoryNames());
        ScFragment.this.typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Tapping a strip item puts that category at the top of rv, offset 0, and marks it
            // selected.
            @Override
            public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                ((RecyclerView) ScFragment.this.findViewCache(com.galrozo.com.invitation.R.id.rv)).scrollToPosition(position);
                layoutManager.scrollToPositionWithOffset(position, 0);
                getTypeAdapter(ScFragment.this).setSelectedPosition(position);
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
     * Returns null while getView() is null. A missing id caches null, which reads as a miss, so it
     * is looked up again.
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
