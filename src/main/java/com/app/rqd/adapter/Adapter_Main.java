/*
 * Shows log records in a RecyclerView, one row per ADLog.DataDTO. Each row is coloured by its name
 * field and shows its time stamp as a date string. The holder caches the row layout and two text
 * views, and onBindViewHolder fills them from items. It also wires the row click to the listener
 * set through setonItemClick, which receives the bound position before every row is rebound.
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

import com.app.rqd.entry.ADLog;
import com.meldemex.resoullq.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_Main extends RecyclerView.Adapter<Adapter_Main.ViewHolder> {

    /**
     * Starts empty from the constructor; getItemCount also copes with a null list by reporting
     * zero rows.
     */
    List<ADLog.DataDTO> items;
    Activity activity;

    public Adapter_Main(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        LinearLayout itemLayout;
        TextView logText, timeText;

        /**
         * Looks up the row's views once per inflated row so binding doesn't search the view tree
         * again; setTag lets code holding only the row view get this holder back through getTag.
         */
        public ViewHolder(View view) {
            super(view);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.at_itemclick);
            this.logText = (TextView) view.findViewById(R.id.item_log);
            this.timeText = (TextView) view.findViewById(R.id.item_time);
            view.setTag(this);
        }


    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMList() {
        items.size();
        notifyDataSetChanged();
    }

    private onItemClick onItemClick;

    public interface onItemClick {
        void onItemClick(int position);
    }

    public void setonItemClick(onItemClick onItemClick){
        this.onItemClick = onItemClick;
    };


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.mPosition = position;
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, then rebinds every row so colours and
                // texts match the data after the listener has acted.
                onItemClick.onItemClick(position);
                notifyDataSetChanged();
            }
        });

        // A name equal to the string "0" selects one colour pair for both texts and any other name
        // selects the other; both branches set a colour, so a recycled holder never keeps the
        // previous row's colour.
        if (items.get(position).getName().equals("0")){
            holder.logText.setTextColor(ContextCompat.getColor(activity, R.color.c4CAF50));
            holder.timeText.setTextColor(ContextCompat.getColor(activity, R.color.c4CAF50));
        }else {
            holder.logText.setTextColor(ContextCompat.getColor(activity, R.color.cf85959));
            holder.timeText.setTextColor(ContextCompat.getColor(activity, R.color.cf85959));
        }

        // Concatenating with an empty string turns the value into text, so a null log shows as
        // "null".
        holder.logText.setText(""+items.get(position).getLog());


       // Long时间戳
        long timestamp  = Long.parseLong(items.get(position).getTime());

// 创建SimpleDateFormat对象，指定输出格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

// 将时间戳转换为日期时间字符串
        String datetime = sdf.format(new Date(timestamp));

        holder.timeText.setText(""+datetime);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
        return new ViewHolder(view);
    }
}
