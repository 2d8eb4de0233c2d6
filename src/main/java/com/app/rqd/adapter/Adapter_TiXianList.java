/*
 * Shows withdrawal records, one row per record with a status label, the gold amount and the
 * creation time. setMList replaces the whole list and redraws every row. onBindViewHolder then
 * fills each recycled row and wires its tap to the listener from setonItemClick. That listener
 * must be set before any row is tapped, because the tap handler calls it directly.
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

import com.app.rqd.entry.Entry_WithDrawList;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.List;

public  class Adapter_TiXianList extends RecyclerView.Adapter<Adapter_TiXianList.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before the first setMList. If setMList later stores null,
     * getItemCount treats that as no rows.
     */
    List<Entry_WithDrawList.DataDTO.RecordsDTO> items = new ArrayList<>();
    Activity activity;
    public Adapter_TiXianList(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size(): 0;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to it show only after another
     * notify call.
     */
    public void setMList(List<Entry_WithDrawList.DataDTO.RecordsDTO> list){
        items = list;
        notifyDataSetChanged();
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.mPosition = position;
        Entry_WithDrawList.DataDTO.RecordsDTO item = items.get(position);
        holder.itemLayout.setOnClickListener(view -> {
            onItemClick.onItemClick(position,item);
            notifyDataSetChanged();
        });
        // Status codes map to labels: 0 is a submitted request, 1 and 3 both mean awaiting
        // payment, 4 is a finished withdrawal and 2 is a refused one.
        if (item.getSubmitStatue() == 0) {
            holder.statusText.setText("提交申请");
        }
        if(item.getSubmitStatue() == 3|| item.getSubmitStatue() == 1) {
            holder.statusText.setText("等待打款");
        }
        if(item.getSubmitStatue() == 4) {
            holder.statusText.setText("提现成功");
        }
        if(item.getSubmitStatue() == 2) {
            holder.statusText.setText("拒绝提现");
        }

        // Concatenating with an empty string turns the gold count into text, e.g. 150 becomes
        // "150". An int passed straight to setText would be read as a resource id.
        holder.amountText.setText(""+item.getGoldNum());
        holder.createTimeText.setText(item.getCreateTime());

        // 最后一条不显示分隔线
        if (!items.isEmpty() &&  position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so one that hid its divider as the last row must show it again
            // when bound elsewhere. With five records, only position 4 stays hidden.
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_tixian, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        LinearLayout itemLayout;
        TextView statusText;
        TextView createTimeText;
        TextView amountText;
        View divider;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.itemClick);
            statusText = view.findViewById(R.id.sourceTypeName);
            createTimeText = view.findViewById(R.id.createTime);
            amountText = view.findViewById(R.id.amount);

            divider = view.findViewById(R.id.vLine);
            view.setTag(this);
        }
    }
    private onItemClick onItemClick;
    public interface onItemClick {
        void onItemClick(int position, Entry_WithDrawList.DataDTO.RecordsDTO data);
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }



}
