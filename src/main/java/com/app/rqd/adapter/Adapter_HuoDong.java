/*
 * Lists activity records, showing each one's name and introduction with a divider under every row
 * except the last. setMList swaps in a new list reference and refreshes the view. A tap passes the
 * position and the record to the listener set by setonItemClick, then rebinds every row.
 */
package com.app.rqd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.rqd.entry.EntryHuoDongList;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_HuoDong extends RecyclerView.Adapter<Adapter_HuoDong.ViewHolder> {


    List dataList = new ArrayList<>();
    private onItemClick onItemClick;
    Activity activity;


    public Adapter_HuoDong(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setMList(List<EntryHuoDongList.DataDTO.RecordsDTO> list) {
        // The list is kept as given, not copied. A null list makes getItemCount return 0.
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setonItemClick(Adapter_HuoDong.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(Adapter_HuoDong.ViewHolder holder, @SuppressLint("RecyclerView") final int mPosition) {
        holder.mPosition = mPosition;
        final EntryHuoDongList.DataDTO.RecordsDTO dataBean;
        dataBean = (EntryHuoDongList.DataDTO.RecordsDTO) dataList.get(mPosition);

        holder.itemLayout.setOnClickListener(v -> {
            // The record was captured when the row was bound, so the listener gets the item that
            // was on screen.
            onItemClick.onItemClick(mPosition, dataBean);
            notifyDataSetChanged();
        });
        holder.name.setText(dataBean.getName());
        holder.introduction.setText(dataBean.getIntroduction());

        // Example with 3 items: positions 0 and 1 show the divider and position 2 hides it. Both
        // branches are needed because recycled holders keep the visibility from their previous
        // item.
        if (dataList.size() > 0 && mPosition == dataList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Adapter_HuoDong.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huodong, parent, false);
        Adapter_HuoDong.ViewHolder holder = new Adapter_HuoDong.ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        TextView name;
        TextView introduction;
        TextView clickGo;
        LinearLayout itemLayout;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemClick);
            name = (TextView) itemView.findViewById(R.id.tvName);
            introduction = (TextView) itemView.findViewById(R.id.tvIntroduction);
            clickGo = (TextView) itemView.findViewById(R.id.clickGO);
            divider = itemView.findViewById(R.id.vLine);
            itemView.setTag(this);
        }
    }

    public interface onItemClick {
        void onItemClick(int position, EntryHuoDongList.DataDTO.RecordsDTO recordsDTO);
    }
}
