/*
 * Shows a scrolling list of 50 generated rows and a back button. initView styles the status bar,
 * offsets the toolbar and then builds the list, whose adapter holds the generated strings. A
 * half-second delayed call on a main-thread Handler reaches an empty hook. onDestroy clears that
 * Handler so the delayed call cannot run after the screen is gone.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.rqd.base.BaseActivity;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.databinding.ActivityCeshiBinding;

import java.util.ArrayList;
import java.util.List;

public class Activity_CeShi extends BaseActivity<ActivityCeshiBinding> {

    private RecyclerView mRecyclerView;


    /**
     * Bound to the main looper, so delayed tasks run on the UI thread, where views may be touched.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds labels numbered 1 to 50; for example, index 0 yields the label ending in " 1".
     */
    private List<String> getTestData() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            data.add("列表项 " + (i + 1));
        }
        return data;
    }
    private void initViews() {
        // Looks the list up by id rather than through binding, so the inflated layout must contain
        // a view with id recycler_view.
        mRecyclerView = findViewById(R.id.recycler_view);

        // 设置 RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new DemoAdapter(getTestData()));

        // 延迟初始化进度浮窗
        mHandler.postDelayed(this::initProgressFloatView, 500);
    }

    private void initProgressFloatView() {


    }
    public static void newInstance(Context context) {
        if (!FastClick.isFastClick()){  // 是否双击
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, Activity_CeShi.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickBack.setOnClickListener(v->{
            finish();
        });

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ViewUtils.topMaragin(Activity_CeShi.this, binding.toolbar);

        initViews();


    }

    @Override
    protected ActivityCeshiBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityCeshiBinding.inflate(layoutInflater);
    }


    /**
     * Caches the tv_item text view found in item_demo, so binding a row does not repeat the
     * lookup.
     */
    static class DemoViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        DemoViewHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
        }
    }
    /**
     * Keeps the list it is given without copying it, and row count and text come straight from
     * that list. Any change to the list must therefore be followed by notifying the adapter.
     */
    class DemoAdapter extends RecyclerView.Adapter<DemoViewHolder> {
        private List<String> mData;

        DemoAdapter(List<String> data) {
            mData = data;
        }

        @NonNull
        @Override
        public DemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, so the RecyclerView, not the inflater, adds the
            // row to the parent, while the parent still supplies the layout params.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_demo, parent, false);
            return new DemoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DemoViewHolder holder, int position) {
            holder.tvItem.setText(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除所有回调，防止内存泄漏
        mHandler.removeCallbacksAndMessages(null);
    }
    @Override
    protected void onResume() {
        super.onResume();


    }


}
