/*
 * Lists stored video URLs, each row showing the URL text with separate play and delete actions.
 * setMList reloads the rows from MySP.getUrlList() and redraws them, so nothing shows until it has
 * been called. Binding wires the two actions to the two methods of the listener from
 * setonItemClick.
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

import com.app.rqd.entry.UrlEntry;
import com.app.rqd.utils.MySP;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Main_VideoUrl extends RecyclerView.Adapter<Adapter_Main_VideoUrl.ViewHolder> {

    /**
     * Empty until setMList runs; getItemCount treats a null list from MySP.getUrlList() as zero
     * rows.
     */
    List<UrlEntry.DataDTO> items;
    Activity activity;

    public Adapter_Main_VideoUrl(Activity activity) {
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
        TextView urlText, playerText, deleteText;

        public ViewHolder(View view) {
            super(view);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.itemClick);
            this.urlText = (TextView) view.findViewById(R.id.tvUrl);
            this.playerText = (TextView) view.findViewById(R.id.clickPlayer);
            this.deleteText = (TextView) view.findViewById(R.id.clickDelete);
            view.setTag(this);
        }


    }

    public void setMList() {
        // Replaces the list with whatever MySP.getUrlList() returns at this moment, then redraws
        // every row.
        items = MySP.getUrlList();
        notifyDataSetChanged();
    }

    private onItemClick onItemClick;

    public interface onItemClick {
        void onItemClick(int position,UrlEntry.DataDTO item);
        void onDeleteClick(int position,UrlEntry.DataDTO item);
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    ;


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.mPosition = position;

        holder.urlText.setText("" + items.get(position).getUrl());
        // The play action only reports the position and entry; it leaves the list and the rows as
        // they are.
        holder.playerText.setOnClickListener(view -> {
            onItemClick.onItemClick(position,items.get(position));
        });
        // After the delete callback returns, every row is rebound against the current items list.
        // Only the constructor and setMList assign that list, so rows change only if the callback
        // altered the list or called setMList.
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onDeleteClick(position,items.get(position));
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videourl, parent, false);
        return new ViewHolder(view);
    }
}
