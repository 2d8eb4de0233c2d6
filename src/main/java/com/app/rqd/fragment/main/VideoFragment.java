/*
 * Shows a URL field, two play triggers and a history list backed by MySP. Playing typed text first
 * stores it with MySP.setData, then calls the adapter's setMList, then opens Activity_WebView. A
 * history row replays its URL without storing it again, and its delete button removes the stored
 * entry by position before calling setMList. Every change to MySP is followed by setMList, so the
 * list on screen is refreshed after each store or delete.
 */
package com.app.rqd.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.rqd.activity.Activity_WebView;
import com.app.rqd.adapter.Adapter_Main_VideoUrl;
import com.app.rqd.base.BaseFragment;
import com.app.rqd.entry.UrlEntry;
import com.app.rqd.utils.MySP;
import com.app.rqd.utils.Y_Toast;
import com.meldemex.resoullq.databinding.FragmentVideoBinding;

/**
 * Tab 4: type or paste a video URL and play it; every played URL is kept in a history list (MySP)
 * whose rows play again or delete.
 */
public class VideoFragment extends BaseFragment<FragmentVideoBinding> {

    private Adapter_Main_VideoUrl adapter;

    /**
     * The arguments bundle is empty, and initParams reads nothing from it.
     */
    public static VideoFragment newInstance() {
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected FragmentVideoBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentVideoBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    protected void initParams(Bundle bundle) {
    }

    @Override
    protected void initView() {
        FragmentVideoBinding binding = (FragmentVideoBinding) viewBinding;
        // Created here, before any click listener can fire, so playInput and the row callbacks
        // always find it set.
        adapter = new Adapter_Main_VideoUrl(mActivity);
        adapter.setonItemClick(new Adapter_Main_VideoUrl.onItemClick() {
            @Override
            public void onItemClick(int position, UrlEntry.DataDTO item) {
                play(item.getUrl());
            }

            @Override
            public void onDeleteClick(int position, UrlEntry.DataDTO item) {
                // Deletes by adapter position. This matches the stored entry only while the
                // adapter shows the stored list in the same order.
                MySP.DeleteUrlList(position);
                adapter.setMList();
            }
        });
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerList.setAdapter(adapter);
        adapter.setMList();
        // The play button and the search icon run the same code.
        binding.clickPlayer.setOnClickListener(v -> playInput());
        binding.imgSouSuo.setOnClickListener(v -> playInput());
    }

    private void playInput() {
        // Trimmed, so text of only spaces counts as empty. No check is made that the text is a
        // URL.
        String url = ((FragmentVideoBinding) viewBinding).etUrl.getText().toString().trim();
        if (url.isEmpty()) {
            Y_Toast.ToastOne("请输入视频地址");
            return;
        }
        // Stored and shown in the history before the player opens.
        MySP.setData(url);
        adapter.setMList();
        play(url);
    }

    private void play(String url) {
        Activity_WebView.newInstance(mActivity, url, "视频播放");
    }
}
