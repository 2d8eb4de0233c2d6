/*
 * Shows withdrawal amount options, each with a cash value and its gold cost, and highlights the
 * picked one. setMList replaces the options and redraws them. A tap records the row in
 * selectedPosition, reports it to the listener from setonItemClick, and redraws every row so only
 * the picked one keeps the highlighted background and red text. The listener must be set before
 * the first tap.
 */
package com.app.rqd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.rqd.entry.EntryByType;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.List;

public  class Adapter_TiXianXiangQing extends RecyclerView.Adapter<Adapter_TiXianXiangQing.ViewHolder> {
    List<EntryByType.DataDTO.RecordsDTO> items = new ArrayList<>();
    Activity activity;
    public Adapter_TiXianXiangQing(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size(): 0;
    }

    public void setMList(List<EntryByType.DataDTO.RecordsDTO> list){
        items = list;
        notifyDataSetChanged();
    }
    // 当前选中的条目位置
    int selectedPosition = 0;

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.mPosition = position;
        EntryByType.DataDTO.RecordsDTO item = items.get(position);
        holder.itemLayout.setOnClickListener(view -> {
            // Set before notifying so the redraw that follows already sees the new choice. It
            // keeps that index even if setMList later replaces the items.
            selectedPosition = position;
            onItemClick.onItemClick(position,item);
            // The full redraw is what clears the old highlight, since only the tapped row's holder
            // is touched here.
            notifyDataSetChanged();
        });

        // Shows the name with a yuan suffix and the value as a gold coin cost, e.g. name 10 and
        // value 10000 give "10元" and "需10000金币".
        holder.nameText.setText(item.getName()+"元");
        holder.valueText.setText("需"+item.getValue()+"金币");

        // Both branches set the background and both colours, because recycled holders would
        // otherwise keep the previous row's look. With selectedPosition starting at 0, the first
        // row is highlighted until another is tapped.
        if (selectedPosition == position) {
            holder.backgroundLayout.setBackgroundResource(R.mipmap.item_tixian_ok);
            holder.nameText.setTextColor(ContextCompat.getColor(activity, R.color.cFF3B35));
            holder.valueText.setTextColor(ContextCompat.getColor(activity, R.color.cFF3B35));
        }else{
            holder.backgroundLayout.setBackgroundResource(R.mipmap.item_tixian_no);
            holder.nameText.setTextColor(ContextCompat.getColor(activity, R.color.c333333));
            holder.valueText.setTextColor(ContextCompat.getColor(activity, R.color.c999999));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_tixianxiangqing, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        LinearLayout itemLayout;
        LinearLayout backgroundLayout;
        TextView nameText,valueText;
        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.itemClick);
            backgroundLayout = view.findViewById(R.id.llBian);
            nameText =  view.findViewById(R.id.tvName);
            valueText = view.findViewById(R.id.TvValue);
            view.setTag(this);
        }
    }
    private onItemClick onItemClick;
    public interface onItemClick {
        void onItemClick(int position, EntryByType.DataDTO.RecordsDTO data);
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }



}
