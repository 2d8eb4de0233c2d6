/*
 * Shows home entry cells folded to at most six positions, with a "more" cell that expands the list
 * and a "fold" cell that collapses it again. isShowAll is state shared by getItemCount,
 * onBindViewHolder and the click handler. A click flips it, calls notifyDataSetChanged, then tells
 * the listener through onMoreClick or onFoldClick. setMList always resets to the folded view.
 * Every icon is loaded with Glide using center crop and a rounded transform, and falls back to
 * R.mipmap.ds on error.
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

import androidx.recyclerview.widget.RecyclerView;

import com.app.rqd.entry.EntryHomeTop;
import com.app.rqd.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Top extends RecyclerView.Adapter<Adapter_Home_Top.ViewHolder> {


    List dataList = new ArrayList<>();
    private onItemClick onItemClick;
    Activity activity;

    private boolean isShowAll = false; // 是否显示全部
    private static final int MAX_DEFAULT_COUNT = 6; // 默认显示6个
    private String moreText = "全部";
    private int moreIconResId = R.mipmap.ic_more;
    private String foldText = "收起";
    /**
     * By default the fold cell uses the same icon as the more cell; only the text differs.
     */
    private int foldIconResId = R.mipmap.ic_more;

    public interface onItemClick {
        void onItemClick(int position, EntryHomeTop.DataDTO.RecordsDTO recordsDTO);

        /**
         * These are default methods, so a listener only has to implement onItemClick.
         */
        default void onMoreClick() {
        }

        default void onFoldClick() {
        }
    }

    public Adapter_Home_Top(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        }
        if (isShowAll) {
            return dataList.size() + 1; // 全部显示+1个收起按钮
        } else {
            // Examples: 10 items folded give 6 positions, which are items 0 to 4 plus the more
            // cell at position 5. Expanded, they give 11 positions, which are items 0 to 9 plus
            // the fold cell at position 10. 4 items give 4 positions and no more cell.
            return Math.min(dataList.size(), MAX_DEFAULT_COUNT); // 默认显示6个或实际数量
        }
    }

    /**
     * New icon and text settings show up only when cells are next bound.
     */
    public void setMoreItemConfig(int iconResId, String text) {
        this.moreIconResId = iconResId;
        this.moreText = text;
    }

    public void setFoldItemConfig(int iconResId, String text) {
        this.foldIconResId = iconResId;
        this.foldText = text;
    }

    public void setMList(List<EntryHomeTop.DataDTO.RecordsDTO> list) {
        // Null is replaced by an empty list, so later dataList.size() calls do not fail.
        this.dataList = list != null ? list : new ArrayList<>();
        this.isShowAll = false;
        notifyDataSetChanged();
    }

    public void setonItemClick(Adapter_Home_Top.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int mPosition) {
        holder.mPosition = mPosition;

        // 判断是否为"显示全部"按钮位置
        boolean isMoreButton = !isShowAll && dataList.size() > MAX_DEFAULT_COUNT && mPosition == MAX_DEFAULT_COUNT - 1;
        // 判断是否为"收起"按钮位置
        boolean isFoldButton = isShowAll && mPosition == getItemCount() - 1;

        if (isMoreButton) {
            // 显示配置的more图标和文字
            holder.name.setText(moreText);
            Glide.with(activity)
                    .load(moreIconResId)
                    .error(R.mipmap.ds)
                    .transform(new CenterCrop(), new GlideRoundTransform(activity, 4))
                    .into(holder.icon);
        } else if (isFoldButton) {
            // 显示配置的收起图标和文字
            holder.name.setText(foldText);
            Glide.with(activity)
                    .load(foldIconResId)
                    .error(R.mipmap.ds)
                    .transform(new CenterCrop(), new GlideRoundTransform(activity, 4))
                    .into(holder.icon);
        } else {
            // 正常显示功能项
            if (mPosition >= dataList.size()) return;
            final EntryHomeTop.DataDTO.RecordsDTO dataBean = (EntryHomeTop.DataDTO.RecordsDTO) dataList.get(mPosition);
            String name = dataBean.getName() != null ? dataBean.getName() : "";
            holder.name.setText(name);
            Glide.with(activity)
                    .load(dataBean.getIconImage())
                    .error(R.mipmap.ds)
                    .transform(new CenterCrop(), new GlideRoundTransform(activity, 4))
                    .into(holder.icon);
        }

        // 点击事件
        holder.itemLayout.setOnClickListener(v -> {
            // isMoreButton and isFoldButton were captured when the cell was bound;
            // notifyDataSetChanged rebinds the cells so the captured values match the new state.
            if (isMoreButton) {
                isShowAll = true;
                notifyDataSetChanged();
                if (onItemClick != null) {
                    onItemClick.onMoreClick();
                }
            } else if (isFoldButton) {
                isShowAll = false;
                notifyDataSetChanged();
                if (onItemClick != null) {
                    onItemClick.onFoldClick();
                }
            } else if (mPosition < dataList.size()) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(mPosition, (EntryHomeTop.DataDTO.RecordsDTO) dataList.get(mPosition));
                }
            }
        });
    }

    @Override
    public Adapter_Home_Top.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_top, parent, false);
        Adapter_Home_Top.ViewHolder holder = new Adapter_Home_Top.ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        TextView name;
        ImageView icon;
        LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemClick);
            icon = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.text);
            itemView.setTag(this);
        }
    }
}
