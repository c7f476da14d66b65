/*
 * Shows one row per week from a TeamInfo.Info list. Each row has a title with the week name and
 * workday count, call and trade figures, a marker for the current week and an editable achievement
 * amount. Typing in that field writes the text straight back into the bound item object. Because
 * holders are recycled, each one keeps the TextWatcher it attached, and binding detaches the old
 * watcher before setting new text and attaching a new one.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

public class WeekTargetAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list is kept by reference. Edits to achievement therefore land in the caller's
     * objects, and the list must be non-null for getItemCount.
     */
    private List<TeamInfo.Info> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;

    public WeekTargetAdapter(Context context,
                             List<TeamInfo.Info> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_weektarget, viewGroup, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // The old watcher must be removed before setText below. Otherwise filling the field would
        // fire it and overwrite the previous item's achievement with this item's value.
        if (viewHolder.weekMoneyWatcher != null) {
            viewHolder.etWeekMoney.removeTextChangedListener(viewHolder.weekMoneyWatcher);
            viewHolder.weekMoneyWatcher = null;
        }
        // When the item is null, the views keep their previous text and no watcher is attached.
        if (saleItemInfo != null) {
            viewHolder.tvEahchPiece.setText(saleItemInfo.eachPiece);
            viewHolder.etWeekMoney.setText(saleItemInfo.achievement);
            viewHolder.tvMakeCall.setText(saleItemInfo.makeCall);
            viewHolder.tvSuceeMakeCall.setText(saleItemInfo.successMakeCall);
            viewHolder.tvSucessfulTradeNumber.setText(saleItemInfo.successfulTradeNumber);
            // The week time view is always cleared, whatever the item holds.
            viewHolder.tvWeekTime.setText("");
            // The week name and workday count are joined by two spaces with a day suffix. For
            // example, weekName "W1" and workDayNumber 5 give "W1  5天".
            viewHolder.tvTitle.setText(saleItemInfo.weekName + "  " + saleItemInfo.workDayNumber + "天");
            // The isEmpty check guards against null before equals. Only the exact value "1" shows
            // the marker view.
            if (!TextUtils.isEmpty(saleItemInfo.isNowWeekType) && saleItemInfo.isNowWeekType.equals("1")) {
                viewHolder.view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view.setVisibility(View.GONE);
            }

            // The watcher is created after the field is filled, so the initial setText is not
            // echoed back. It captures this bind's item, so edits go to the right object.
            viewHolder.weekMoneyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The full current text replaces achievement on every edit, so the item always
                    // matches what the field shows.
                    saleItemInfo.achievement = viewHolder.etWeekMoney.getText().toString();
                }
            };
            viewHolder.etWeekMoney.addTextChangedListener(viewHolder.weekMoneyWatcher);


        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_daytitle)
        TextView tvTitle;

        @BindView(R.id.tv_weekmoney)
        EditText etWeekMoney;

        @BindView(R.id.tv_weektime)
        TextView tvWeekTime;

        @BindView(R.id.tv_makecall)
        TextView tvMakeCall;
        @BindView(R.id.tv_sucessmakecall)
        TextView tvSuceeMakeCall;
        @BindView(R.id.tv_sucessfulTradeNumber)
        TextView tvSucessfulTradeNumber;
        @BindView(R.id.tv_eachPiece)
        TextView tvEahchPiece;
        @BindView(R.id.view)
        View view;

        /**
         * This is the watcher currently attached to etWeekMoney. It stays null until the first
         * bind with a non-null item and is reset to null whenever it is detached.
         */
        TextWatcher weekMoneyWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Swaps in the new list by reference and rebinds all rows. Later edits then write into the new
     * list's items.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();

    }

}
