/*
 * Home screen that hosts two child pages under a tab bar. initData first configures the
 * QMUITabSegment and adds two labelled tabs, then fills a QMUIViewPager with ScFragment and
 * WdqtFragment and links it to the segment. Views are found through findViewCache, a per-fragment
 * map from view id to View that onDestroyView empties so a recreated layout is searched afresh.
 */
package com.galrozo.com.invitation.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build.VERSION_CODES;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.galrozo.com.invitation.ad.AdFragment;
import com.galrozo.com.invitation.adapter.FragmentAdapter;
import com.galrozo.com.invitation.base.BaseFragment;
import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.a;
import com.qmuiteam.qmui.widget.tab.c;
import com.qmuiteam.qmui.widget.tab.e_2;

import galrozo.com.invitation.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeFragment extends AdFragment {
    private HashMap viewCache;

    private final void setupViewPager() {
        // Fragment order sets page order: ScFragment is page 0 and WdqtFragment page 1, the same
        // order in which setupTabSegment adds its tabs.
        ArrayList<BaseFragment> mFragments = new ArrayList<>();
        mFragments.add(new ScFragment());
        mFragments.add(new WdqtFragment());
        QMUIViewPager pager = (QMUIViewPager) this.findViewCache(com.galrozo.com.invitation.R.id.pager);
        pager.setAdapter(new FragmentAdapter(this.getChildFragmentManager(), mFragments));
        pager.setSwipeable(false);
        ((QMUITabSegment) this.findViewCache(com.galrozo.com.invitation.R.id.tabSegment)).M(pager, false);
    }

    private final void setupTabSegment() {
        QMUITabSegment tabSegment = (QMUITabSegment) this.findViewCache(com.galrozo.com.invitation.R.id.tabSegment);
        // The calls before the first label run once and apply to the builder for both builds; only
        // the label and the c and l calls are repeated before each a(mContext) call.
        c builder = tabSegment.G();
        builder.k(null, Typeface.DEFAULT_BOLD);
        builder.h(1.0F);
        builder.j(f_2.k(mContext, 18), f_2.k(mContext, 18));
        builder.b(Color.parseColor("#535353"), Color.parseColor("#F3436C"));
        builder.c(true);
        tabSegment.setIndicator(new e_2(f_2.a(this.getContext(), 2), false, true));
        builder.i("素材库");
        builder.c(false);
        builder.l(false);
        a firstTab = builder.a(mContext);
        builder.i("我的请帖");
        builder.c(false);
        builder.l(true);
        a secondTab = builder.a(mContext);
        // Tabs are added in page order, the material library tab first and the my-invitations tab
        // second.
        tabSegment.p(firstTab);
        tabSegment.p(secondTab);
        tabSegment.A();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @RequiresApi(
            api = VERSION_CODES.M
    )
    @Override
    protected void initData() {
        this.setupTabSegment();
        this.setupViewPager();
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
     * Returns the cached View for id and searches getView() on a miss; returns null while the
     * fragment has no view. A null lookup result is stored but reads back as a miss, so the next
     * call searches again.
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
