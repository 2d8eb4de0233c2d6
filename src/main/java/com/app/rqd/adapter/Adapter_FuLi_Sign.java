/*
 * Renders a week of daily sign-in rewards, one EntryWeek.DataDTO per row. Each item's sort is
 * compared with today's weekday, where getCurrentWeekday gives Monday as 1 and Sunday as 7.
 * onBindViewHolder chooses the label, text color and icon from that comparison and from extField2.
 * Its click handler hands the item and the action label from ClickType to the listener set by
 * setonItemClick, then rebinds every row. setMList swaps in a new list reference and refreshes the
 * view.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.rqd.entry.EntryWeek;
import com.meldemex.resoullq.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Adapter_FuLi_Sign extends RecyclerView.Adapter<Adapter_FuLi_Sign.ViewHolder> {

    List dataList = new ArrayList<>();
    Activity activity;
    private onItemClick onItemClick;
    public Adapter_FuLi_Sign(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Example with today as Wednesday (3): sort 3 with extField2 "1" gives "已签到", sort 3 with "0"
     * gives "去签到", sort 2 with null gives "登录", sort 2 with "0" gives "补签", and sort 5 gives
     * "不可签到". For whole numbers one of ==, > or < always holds, so the final empty string is never
     * returned.
     */
    public String ClickType(int sort, String extField2) {

        int currentWeekday = getCurrentWeekday();
        if (currentWeekday == sort) {
            if (extField2 == null) {
                return "登录";
            } else if (extField2.equals("1")) {
                return "已签到";
            }
            return "去签到";
        } else if (getCurrentWeekday() > sort) {
            if (extField2 == null) {
                return "登录";
            } else if (extField2.equals("1")) {
                return "已签到";
            }
            return "补签";
        } else if (getCurrentWeekday() < sort) {
            return "不可签到";
        }
        return "";
    }

    public int getCurrentWeekday() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK counts from Sunday as 1 to Saturday as 7. Subtracting one maps
        // Monday to 1 through Saturday to 6, and Sunday is moved to 7.
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
    }

    public void setMList(List<EntryWeek.DataDTO> list) {
        // The list is stored as given, not copied. A null list gives a count of 0.
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setonItemClick(Adapter_FuLi_Sign.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int mPosition) {
        holder.mPosition = mPosition;
        final EntryWeek.DataDTO dataBean;
        dataBean = (EntryWeek.DataDTO) dataList.get(mPosition);
        int img = R.mipmap.rqd_okopenhongbao;
        holder.itemLayout.setOnClickListener(v -> {
            // The label is worked out again at click time from the item's sort and extField2.
            onItemClick.onItemClick(mPosition, dataBean, ClickType(dataBean.getSort(), dataBean.getExtField2()));
            notifyDataSetChanged();
        });
        // The defaults, which are the item name, grey text and the open-envelope icon, stay in
        // place for future days and for past days whose extField2 is null.
        String haha = dataBean.getName();
        int color = R.color.c666666;
        // Today's cell is always red. extField2 "1" shows the greyed envelope with "已领取", and any
        // other value, null included, shows "签到".
        if (getCurrentWeekday() == dataBean.getSort()) {
              color = R.color.cFE4A4A;
            if (dataBean.getExtField2() != null) {
                if (dataBean.getExtField2().equals("1")) {
                    img = R.mipmap.red_huihongbao;
                    haha = "已领取";
                } else {
                    img = R.mipmap.rqd_okopenhongbao;
                    haha = "签到";
                }
            } else {
                img = R.mipmap.rqd_okopenhongbao;
                haha = "签到";
            }
        } else if (getCurrentWeekday() > dataBean.getSort()) {
            if (dataBean.getExtField2() != null) {
                color = R.color.cFE4A4A;
                if (!dataBean.getExtField2().equals("1")) {
                    img = R.mipmap.rqd_okopenhongbao;
                    haha = "补签";
                } else {
                    img = R.mipmap.red_huihongbao;
                    haha = "已领取";
                }
            }
        }

        holder.day.setText(haha);
        holder.day.setTextColor(ContextCompat.getColor(activity, color));
        holder.money.setText(dataBean.getValue());
        holder.icon.setImageResource(img);

    }

    @Override
    public Adapter_FuLi_Sign.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuli_sign, parent, false);
        Adapter_FuLi_Sign.ViewHolder holder = new Adapter_FuLi_Sign.ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        TextView day;
        ImageView icon;
        TextView money;
        LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemClick);
            icon = (ImageView) itemView.findViewById(R.id.img);
            money = (TextView) itemView.findViewById(R.id.tvMoney);
            day = (TextView) itemView.findViewById(R.id.tvDay);
            itemView.setTag(this);
        }
    }

    public interface onItemClick {

        void onItemClick(int position, EntryWeek.DataDTO dataBean, String sty);
    }

}
