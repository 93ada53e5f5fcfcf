/*
 * Shows a three-column grid of media found under App's image path. A placeholder cell at index 0
 * opens PicEditorActivity, and any other cell opens WdqtActivity with that item's path as
 * "imagepath". Loading starts from initWidgets or onLazyLoad only when t.d reports
 * MANAGE_EXTERNAL_STORAGE; otherwise the loading view shows its permission state. A RefreshEvent
 * reloads the grid after 500 ms. The EventBus registration made in initWidgets is undone in
 * onDestroyView, and views are reached through an id-keyed cache that is cleared at the same
 * point.
 */
package com.galrozo.com.invitation.fragment;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.doris.media.picker.b.a;
import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.widget.LoadingView;
import com.galrozo.com.invitation.App;
import com.galrozo.com.invitation.R;
import com.galrozo.com.invitation.activity.PicEditorActivity;
import com.galrozo.com.invitation.activity.WdqtActivity;
import com.galrozo.com.invitation.ad.AdFragment;
import com.galrozo.com.invitation.adapter.WdqtAdapter;
import com.galrozo.com.invitation.entity.RefreshEvent;

import d.c.a.t;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class WdqtFragment extends AdFragment {
    private HashMap viewCache;
    /**
     * Stays -1 until the first tap. Index 0 is the placeholder cell, not an image.
     */
    private int selectedPosition = -1;

    private WdqtAdapter adapter = new WdqtAdapter();
    private ArrayList<MediaModel> mediaList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return galrozo.com.invitation.R.layout.fragment_wdqt;
    }

    @Override
    protected void initWidgets() {
        // Registering here lets refreshMessage receive RefreshEvent. It is paired with unregister
        // in onDestroyView.
        EventBus.getDefault().register(this);
        ((RecyclerView) getCachedView(R.id.rv)).setLayoutManager(new GridLayoutManager(activity, 3));
        ((RecyclerView) getCachedView(R.id.rv)).setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedPosition = position;
                // Position 0 is the empty MediaModel that onMediaLoaded inserts, so it opens the
                // editor with no extras.
                if (selectedPosition == 0) {
                    org.jetbrains.anko.b.a.c(requireActivity(), PicEditorActivity.class, new Pair[0]);
                } else {
                    org.jetbrains.anko.b.a.c(requireActivity(), WdqtActivity.class, new Pair[]{TuplesKt.to("imagepath",
                            WdqtFragment.this.adapter.getItem(selectedPosition).getPath())});
                }
            }
        });
        //判断权限并读取
        if (t.d(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // Without permission the grid stays empty and the loading view shows its permission
            // state instead.
            loadImages();
        } else {
            ((LoadingView) getCachedView(R.id.loading_view)).showPermission();
        }
        //点击授权按钮
        ((LoadingView) getCachedView(R.id.loading_view)).setPermissionBtnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // This handler does not call loadImages itself. The grid is filled later by
                // onLazyLoad or a RefreshEvent.
                t.l(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        });
    }
    //刷新图片
    private final void loadImages() {
        String imgPath = App.getContext().getImgPath();
        // A new MediaCallback is created for each load. Its onMediaLoaded replaces the adapter's
        // list when invoked.
        a.h(activity, null, 0, 0, imgPath, new MediaCallback(), 14, null);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Shows the loading state first, which onMediaLoaded hides once a list arrives.
        if (t.d(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ((LoadingView) getCachedView(R.id.loading_view)).showLoading();
            loadImages();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cached views belong to the destroyed hierarchy, so they must be dropped before a
        // recreated view is looked up.
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Finds each id once and then reuses the view. It returns null, caching nothing, while the
     * fragment has no view. A null findViewById result is stored, but because get then returns
     * null, the id is looked up again on the next call.
     */
    public View getCachedView(int id) {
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


    /**
     * MAIN thread mode delivers the event on the main thread, where the loading dialog and the
     * post to rv must run. The reload then waits 500 ms on rv's queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshMessage(RefreshEvent event) {
        showLoading("加载中");
        ((RecyclerView) getCachedView(R.id.rv)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                loadImages();
                hideLoading();
            }

        }, 500L);
    }

    /**
     * A Kotlin Function1 of arity 1, set by super(1). invoke casts its argument to
     * ArrayList<MediaModel> and returns Unit.INSTANCE, as a Kotlin Unit function must.
     */
    class MediaCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object p1) {
            this.onMediaLoaded((ArrayList<MediaModel>) p1);
            return Unit.INSTANCE;
        }

        public final void onMediaLoaded(ArrayList<MediaModel> it) {
            ((LoadingView) getCachedView(R.id.loading_view)).hide();
            // mediaList and it are the same list, so the insert below is also what setList(it)
            // shows. Example: 5 loaded images give 6 cells, where cell 0 is the editor entry and
            // cell 3 holds the image first at index 2.
            mediaList = it;
            mediaList.add(0, new MediaModel());
            adapter.setList(it);
        }
        MediaCallback() {
            super(1);
        }
    }
}
