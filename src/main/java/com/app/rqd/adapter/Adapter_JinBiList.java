/*
 * Shows coin transaction history. Each record gets a signed amount with the suffix "金币", its
 * creation time and its source type name, and every row except the last has a divider. setMList
 * swaps in a new list reference and refreshes the view. A tap passes the position and the record
 * to the listener set by setonItemClick, then rebinds every row.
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

import com.app.rqd.entry.Eentry_JinBiList;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_JinBiList extends RecyclerView.Adapter<Adapter_JinBiList.ViewHolder> {


    List dataList = new ArrayList<>();
    private onItemClick onItemClick;
    Activity activity;


    public Adapter_JinBiList(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setMList(List<Eentry_JinBiList.DataDTO.RecordsDTO> list) {
        // The list is stored as given, not copied. A null list makes the count 0.
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setonItemClick(Adapter_JinBiList.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(Adapter_JinBiList.ViewHolder holder, @SuppressLint("RecyclerView") final int mPosition) {
        holder.mPosition = mPosition;
        final Eentry_JinBiList.DataDTO.RecordsDTO dataBean;
        dataBean = (Eentry_JinBiList.DataDTO.RecordsDTO) dataList.get(mPosition);

        holder.itemLayout.setOnClickListener(v -> {
            // The record was captured at bind time, so the listener receives the row's item even
            // if the list is replaced later.
            onItemClick.onItemClick(mPosition, dataBean);
            notifyDataSetChanged();
        });
        // A negative amount already carries its minus sign in its string form, so no sign is added
        // and it is shown in c333333. Zero counts as non-negative, so it gets the "+" prefix and
        // cFD5D35, the same as a gain.
        if(dataBean.getAmount()<0){
            holder.amount.setText(dataBean.getAmount() + "金币");
            holder.amount.setTextColor(ContextCompat.getColor(activity, R.color.c333333));
        }else{
            holder.amount.setText("+" + dataBean.getAmount() + "金币");
            holder.amount.setTextColor(ContextCompat.getColor(activity, R.color.cFD5D35));
        }
        holder.createTime.setText(dataBean.getCreateTime());
        holder.sourceType.setText(dataBean.getSourceTypeName() );

        // Only the last row hides its divider. Both branches set visibility because recycled
        // holders keep the state left by the row they showed before.
        if (!dataList.isEmpty() && mPosition == dataList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Adapter_JinBiList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jinbi, parent, false);
        Adapter_JinBiList.ViewHolder holder = new Adapter_JinBiList.ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        TextView sourceType;

        TextView createTime;
        TextView amount;

        LinearLayout itemLayout;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemClick);
            // The id sourceTypeName is bound to the sourceType field, which shows
            // getSourceTypeName.
            sourceType = (TextView) itemView.findViewById(R.id.sourceTypeName);
            createTime = (TextView) itemView.findViewById(R.id.createTime);
            amount = (TextView) itemView.findViewById(R.id.amount);
            divider = itemView.findViewById(R.id.vLine);
            itemView.setTag(this);
        }
    }

    public interface onItemClick {
        void onItemClick(int position, Eentry_JinBiList.DataDTO.RecordsDTO recordsDTO);
    }
}
