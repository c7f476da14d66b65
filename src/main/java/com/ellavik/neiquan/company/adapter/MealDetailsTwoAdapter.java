/*
 * Shows a list of meal entries as rows carrying only a title, and on a row tap opens one of three
 * screens depending on that entry's data. The adapter keeps the caller's list and a type string,
 * and passes the type on to the sub-menu and tape screens. A tap first reports the holder's
 * adapter position to any listener set through setOnItemClickListener, then navigates.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AllChooseTapeActivity;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.MealDetailsSubMenuActivity;
import com.ellavik.neiquan.company.info.BuyMealInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MealDetailsTwoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's own list, not a copy, so the rows
     * reflect whatever that list holds.
     */
    private List<BuyMealInfo> saleListInfoList = new ArrayList<>();
    private String type;
    private OnItemClickListener mOnItemClickListener;

    public MealDetailsTwoAdapter(Context context, List<BuyMealInfo> saleListInfoList, String type) {
        this.context = context;
        this.saleListInfoList = saleListInfoList;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row its layout params while
        // leaving attachment to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mealdetails_two, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv.setText(saleListInfoList.get(position).title);
        // Navigation below uses the position captured at bind time, while the listener callback
        // reads getAdapterPosition at tap time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.onClick(view);
                // A non-empty twoMenu takes priority: an entry with three sub-items and a cover
                // opens the sub-menu screen, not DesActivity.
                if (saleListInfoList.get(position).twoMenu != null && saleListInfoList.get(position).twoMenu.size() > 0) {
                    MealDetailsSubMenuActivity.startIntent(context, saleListInfoList.get(position).twoMenu, "2", type, saleListInfoList.get(position).title);
                } else {
                    if (saleListInfoList.get(position).cover != null) {
                        DesActivity.startIntent(context, false, saleListInfoList.get(position).dataId, saleListInfoList.get(position).title, saleListInfoList.get(position).type);
                    } else {
                        // Reached only when the entry has no sub-items and a null cover.
                        AllChooseTapeActivity.startIntent(context, type, saleListInfoList.get(position).code, "1", saleListInfoList.get(position).title);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleListInfoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private XRecyclerView xRecyclerView;
        private TextView tv;
        private ImageView imageView;

        public ViewHolder(View view) {
            super(view);

            tv = (TextView) view.findViewById(R.id.item_mealdetails_tv);
            imageView = (ImageView) view.findViewById(R.id.item_mealdetails_iv);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional, so with none set a tap only navigates.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
