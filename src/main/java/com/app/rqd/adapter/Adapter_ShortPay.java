/*
 * Drives a mixed feed of content records and native ad slots in one RecyclerView, choosing each
 * row's layout from the record's type field. getItemViewType returns that type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder either fills a content card or hands an ad
 * row to AddYuanSheng. setMList diffs the new records against the current ones before copying them
 * in. removeAdView drops a single row when an ad is closed, and the click listener is released
 * when the adapter leaves its RecyclerView.
 */
package com.app.rqd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.app.rqd.ADInit;
import com.app.rqd.entry.Entry_ShortPayList;
import com.app.rqd.utils.GlideRoundTransform;
import com.app.rqd.utils.LogE;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.m_taku.MTKinitAD;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShortPay extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setMList copies into this same list rather than replacing it, so the
     * diff callback and the adapter work on one object.
     */
    List<Entry_ShortPayList.DataDTO.RecordsDTO> items;
    Activity activity;

    public Adapter_ShortPay(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type must be Item0, Item1 or Item2; any other value makes onCreateViewHolder throw
        // IllegalArgumentException.
        return items.get(position).getType();
    }

    /**
     * Holder for Item0 cards: the clickable container and the name, category, corner mark and
     * cover views.
     */
    public static class ViewHolder0 extends RecyclerView.ViewHolder {
        ConstraintLayout itemLayout;
        TextView nameText, typeText, cornerMarkText;
        ImageView coverImage;

        public ViewHolder0(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemClick);
            cornerMarkText = itemView.findViewById(R.id.item_tv_drama_corner_mark);
            nameText = itemView.findViewById(R.id.item_name);
            typeText = itemView.findViewById(R.id.item_type);
            coverImage = itemView.findViewById(R.id.item_iv_cover);
        }
    }


    /**
     * Holder for Item1 rows: a container, title and source texts, and three image views.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        // 布局1的组件引用
        LinearLayout itemLayout;
        TextView titleText, sourceText;
        ImageView image1, image2, image3;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            // 在此初始化布局1的组件
            itemLayout = itemView.findViewById(R.id.itemClick);
            titleText = itemView.findViewById(R.id.title);
            sourceText = itemView.findViewById(R.id.source);
            image1 = itemView.findViewById(R.id.img1);
            image2 = itemView.findViewById(R.id.img2);
            image3 = itemView.findViewById(R.id.img3);
        }
    }

    // 布局2的ViewHolder类
    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        // 布局2的组件引用
        LinearLayout itemLayout;
        /**
         * Container that AddYuanSheng renders or binds the native ad into.
         */
        ATNativeAdView nativeAdView;
        ImageView closeButton;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            // 在此初始化布局2的组件
            itemLayout = itemView.findViewById(R.id.itemClick);
            nativeAdView = itemView.findViewById(R.id.atNative);
            closeButton = itemView.findViewById(R.id.clickClose);
        }
    }

    /**
     * calculateDiff runs at once and reads items as the old list, so it must finish before the
     * clear below. Running it afterwards would diff against an empty list and report every row as
     * inserted.
     */
    public void setMList(List<Entry_ShortPayList.DataDTO.RecordsDTO> newItems) {

        //设置回调，对比是否相同
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new NewsDiffCallback(items, newItems));
        // 清空原来数据
        items.clear();
        //添加新的数据
        items.addAll(newItems);
        //便捷的更新adapter
        diffResult.dispatchUpdatesTo(this);
        LogE.LogE("Adapter 数据量：" + items.size());
    }

    //集合数据对比
    private static class NewsDiffCallback extends DiffUtil.Callback {

        private final List<Entry_ShortPayList.DataDTO.RecordsDTO> oldList;
        private final List<Entry_ShortPayList.DataDTO.RecordsDTO> newList;

        public NewsDiffCallback(List<Entry_ShortPayList.DataDTO.RecordsDTO> oldList, List<Entry_ShortPayList.DataDTO.RecordsDTO> newList) {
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
            // 判断是不是同一条数据，可以使用id判断
            Entry_ShortPayList.DataDTO.RecordsDTO oldNews = oldList.get(oldItemPosition);
            Entry_ShortPayList.DataDTO.RecordsDTO newNews = newList.get(newItemPosition);
            // Two records are the same row when their ids are equal; a null id on the old record
            // throws NullPointerException.
            return oldNews.getId().equals(newNews.getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // 内容是否相同，同样按id判断
            Entry_ShortPayList.DataDTO.RecordsDTO oldNews = oldList.get(oldItemPosition);
            Entry_ShortPayList.DataDTO.RecordsDTO newNews = newList.get(newItemPosition);
            // Contents also compare by id only, so a record whose name or cover changes but keeps
            // its id counts as unchanged, and the diff doesn't rebind its row.
            return oldNews.getId().equals(newNews.getId());
        }

    }


    private onItemClick onItemClick;

    public interface onItemClick {
        void onItemClick(int position, Entry_ShortPayList.DataDTO.RecordsDTO item);
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    ;

    /**
     * Reports the bind-time position and record; the null check lets a click arrive after
     * onDetachedFromRecyclerView has cleared the listener.
     */
    private void setItemClick(View itemView, int position, Entry_ShortPayList.DataDTO.RecordsDTO item) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position, item);
                }
            }
        });
    }

    /**
     * Binds one ad row. With no native ad the row is hidden and nothing else runs. Otherwise it
     * attaches an impression listener and a close listener, then binds the ad into nativeAdView.
     * The position argument isn't read; the close handler takes the holder's live position
     * instead.
     */
    public void AddYuanSheng(ViewHolder2 holder, Entry_ShortPayList.DataDTO.RecordsDTO item, int position) {
        if (item.getNativeAd() == null) {
            LogE.LogE("广告  原生item item.nativeAd 是null ");
            holder.itemLayout.setVisibility(View.GONE);
            return;
        }
        // Set back to visible because a recycled holder may still be hidden from an earlier row
        // that had no ad.
        holder.itemLayout.setVisibility(View.VISIBLE);
        LogE.LogE("广告  原生item 开始展示 ");


        item.getNativeAd().setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                LogE.LogE("广告  原生item  广告展示回调 ");

                // Each impression sends an upload built with the current Unix time in seconds;
                // Math.toIntExact throws ArithmeticException once that value no longer fits in an
                // int.
                ADInit.APIAdUpload(
                        MTKinitAD.getUpInfo(
                                "2",
                                "首页列表-原生",
                                "" + Math.toIntExact(System.currentTimeMillis() / 1000),
                                "",
                                "",
                                atAdInfo
                        )
                );
            }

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

        item.getNativeAd().setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // Reads the position at click time, since earlier removals shift rows after bind.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    removeAdView(adapterPosition);
                }
                LogE.LogE("广告  原生item  onAdCloseButtonClick ");
            }
        });

        try {

            // A template ad first hands the container to the SDK through renderAdContainer; both
            // kinds are then bound with prepare and resumed. Any exception in these steps is
            // logged, and the row stays visible.
            if (!item.getNativeAd().isNativeExpress()) {
                //判断广告是不是模板渲染
                LogE.LogE("广告  原生item  自渲染 ");
            } else {
                //广告是模板渲染，将父布局的控制权转给SDK，交给SDK渲染。
                LogE.LogE("广告  原生item  模板渲染 ");
                item.getNativeAd().renderAdContainer(holder.nativeAdView, null);
            }
            item.getNativeAd().prepare(holder.nativeAdView, null);

            item.getNativeAd().onResume();
        } catch (Exception e) {
            LogE.LogCs("广告 原生报错  " + e.toString());

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The item is read at the bound position, and the switch uses the holder's view type,
        // which came from that item's type.
        Entry_ShortPayList.DataDTO.RecordsDTO item = items.get(position);
        // 获取当前条目的布局类型
        int viewType = holder.getItemViewType();


        switch (viewType) {
            case Item0:
                ViewHolder0 h0 = (ViewHolder0) holder;
                setItemClick(holder.itemView, position, item);
                h0.nameText.setText(item.getName());
                h0.typeText.setText(item.getCategoryName());

                // Made visible first because a recycled card may still be GONE from a row whose
                // mark matched no label.
                h0.cornerMarkText.setVisibility(View.VISIBLE);
                // Corner mark codes "1" to "4" each pick a label and any other string hides the
                // mark; a null mark throws NullPointerException from the string switch.
                switch (item.getCornerMark()) {
                    case "1":
                        h0.cornerMarkText.setText("最热");
                        break;
                    case "2":
                        h0.cornerMarkText.setText("新剧");
                        break;
                    case "3":
                        h0.cornerMarkText.setText("热播");
                        break;
                    case "4":
                        h0.cornerMarkText.setText("推荐");
                        break;
                    default:
                        h0.cornerMarkText.setVisibility(View.GONE);
                        break;
                }

                // Rounds the cover by applying CenterCrop and then GlideRoundTransform with
                // argument 5; R.mipmap.ds shows if loading fails.
                Glide.with(activity).load(items.get(position).getCoverImage()).error(R.mipmap.ds).transform(new CenterCrop(), new GlideRoundTransform(activity, 5)).into(h0.coverImage);
                break;

            case Item2:
                // 设置布局2的数据
                ViewHolder2 holder2 = (ViewHolder2) holder;

                // 添加广告
                AddYuanSheng(holder2, item, position);

                // 设置关闭广告的监听器
                holder2.closeButton.setOnClickListener(v -> {
                    // NO_POSITION means the holder no longer maps to a row, so the click does
                    // nothing.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        removeAdView(adapterPosition);
                    }
                });
                break;
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Maps each view type constant to its layout; the holder class built here must match what
        // onBindViewHolder casts to.
        switch (viewType) {
            case Item0:
                return new ViewHolder0(inflater.inflate(R.layout.item_listpay0, parent, false));

            case Item1:
                return new ViewHolder1(inflater.inflate(R.layout.item_news1, parent, false));

            case Item2:
                return new ViewHolder2(inflater.inflate(R.layout.item_news2, parent, false));

            default:
                throw new IllegalArgumentException("未定义的布局类型：" + viewType);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops the listener reference when the list is detached; the activity stays for a reattach.
        onItemClick = null;
    }

    // item布局的类型
    public static final int Item0 = 0;
    public static final int Item1 = 1;
    public static final int Item2 = 2;

    /**
     * Removes the row and animates only that removal, shifting later rows up by one; a position
     * outside items throws IndexOutOfBoundsException. For example, closing the ad at position 3 in
     * 10 rows leaves 9 rows, and the former row 4 becomes row 3.
     */
    public void removeAdView(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }
}
