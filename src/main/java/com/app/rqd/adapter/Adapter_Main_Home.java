/*
 * Shows a list of VideoModel entries as cards, each with a name and a cover image loaded by Glide.
 * setMList swaps in the caller's list and redraws every row. onBindViewHolder fills each holder
 * and wires its click to the listener given to setonItemClick, passing both the position and the
 * entry at that position.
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

import com.app.rqd.entry.VideoModel;
import com.app.rqd.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Main_Home extends RecyclerView.Adapter<Adapter_Main_Home.ViewHolder> {

    /**
     * Replaced wholesale by setMList without copying, so later changes to the caller's list show
     * up here after the next notify; null is allowed and yields zero rows.
     */
    List<VideoModel> items;
    Activity activity;

    public Adapter_Main_Home(Activity activity) {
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
        ImageView coverImage;
        TextView nameText;

        /**
         * Looks up the card's container, cover and name views once per inflated row; setTag lets a
         * row view lead back to this holder.
         */
        public ViewHolder(View view) {
            super(view);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.itemClick);
            this.coverImage = (ImageView) view.findViewById(R.id.item_homepage_iv);
            this.nameText = (TextView) view.findViewById(R.id.item_homepage_tv);
            view.setTag(this);
        }


    }

    public void setMList(List<VideoModel> list) {
        items = list;
        notifyDataSetChanged();
    }

    private onItemClick onItemClick;

    public interface onItemClick {
        void onItemClick(int position, VideoModel item);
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
                // The entry is fetched at click time using the position captured at bind, and then
                // every row is rebound.
                onItemClick.onItemClick(position,items.get(position));
                notifyDataSetChanged();
            }
        });

        holder.nameText.setText(""+items.get(position).getName());

        // Glide applies CenterCrop first and then the rounding transform with argument 4, and
        // shows R.mipmap.ds if loading fails; passing the activity ties the request to that
        // activity's lifecycle.
        Glide.with(activity).load(items.get(position).getUri()).error(R.mipmap.ds).transform(new CenterCrop(), new GlideRoundTransform(activity, 4)).into(holder.coverImage);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }
}
