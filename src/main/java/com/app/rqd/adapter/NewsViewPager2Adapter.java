/*
 * Supplies a fixed list of ready-made fragments to a ViewPager2, returning the existing instance
 * for each page rather than building one.
 */
package com.app.rqd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class NewsViewPager2Adapter extends FragmentStateAdapter {
    private final List<Fragment> mFragmentList;

    public NewsViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> mFragmentList) {
        super(fragmentActivity);
        this.mFragmentList = mFragmentList;
    }

    @NonNull
    @Override
    public  Fragment createFragment(int position) {
        return mFragmentList.get(position);

    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }

    // 重写 ID 机制：以 Fragment 的 hashCode 作为条目 ID
    @Override
    public long getItemId(int position) {
        // The fragment's hash code as ID ties each page to its instance, not its index, so saved
        // state follows the fragment.
        return mFragmentList.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {//是否存在该 ID 对应的 Fragment
        // Scans the whole list, so an ID counts as present only while its fragment is still in it.
        for (Fragment fragment : mFragmentList) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
