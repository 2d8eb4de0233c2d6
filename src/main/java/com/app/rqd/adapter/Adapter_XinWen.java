/*
 * Drives a news feed that mixes article rows with native ad rows, choosing the row kind from each
 * item's news type: 0 is a single-image article, 1 a three-image article, 2 an ad. setMList swaps
 * in a new list through a DiffUtil comparison keyed on title. onCreateViewHolder inflates the
 * layout for the type, and onBindViewHolder fills it, loading images with Glide and handing ad
 * rows to AddYuanSheng. Article taps go to the listener from setonItemClick. Ad rows leave through
 * removeAdView, called from either the ad's own close callback or the row's close button.
 */
package com.app.rqd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.app.rqd.ADInit;
import com.app.rqd.entry.EntryXinWen;
import com.app.rqd.utils.GlideRoundTransform;
import com.app.rqd.utils.LogE;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.m_taku.MTKinitAD;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_XinWen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<EntryXinWen.DataDTO> items = new ArrayList<>();
    Activity activity;

    // 定义布局类型常量
    private static final int News0 = 0;
    private static final int News1 = 1;
    private static final int News2 = 2;


    public Adapter_XinWen(Activity activity) {
        this.activity = activity;
    }

    /**
     * Attaches the tap handler to the row's itemClick view, capturing position and item at bind
     * time. The null check makes taps do nothing when no listener is set or it was cleared on
     * detach.
     */
    private void setItemClick(View itemView, int position, EntryXinWen.DataDTO item) {
        // 绑定点击事件
        ((LinearLayout) itemView.findViewById(R.id.itemClick)).setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(position, item);

            }
        });
    }


    /**
     * Binds a native ad row. It hides the row when the item has no ad object; otherwise it
     * attaches event and close listeners, renders the ad into the row's ATNativeAdView and resumes
     * it.
     */
    public void AddYuanSheng(ViewHolder2 holder2, EntryXinWen.DataDTO item,int position) {
        //需要判断一下  是否有广告
        if(item.getNativeAd() == null){

            LogE.LogE("广告  原生item item.nativeAd 是null ");
            holder2.itemLayout.setVisibility(View.GONE);
            return;
        }else{
            // Made visible again because a recycled holder may have been hidden for an earlier
            // item without an ad.
            holder2.itemLayout.setVisibility(View.VISIBLE);
            LogE.LogE("广告  原生item 开始展示 ");
        }

        //listener 广告交互回调
        item.getNativeAd().setNativeEventListener(new ATNativeEventListener() {
            //广告展示回调
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                LogE.LogE("广告  原生item  广告展示回调 ");
                // Each impression is reported with the fixed type "2", the home-list native
                // placement label, the current time in whole seconds, and the SDK's ad info.
                ADInit.APIAdUpload(MTKinitAD.getUpInfo("2","首页列表-原生",
                        Math.toIntExact(System.currentTimeMillis() / 1000) +"","",""
                        ,atAdInfo));

            }
            //广告点击回调
            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                LogE.LogE("广告  原生item  onAdClicked ");
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                LogE.LogE("广告  原生item  onAdVideoStart ");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                LogE.LogE("广告  原生item  onAdVideoEnd ");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                LogE.LogE("广告  原生item  onAdVideoProgress ");
            }
        });


        //广告 关闭回调监听
        item.getNativeAd().setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // Reads the adapter position when the close fires, not the bound one, because
                // earlier removals shift rows. NO_POSITION means the row is already leaving the
                // list, so removal is skipped.
                int currentPosition = holder2.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    removeAdView(currentPosition);//移除
                }
                LogE.LogE("广告  原生item  onAdCloseButtonClick ");
            }
        });

        try {
            // Template ads are rendered into the container before prepare; self-rendered ads go
            // straight to prepare. Any exception from these ad calls is logged and not rethrown,
            // leaving the row visible.
            if (!item.getNativeAd().isNativeExpress()) {
                LogE.LogE("广告  原生item  自渲染 ");
            }else {
                LogE.LogE("广告  原生item  模板渲染 ");
                item.getNativeAd().renderAdContainer(holder2.nativeAdView, null);
            }
            item.getNativeAd().prepare(holder2.nativeAdView, null);
            //广告可见时的生命周期
            item.getNativeAd().onResume();
        }catch (Exception e){
            LogE.LogCs("广告 原生报错  "+e.toString());
        }




    }



    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's news type decides the row kind, so any value outside 0 to 2 makes
        // onCreateViewHolder throw IllegalArgumentException.
        return items.get(position).getNewsType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case News0 :
                return new ViewHolder0(inflater.inflate(R.layout.item_news0, parent, false));
            case News1 :
                return new ViewHolder1(inflater.inflate(R.layout.item_news1, parent, false));
            case News2 :
                return new ViewHolder2(inflater.inflate(R.layout.item_news2, parent, false));
            default:
                throw new IllegalArgumentException("未定义的布局类型：" + viewType);
        }
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        EntryXinWen.DataDTO item = items.get(position);
        // Reading the holder's own type keeps the casts below matched to the layout that was
        // inflated for it.
        int viewType = holder.getItemViewType(); // 直接获取当前条目的类型，无需重复计算

        switch (viewType) {
            case News0 -> {
                ViewHolder0 holder0 = (ViewHolder0) holder;
                setItemClick(holder.itemView, position, item);
                holder0.titleText.setText(item.getTitle());
                holder0.sourceText.setText(item.getSource());

                // Images are centre-cropped, then rounded with radius 5, with a placeholder on
                // error. Glide is bound to the activity field, which must still be set.
                RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(items.get(position).getImagSrc())
                        .error(R.mipmap.ds);
                requestBuilder.transform(new CenterCrop(), new GlideRoundTransform(activity, 5)).into(holder0.image);
            }
            case News1 -> {
                ViewHolder1 holder1 = (ViewHolder1) holder;
                setItemClick(holder.itemView, position, item);
                holder1.titleText.setText(item.getTitle());
                holder1.sourceText.setText(item.getSource());


                // Three-image rows read images 0, 1 and 2 directly, so every type 1 item needs at
                // least three image entries.
                RequestBuilder<Drawable> requestBuilder1 = Glide.with(activity).load(items.get(position).getImages().get(0))
                        .error(R.mipmap.ds);
                requestBuilder1.transform(new CenterCrop(),new GlideRoundTransform(activity,5)).into(holder1.image1);
                RequestBuilder<Drawable> requestBuilder2 = Glide.with(activity).load(items.get(position).getImages().get(1))
                        .error(R.mipmap.ds);
                requestBuilder2.transform(new CenterCrop(),new GlideRoundTransform(activity,5)).into(holder1.image2);
                RequestBuilder<Drawable> requestBuilder3 = Glide.with(activity).load(items.get(position).getImages().get(2))
                        .error(R.mipmap.ds);
                requestBuilder3.transform(new CenterCrop(),new GlideRoundTransform(activity,5)).into(holder1.image3);


            }
            case News2 -> {
                ViewHolder2 holder2 = (ViewHolder2) holder;
                //本地新闻 原生
                AddYuanSheng(holder2,item,position);
                //关闭按钮
                holder2.closeButton.setOnClickListener(view -> {
                    // Same rule as the ad's close callback: the current adapter position is looked
                    // up at tap time, and removal is skipped while the row has no position.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        removeAdView(currentPosition);
                    }


                });
            }
        }
    }


    //viewHolder
    public static class ViewHolder0 extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView titleText;
        TextView sourceText;
        ImageView image;

        public ViewHolder0(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemClick);
            titleText = itemView.findViewById(R.id.title);
            sourceText = itemView.findViewById(R.id.source);
            image = itemView.findViewById(R.id.imagSrc);
        }
    }
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView titleText;
        TextView sourceText;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        public ViewHolder1(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemClick);
            titleText = itemView.findViewById(R.id.title);
            sourceText = itemView.findViewById(R.id.source);
            image1 = itemView.findViewById(R.id.img1);
            image2 = itemView.findViewById(R.id.img2);
            image3 = itemView.findViewById(R.id.img3);
        }
    }
    public static class ViewHolder2  extends RecyclerView.ViewHolder{
        LinearLayout itemLayout;
        ATNativeAdView nativeAdView;
        ImageView closeButton;
        /**
         * itemLayout is what AddYuanSheng hides for items without an ad; nativeAdView is the
         * container the ad is rendered and prepared into.
         */
        public ViewHolder2(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemClick);
            nativeAdView = itemView.findViewById(R.id.atNative);
            closeButton = itemView.findViewById(R.id.clickClose);
        }
    }



    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // 在适配器分离时释放资源
        this.activity = null;
        // With the listener cleared, taps on article rows fall through setItemClick's null check
        // and do nothing.
        this.onItemClick = null;
    }

    private onItemClick onItemClick;
    public interface onItemClick {
        void onItemClick(int position, EntryXinWen.DataDTO data);
    }
    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }



    /**
     * 关闭广告
     */
    public void removeAdView(int currentPosition) {
        // Removes by index and notifies only that row, so later rows shift up without a full
        // redraw. For example, closing position 3 of 10 leaves 9 rows, with the old row 4 now at
        // 3. The index must be in range, or List.remove throws.
        items.remove(currentPosition);
        notifyItemRemoved(currentPosition);
    }


    //设置集合
    public void setMList(List<EntryXinWen.DataDTO> newList) {
        // 计算新旧数据集的差异
        NewsDiffCallback diffCallback = new NewsDiffCallback(this.items, newList);
        // The diff is computed right away while this.items still holds the old rows. The callback
        // refers to this same list object, so clearing it first would make every row look newly
        // inserted.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        // 更新数据集
        this.items.clear();
        // Rows are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        this.items.addAll(newList);

        // 应用更新到界面
        diffResult.dispatchUpdatesTo(this);
        LogE.LogE("Adapter 数据量："+items.size());
    }

    /**
     * DiffUtil 回调实现
     */
    private static class NewsDiffCallback extends DiffUtil.Callback {
        private final List<EntryXinWen.DataDTO> oldList;
        private final List<EntryXinWen.DataDTO> newList;
        /**
         * Keeps references, not copies, so both lists must stay unchanged until calculateDiff
         * returns.
         */
        public NewsDiffCallback(List<EntryXinWen.DataDTO> oldList, List<EntryXinWen.DataDTO> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // 只要标题相同就认为是同一个条目
            EntryXinWen.DataDTO oldItem = oldList.get(oldItemPosition);
            EntryXinWen.DataDTO newItem = newList.get(newItemPosition);
            // Two rows count as the same item when their titles match, so distinct articles that
            // share a title are diffed as one row.
            return oldItem.getTitle().equals(newItem.getTitle());
        }



        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // 标题和链接都相同才认为内容相同
            EntryXinWen.DataDTO oldItem = oldList.get(oldItemPosition);
            EntryXinWen.DataDTO newItem = newList.get(newItemPosition);
            // Same-titled rows count as unchanged only when the url also matches. A new url under
            // the same title makes DiffUtil rebind that row in place.
            return oldItem.getTitle().equals(newItem.getTitle())
                    && oldItem.getUrl().equals(newItem.getUrl());
        }


    }




}
