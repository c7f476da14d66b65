/*
 * Shows a list of monthly and weekly performance records in a RecyclerView: the row at position 0
 * is the monthly plan, and rows from position 1 on are weekly plans. Each row shows an editable
 * target premium, the achieved premium, and a ring chart of the achievement rate. When a target is
 * typed, CustomTextWatcher writes it back into the shared record list, reports it through
 * SaveEditListener, recomputes rate and rateName, and redraws that row's chart. setDatas(list,
 * index) sends the payload "update", which makes the bind redraw only the chart. edittype reverses
 * which rows accept input.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.PieEntry;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.OldTeamListInfo;
import com.ellavik.neiquan.company.util.HolePieChartEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class MonthPerformanceTrackingAdapter extends BaseRecycleViewAdapter {
    /**
     * This list is shared by binding and by the text watchers; refresh and setDatas swap in the
     * caller's list, and the watchers change its records' targetPremium, rate and rateName
     * directly.
     */
    private java.util.List<OldTeamListInfo.MonthPerformance> itemInfos = new ArrayList<>();
    public MonthPerformanceTrackingAdapter.OnItemClickListener onItemClickListener;
    public MonthPerformanceTrackingAdapter.OnItemViewClickListener onItemViewClickListener;
    private SaveEditListener saveEditListener;
    private Context context;
    /**
     * Only the exact value "noEdit" matters: with it, row 0 is locked and the other rows can be
     * edited; with any other value or with null, row 0 can be edited and the others are locked.
     */
    private String edittype;

    public MonthPerformanceTrackingAdapter(Context context) {
        this.context = context;
    }
    /**
     * This constructor sets the editing mode; the one-argument constructor leaves edittype null,
     * which gives the default mode.
     */
    public MonthPerformanceTrackingAdapter(Context context, String edittype) {
        this.context = context;
        this.edittype = edittype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month_performancetracking, viewGroup, false);
        MonthPerformanceTrackingAdapter.ViewHolder holder = new MonthPerformanceTrackingAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * This overload is left empty because the payload overload below is overridden and does all of
     * the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // An empty payload list means a full bind; a non-empty list, as sent by setDatas(list,
        // index), only redraws the chart.
        if (payloads.isEmpty()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position used here is the one captured when the row was bound, not a
                        // value read at the moment of the click.
                        onItemClickListener.onItemClick1(position);
                    }
                }
            });

            if (itemInfos != null) {
                // Row 0 is the monthly header row; rows from 1 on show their dayArr text in the
                // week label.
                if (position == 0) {
                    vh.tvRightTitle.setText("月度计划业绩目标:");
                    vh.tvRightTitle2.setText("月度净承保业绩");
                    vh.tvTitle.setText("月达成率");
                    vh.rlContent.setBackground(context.getResources().getDrawable(R.mipmap.bg_yue));
                    vh.tvToptitleWeek.setVisibility(View.GONE);
                } else {
                    if (position == 1) {
                        // Row 1 also carries the heading of the weekly section; both setBackground
                        // calls run in order, so the second drawable is the one left on the view.
                        vh.tvTopTitle.setText("周计划");
                        vh.tvTopicRightTitle.setText("周计划目标由本人制定，不影响月度计划目标");
                        vh.rlContent.setBackground(context.getResources().getDrawable(R.mipmap.bg_yue));
                        vh.rlContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_whith));
                        vh.tvToptitleWeek.setText(itemInfos.get(position).dayArr);
                        vh.tvToptitleWeek.setVisibility(View.VISIBLE);
                    } else {
                        vh.rlContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_whith));
                        vh.tvToptitleWeek.setText(itemInfos.get(position).dayArr);
                        vh.tvToptitleWeek.setVisibility(View.VISIBLE);
                    }
                }
                // The title bar shows only on rows 0 and 1; for example, row 3 hides it.
                if (position > 1) {
                    vh.rlTitle.setVisibility(View.GONE);

                } else {
                    vh.rlTitle.setVisibility(View.VISIBLE);
                }
                // In "noEdit" mode a locked field loses its background and its input, while an
                // editable field gets the rounded background and black text.
                if (edittype!=null&&edittype.equals("noEdit")) {
                    if (position == 0) {
                        vh.tvContent.setEnabled(false);
                        vh.tvContent.setBackground(null);
                    } else {
                        vh.tvContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                        vh.tvContent.setEnabled(true);
                        vh.tvRightTitle.setTextColor(context.getResources().getColor(R.color.black));
                        vh.tvContent.setTextColor(context.getResources().getColor(R.color.black));
                    }

                } else {
                    if (position == 0) {
                        vh.tvContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                        vh.tvContent.setEnabled(true);
                        vh.tvRightTitle.setTextColor(context.getResources().getColor(R.color.black));
                        vh.tvContent.setTextColor(context.getResources().getColor(R.color.black));
                    } else {
                        vh.tvContent.setEnabled(false);
                        vh.tvContent.setBackground(null);
                    }
                }
                vh.tvContent.setTag(position);
                // All callbacks of TextSwitcher are empty, so this listener leaves the text as it
                // is.
                vh.tvContent.addTextChangedListener(new TextSwitcher(vh.tvContent, position, "uanswer"));
                vh.tvContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            vh.tvContent.addTextChangedListener(vh.customTextWatcher);
                        } else {
                            vh.tvContent.removeTextChangedListener(vh.customTextWatcher);
                        }
                    }
                });
                // Each holder creates one watcher and then keeps it; because holders are recycled,
                // setIndex points it at the record for the current position.
                if (vh.customTextWatcher == null) {
                    vh.customTextWatcher = new CustomTextWatcher(position, vh.tvContent, vh.pieChartView);
                }
                vh.customTextWatcher.setIndex(position);
                if (!TextUtils.isEmpty(itemInfos.get(position).targetPremium)) {
                    vh.tvContent.setText(itemInfos.get(position).targetPremium);
                    // The cursor is moved to the end of the text, so further typing adds to the
                    // stored value.
                    vh.tvContent.setSelection(itemInfos.get(position).targetPremium.length());
                }
                vh.tvContent2.setText(itemInfos.get(position).tlPremium);
                Calendar c = Calendar.getInstance();

                //第几周
                int weeks = c.get(Calendar.WEEK_OF_MONTH);
                // The "######0" pattern formats with no decimal places, so the percentage is
                // rounded to a whole number.
                DecimalFormat format = new DecimalFormat("######0");
                if (itemInfos.get(position).rate != null) {
                    List<PieEntry> entries = new ArrayList<PieEntry>();
                    // b is the rate as a whole percentage; for example, rate "0.456" gives 45.6
                    // and is formatted as "46", so b is 46 and the accent colour is red, because
                    // only 100 or more gives green.
                    int b = Integer.valueOf(format.format(Double.valueOf(itemInfos.get(position).rate) * 100));
                    int colors[];
                    if (b < 100) {
                        colors = new int[]{context.getResources().getColor(R.color.newred), context.getResources().getColor(R.color.layout_bg)};
                    } else {
                        colors = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.layout_bg)};
                    }
                    entries.add(new PieEntry(b, ""));
                    entries.add(new PieEntry(100 - b, ""));
                    List<SliceValue> values = new ArrayList<SliceValue>();
                    // A value of 0 or below draws one full slice in the background colour, and 100
                    // or above draws one full slice in the accent colour. For b = 46 two slices
                    // are drawn: 46 in red and 54 in the background colour.
                    if (b <= 0) {
                        SliceValue sliceValue1 = new SliceValue(100, colors[1]);
                        values.add(sliceValue1);
                    } else if (b >= 100) {
                        SliceValue sliceValue1 = new SliceValue(100, colors[0]);
                        values.add(sliceValue1);
                    } else {
                        SliceValue sliceValue1 = new SliceValue(b, colors[0]);
                        SliceValue sliceValue2 = new SliceValue(100 - b, colors[1]);
                        values.add(sliceValue1);
                        values.add(sliceValue2);
                    }
                    // The chart takes the slices, the raw rate string and the accent colour, and
                    // rateName is drawn in its centre in the same colour.
                    HolePieChartEntity entity = new HolePieChartEntity(vh.pieChartView, values, itemInfos.get(position).rate, colors[0]);
                    entity.setCenterText(itemInfos.get(position).rateName, colors[0]);
                }
                // A colorType of "1" gives the row a blue background and dark blue week text; any
                // other value, or none, keeps dark text.
                if (!TextUtils.isEmpty(itemInfos.get(position).colorType) && itemInfos.get(position).colorType.equals("1")) {
                    vh.rlContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_chengjiu_blue));
                    vh.tvToptitleWeek.setTextColor(context.getResources().getColor(R.color.newblue_shen));

                } else {
                    vh.tvToptitleWeek.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
        } else {
            // partial refresh: only redraw the rate chart
            DecimalFormat format = new DecimalFormat("######0");
            // This is the same chart logic as in the full bind, but it runs on the row that is
            // already bound, so the texts and listeners stay as they are.
            if (itemInfos.get(position).rate != null) {
                List<PieEntry> entries = new ArrayList<PieEntry>();
                int b = Integer.valueOf(format.format(Double.valueOf(itemInfos.get(position).rate) * 100));
                int colors[];
                if (b < 100) {
                    colors = new int[]{context.getResources().getColor(R.color.newred), context.getResources().getColor(R.color.layout_bg)};
                } else {
                    colors = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.layout_bg)};
                }
                entries.add(new PieEntry(b, ""));
                entries.add(new PieEntry(100 - b, ""));
                List<SliceValue> values = new ArrayList<SliceValue>();
                if (b <= 0) {
                    SliceValue sliceValue1 = new SliceValue(100, colors[1]);
                    values.add(sliceValue1);
                } else if (b >= 100) {
                    SliceValue sliceValue1 = new SliceValue(100, colors[0]);
                    values.add(sliceValue1);
                } else {
                    SliceValue sliceValue1 = new SliceValue(b, colors[0]);
                    SliceValue sliceValue2 = new SliceValue(100 - b, colors[1]);
                    values.add(sliceValue1);
                    values.add(sliceValue2);
                }
                HolePieChartEntity entity = new HolePieChartEntity(vh.pieChartView, values, itemInfos.get(position).rate, colors[0]);
                entity.setCenterText(itemInfos.get(position).rateName, colors[0]);
            }

        }

    }

    @Override
    public int getItemCount() {
        // The count follows the current list, so the list must not be null.
        return itemInfos.size();
    }

    public void setOnItemClickListener(MonthPerformanceTrackingAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(MonthPerformanceTrackingAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    public void refresh(List<OldTeamListInfo.MonthPerformance> itemInfos) {
        // The list reference is swapped in, not copied, and every row is rebound.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The list passes to the base adapter and is also stored here, unchecked, as the record
        // list.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    public void setDatas(List datas, int index) {
        super.setDatas(datas);
        this.itemInfos = datas;
        List<String> nudellist = new ArrayList<String>();
        nudellist.add("update");
        // notifyItemChanged with a payload makes RecyclerView call the payload overload of
        // onBindViewHolder with a non-empty list, so only the chart at index is redrawn.
        notifyItemChanged(index, "update");
    }

    /**
     * ButterKnife fills its annotated fields through the generated binding class when the holder
     * is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mPieChart)
        PieChartView pieChartView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_right_title)
        TextView tvRightTitle;
        @BindView(R.id.tv_content)
        EditText tvContent;
        @BindView(R.id.tv_right_title2)
        TextView tvRightTitle2;
        @BindView(R.id.tv_content2)
        TextView tvContent2;
        @BindView(R.id.tv_toptitle)
        TextView tvTopTitle;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_toptitle_week)
        TextView tvToptitleWeek;
        @BindView(R.id.tv_righttitle)
        TextView tvTopicRightTitle;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;


        /**
         * This watcher is created lazily by onBindViewHolder and kept for the life of the holder.
         */
        private MonthPerformanceTrackingAdapter.CustomTextWatcher customTextWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every annotated field is set before the first
            // bind; a row layout that lacks one of the ids fails here.
            ButterKnife.bind(this, itemView);

        }
    }

    public void setOnSaveEditListener(SaveEditListener saveEditListener) {
        this.saveEditListener = saveEditListener;
    }

    public interface SaveEditListener {
        /**
         * The type argument passed by this adapter is always "remark".
         */
        void saveEdit(EditText editText, int position, String content, String type);
    }

    /**
     * This watcher saves the typed target, recomputes the achievement rate, and redraws the chart
     * of the row whose position is in index; it reads and writes itemInfos through getIndex each
     * time.
     */
    final class CustomTextWatcher implements TextWatcher {
        int index;
        EditText editText;
        PieChartView pieChartView;

        /**
         * The view references are fixed when the watcher is created; only the index changes later.
         */
        public CustomTextWatcher(int index, EditText editText, PieChartView pieChartView) {
            this.index = index;
            this.editText = editText;
            this.pieChartView = pieChartView;
        }

        public int getIndex() {
            return index;
        }

        /**
         * This is called on every bind, so that a recycled holder's watcher edits the record of
         * its new position.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text is ignored, so clearing the field neither saves anything nor changes the
            // chart.
            if (editable == null || TextUtils.isEmpty(editable.toString())) {

            } else {
                // Together the two branches save in every case except one: when the stored target
                // is "0" and the new text is also "0". For example, stored "0" and typed "5"
                // saves, while stored "0" and typed "0" is skipped. saveEditListener is called
                // without a null check, so it must be set before the user edits.
                if ((itemInfos.get(getIndex()).targetPremium != null && itemInfos.get(getIndex()).targetPremium.equals("0")) && !editable.toString().equals("0")) {
                    itemInfos.get(getIndex()).targetPremium = editable.toString();
                    saveEditListener.saveEdit(editText, getIndex(), editable.toString(), "remark");
                } else if (itemInfos.get(getIndex()).targetPremium == null || !(itemInfos.get(getIndex()).targetPremium.equals("0") && editable.toString().equals("0"))) {
                    itemInfos.get(getIndex()).targetPremium = editable.toString();
                    saveEditListener.saveEdit(editText, getIndex(), editable.toString(), "remark");
                }
                // A new rate is computed only when both values are non-empty and parse as non-zero
                // integers; text that is not a whole number, such as "12.5", makes Integer.valueOf
                // throw a NumberFormatException.
                if (!TextUtils.isEmpty(itemInfos.get(getIndex()).targetPremium) && (Integer.valueOf(itemInfos.get(getIndex()).targetPremium) != 0) && !TextUtils.isEmpty(itemInfos.get(getIndex()).tlPremium) && Integer.valueOf(itemInfos.get(getIndex()).tlPremium) != 0) {
                    DecimalFormat format = new DecimalFormat("######0");
                    // For example, tlPremium "4500" and targetPremium "10000" give the rate "0.45"
                    // and the rateName "45%".
                    itemInfos.get(getIndex()).rate = "" + Double.valueOf(itemInfos.get(getIndex()).tlPremium) / Integer.valueOf(itemInfos.get(getIndex()).targetPremium);
                    itemInfos.get(getIndex()).rateName = format.format((Double.valueOf(itemInfos.get(getIndex()).tlPremium) / Integer.valueOf(itemInfos.get(getIndex()).targetPremium)) * 100) + "%";
                    List<PieEntry> entries = new ArrayList<PieEntry>();
                    int b = Integer.valueOf(format.format(Double.valueOf(itemInfos.get(getIndex()).rate) * 100));
                    int colors[];
                    if (b < 100) {
                        colors = new int[]{context.getResources().getColor(R.color.newred), context.getResources().getColor(R.color.layout_bg)};
                    } else {
                        colors = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.layout_bg)};

                    }
                    entries.add(new PieEntry(b, ""));
                    entries.add(new PieEntry(100 - b, ""));
                    List<SliceValue> values = new ArrayList<SliceValue>();
                    if (b <= 0) {
                        SliceValue sliceValue1 = new SliceValue(100, colors[1]);
                        values.add(sliceValue1);
                    } else if (b >= 100) {
                        SliceValue sliceValue1 = new SliceValue(100, colors[0]);
                        values.add(sliceValue1);
                    } else {
                        SliceValue sliceValue1 = new SliceValue(b, colors[0]);
                        SliceValue sliceValue2 = new SliceValue(100 - b, colors[1]);
                        values.add(sliceValue1);
                        values.add(sliceValue2);
                    }
                    // The chart captured when the watcher was created is redrawn, which is the
                    // chart of the holder that owns this watcher.
                    HolePieChartEntity entity = new HolePieChartEntity(this.pieChartView, values, itemInfos.get(getIndex()).rate, colors[0]);
                    entity.setCenterText(itemInfos.get(getIndex()).rateName, colors[0]);
                }
            }
        }
    }

    /**
     * Stores a field, a position and a type, but all three callbacks are empty, so it does nothing
     * when the text changes.
     */
    class TextSwitcher implements TextWatcher {
        private String type;
        private int position;
        private EditText editText;

        public TextSwitcher(EditText editText, int position, String type) {
            this.editText = editText;
            this.position = position;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Passes a click on to onViewClick with the position and view type fixed when the listener is
     * created; the listener it is given must not be null.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
