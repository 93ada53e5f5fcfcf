/*
 * Supplies a ViewPager2 with fragments from a list given at construction. createFragment returns
 * the stored instance at that index, and getItemCount is the list size.
 */
package com.galrozo.com.invitation.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galrozo.com.invitation.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter2 extends FragmentStateAdapter {
    private ArrayList<BaseFragment> list;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected FragmentAdapter2(Fragment fragment, ArrayList<BaseFragment> list) {
        super(fragment);
        // The list is kept as given, so changes the caller makes to it change what the pager
        // reads.
        this.list = list;
    }
}
