/*
 * Feeds a fixed list of fragments to a classic ViewPager, with optional page titles. getItem
 * returns the stored fragment instance itself, so each page is always the same object.
 */
package com.galrozo.com.invitation.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galrozo.com.invitation.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> list;

    public FragmentAdapter(@NonNull FragmentManager fm, ArrayList<BaseFragment> list) {
        super(fm);
        this.list = list;
        // A null list becomes an empty one, so getCount returns 0 and the pager shows no pages.
        if (list == null) {
            this.list = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    private ArrayList<String> titleList;

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        //标题数量与页面数量一致时才使用标题
        if (titleList != null && titleList.size() == list.size()) {
            // Titles are used only when there is exactly one per page; otherwise the superclass
            // default is returned.
            return titleList.get(position);
        }
        return super.getPageTitle(position);
    }
}
