/*
 * Turns a list of search web-page results into RecyclerView rows, each showing a title, a summary,
 * the host of the result's url and a separator line. setMList supplies the list as a whole and
 * redraws everything. A row tap passes the row position and its result object to the listener set
 * through setonItemClick. That listener is called without a null check, so it must be set before
 * any row can be tapped.
 */
package com.app.rqd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.rqd.entry.EntryEsarch;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Esarch extends RecyclerView.Adapter<Adapter_Esarch.ViewHolder> {

    /**
     * Raw List, so it holds whatever setMList passes; each element is cast back to ValueDTO when
     * it is bound.
     */
    List items = new ArrayList<>();

    public Adapter_Esarch(Activity activity) {
        this.activity = activity;
    }

    Activity activity;

    @Override
    public int getItemCount() {
        // setMList may store null, so the count falls back to zero and no row is bound.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public String getUrl(String urlString) {
        if (urlString == null || urlString.trim().isEmpty()) {
            return "www.xxx.com";
        }
        String url = "www.xxx.com";
        try {
            // 创建Uri对象
            Uri uri = Uri.parse(urlString);
            // 获取host部分
            String host = uri.getHost();
            if (host != null && !host.isEmpty()) {
                url = host;
            }
        } catch (Exception e) {
            url = "解析失败: " + e.getMessage();
        }
        return url;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemClick;
        TextView title, summary, url;
        View line;
        public int mPosition;

        public ViewHolder(View view) {
            super(view);
            itemClick = view.findViewById(R.id.itemClick);
            title = view.findViewById(R.id.tvTitle);
            summary = view.findViewById(R.id.tvSummary);
            url = view.findViewById(R.id.tvUrl);
            line = view.findViewById(R.id.vLine);
            view.setTag(this);
        }
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws every row.
     */
    public void setMList(List<EntryEsarch.DataDTO.WebPagesDTO.ValueDTO> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    Adapter_Esarch.onItemClick onItemClick;

    public interface onItemClick {
        void onItemClick(int position, EntryEsarch.DataDTO.WebPagesDTO.ValueDTO dto);
    }

    public void setonItemClick(Adapter_Esarch.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull Adapter_Esarch.ViewHolder holder, @SuppressLint("RecyclerView") int mPosition) {
        holder.mPosition = mPosition;
        EntryEsarch.DataDTO.WebPagesDTO.ValueDTO entry = (EntryEsarch.DataDTO.WebPagesDTO.ValueDTO) items.get(mPosition);
        // Position and entry are captured at bind time; the tap reports them to the listener and
        // then redraws the whole list.
        holder.itemClick.setOnClickListener(view -> {
            onItemClick.onItemClick(mPosition, entry);
            notifyDataSetChanged();
        });
        holder.title.setText(entry.getName());
        holder.summary.setText(entry.getSummary());
        holder.url.setText(getUrl(entry.getUrl()));
        // Hides the separator under the last row only, e.g. with 3 items position 2 hides it while
        // positions 0 and 1 show it; both branches set visibility so that recycled views get
        // reset.
        if (!items.isEmpty()) {
            if (mPosition == items.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public Adapter_Esarch.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout params come from it.
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_esarch,
                        viewGroup,
                        false);
        return new Adapter_Esarch.ViewHolder(view);
    }
}
