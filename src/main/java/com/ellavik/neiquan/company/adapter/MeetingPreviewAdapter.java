/*
 * Binds a list of TeamListInfo.ResponseInfoBean rows, each with three title and action TextView
 * pairs that are filled from the row's infoList entries by meetingType "1", "2" or "3".
 * onBindViewHolder first resets every pair to its default title, hides the action views and drops
 * old listeners. It then walks infoList and, for each matching entry, sets the title and picks the
 * action label and color from meetingMode, isFinish and the "identity" value in
 * MyApplication.spUtil. Title taps go to OnItemClickListener and action taps go to
 * OnItemViewClickListener; both receive the row position and the infoList index as a String.
 * setDatas swaps the list and redraws every row.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 会议预览
 */
public class MeetingPreviewAdapter extends BaseRecycleViewAdapter {
    /**
     * Used to inflate rows and to resolve colors in onBindViewHolder.
     */
    private Context context;

    /**
     * Starts empty, so getItemCount is 0 until setDatas runs; setDatas then replaces it with the
     * caller's list object.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Receives taps on the three title views; it may stay null, because each call site checks for
     * null first.
     */
    private OnItemClickListener mOnItemClickListener;
    public MeetingPreviewAdapter(Context context) {
        this.context = context;

    }

    /**
     * Despite its name, this field holds the OnItemViewClickListener set by
     * setOnItemViewClickListener, and it receives taps on the three action views.
     */
    public OnItemViewClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent so layout params resolve, but not attached, because
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_meetingpreview, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;

        if (itemInfos != null) {
            // Only the last row hides its divider; with 3 rows, position 2 hides it and positions
            // 0 and 1 show it. Both branches are set because holders are recycled between rows.
            if (position == itemInfos.size() - 1) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            // Holders are reused, so each bind restores the default titles, hides the action views
            // and clears listeners. Without this, a row lacking one meeting type would show the
            // previous row's title and fire its click handler.
            viewHolder.textView.setText("早会标题");
            viewHolder.textView.setOnClickListener(null);
            viewHolder.textView1.setVisibility(View.GONE);
            viewHolder.textView1.setOnClickListener(null);
            viewHolder.tvWuHui.setText("午会标题");
            viewHolder.tvWuHui.setOnClickListener(null);
            viewHolder.tvWuHui1.setVisibility(View.GONE);
            viewHolder.tvWuHui1.setOnClickListener(null);
            viewHolder.tvXiHui.setText("夕会标题");
            viewHolder.tvXiHui.setOnClickListener(null);
            viewHolder.tvXiHui1.setVisibility(View.GONE);
            viewHolder.tvXiHui1.setOnClickListener(null);
            // With a null infoList the row keeps the defaults above. Entries are matched by
            // meetingType in list order, so if two entries share a type, the later one overwrites
            // the earlier one's text and listeners.
            if (itemInfos.get(position).infoList!=null){
                for (int i =0;i<itemInfos.get(position).infoList.size();i++) {
                    // Type "1" fills textView and textView1.
                    if (itemInfos.get(position).infoList.get(i).meetingType.equals("1")){
                        // A null or empty title falls back to the default placeholder text.
                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).title)){
                            viewHolder.textView.setText(itemInfos.get(position).infoList.get(i).title);
                        }else {
                            viewHolder.textView.setText("早会标题");
                        }

                        // The label and color set here never last: the checks below either replace
                        // the text or hide the view.
                        viewHolder.textView1.setVisibility(View.VISIBLE);
                        viewHolder.textView1.setText("早会记录");
                        viewHolder.textView1.setTextColor(context.getResources().getColor(R.color.color818181));
                        // Copies the loop index into a final local so the click handlers capture
                        // this entry's index rather than the changing loop variable.
                        final int finalI = i;
                        viewHolder.textView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The entry is looked up in itemInfos when the tap happens, not at
                                // bind time, so the list current at that moment is used. The
                                // example passes position, index "0" and that entry's meetingMode.
                                onItemClickListener.onViewClick(position, finalI + "",itemInfos.get(position).infoList.get(finalI).meetingMode);

                            }
                        });
                        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes the row position and the index as a String, e.g. position
                                // 4 and "1" for the second infoList entry.
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClick(position, finalI + "");
                                }
                            }
                        });

                        // Both meetingMode and isFinish must be non-empty, or the action view is
                        // hidden. For mode "1", isFinish "0" gives the grey "会议记录" label and any
                        // other value gives the blue "+ 在线会议" label. For mode "2", the outcome
                        // depends on identity and isFinish. Any other mode hides the view.
                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).meetingMode)&&!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).isFinish)){
                            if (itemInfos.get(position).infoList.get(i).meetingMode.equals("1")){
                                if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")){
                                    viewHolder.textView1.setText("会议记录");
                                    viewHolder.textView1.setTextColor(context.getResources().getColor(R.color.color818181));
                                }else {
                                    viewHolder.textView1.setText("+ 在线会议");
                                    viewHolder.textView1.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                                }
                            }else if (itemInfos.get(position).infoList.get(i).meetingMode.equals("2")){

                                // The identity check comes first, so for "TSR" the grey "+ 会议纪要"
                                // label is shown whatever isFinish holds. Other identities get
                                // grey "会议纪要" when isFinish is "0" and blue "+ 会议纪要" otherwise.
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))&&MyApplication.spUtil.get("identity").equals("TSR")){
                                    viewHolder.textView1.setText("+ 会议纪要");
                                    viewHolder.textView1.setTextColor(context.getResources().getColor(R.color.color818181));
                                }else {
                                    if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")){
                                        viewHolder.textView1.setText("会议纪要");
                                        viewHolder.textView1.setTextColor(context.getResources().getColor(R.color.color818181));
                                    }else {
                                        viewHolder.textView1.setText("+ 会议纪要");
                                        viewHolder.textView1.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                                    }
                                }

                            }else {
                                viewHolder.textView1.setVisibility(View.GONE);
                            }
                        }else {
                            viewHolder.textView1.setVisibility(View.GONE);
                        }
                    }

                    // Type "2" repeats the type "1" logic for tvWuHui and tvWuHui1, with its own
                    // default texts. The three checks are separate ifs, but one meetingType value
                    // can match only one of them.
                    if (itemInfos.get(position).infoList.get(i).meetingType.equals("2")){
                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).title)){
                            viewHolder.tvWuHui.setText(itemInfos.get(position).infoList.get(i).title);
                        }else {
                            viewHolder.tvWuHui.setText("午会标题");
                        }

                        viewHolder.tvWuHui1.setVisibility(View.VISIBLE);
                        viewHolder.tvWuHui1.setText("午会记录");
                        viewHolder.tvWuHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                        // Each type block declares its own final copy of the index for its two
                        // handlers.
                        final int finalI = i;
                        viewHolder.tvWuHui1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onItemClickListener.onViewClick(position, finalI + "",itemInfos.get(position).infoList.get(finalI).meetingMode);

                            }
                        });
                        viewHolder.tvWuHui.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClick(position, finalI + "");
                                }
                            }
                        });
                        // Same label rules as for type "1": both fields must be non-empty, mode
                        // "1" and mode "2" choose the text and color, and any other mode hides
                        // tvWuHui1.
                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).meetingMode)&&!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).isFinish)){
                            if (itemInfos.get(position).infoList.get(i).meetingMode.equals("1")){
                                if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")){
                                    viewHolder.tvWuHui1.setText("会议记录");
                                    viewHolder.tvWuHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                                }else {
                                    viewHolder.tvWuHui1.setText("+ 在线会议");
                                    viewHolder.tvWuHui1.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                                }
                            }else if (itemInfos.get(position).infoList.get(i).meetingMode.equals("2")){

                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))&&MyApplication.spUtil.get("identity").equals("TSR")){
                                    viewHolder.tvWuHui1.setText("+ 会议纪要");
                                    viewHolder.tvWuHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                                }else {
                                    if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")){
                                        viewHolder.tvWuHui1.setText("会议纪要");
                                        viewHolder.tvWuHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                                    }else {
                                        viewHolder.tvWuHui1.setText("+ 会议纪要");
                                        viewHolder.tvWuHui1.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                                    }
                                }

                            }else {
                                viewHolder.tvWuHui1.setVisibility(View.GONE);
                            }
                        }else {
                            viewHolder.tvWuHui1.setVisibility(View.GONE);
                        }

                    }
                    // Type "3" repeats the same logic for tvXiHui and tvXiHui1.
                    if (itemInfos.get(position).infoList.get(i).meetingType.equals("3")){
                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).title)){
                            viewHolder.tvXiHui.setText(itemInfos.get(position).infoList.get(i).title);
                        }else {
                            viewHolder.tvXiHui.setText("夕会标题");
                        }

                        viewHolder.tvXiHui1.setVisibility(View.VISIBLE);
                        viewHolder.tvXiHui1.setText("夕会记录");
                        viewHolder.tvXiHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                        final int finalI = i;
                        viewHolder.tvXiHui1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onItemClickListener.onViewClick(position, finalI + "",itemInfos.get(position).infoList.get(finalI).meetingMode);

                            }
                        });
                        viewHolder.tvXiHui.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClick(position, finalI + "");
                                }
                            }
                        });
                        // Same label rules once more, here applied to tvXiHui1.
                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).meetingMode)&&!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).isFinish)){
                            if (itemInfos.get(position).infoList.get(i).meetingMode.equals("1")){
                                if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")){
                                    viewHolder.tvXiHui1.setText("会议记录");
                                    viewHolder.tvXiHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                                }else {
                                    viewHolder.tvXiHui1.setText("+ 在线会议");
                                    viewHolder.tvXiHui1.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                                }
                            }else if (itemInfos.get(position).infoList.get(i).meetingMode.equals("2")){

                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))&&MyApplication.spUtil.get("identity").equals("TSR")){
                                    viewHolder.tvXiHui1.setText("+ 会议纪要");
                                    viewHolder.tvXiHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                                }else {
                                    if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")){
                                        viewHolder.tvXiHui1.setText("会议纪要");
                                        viewHolder.tvXiHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                                    }else {
                                        viewHolder.tvXiHui1.setText("+ 会议纪要");
                                        viewHolder.tvXiHui1.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                                    }
                                }

                            }else {
                                viewHolder.tvXiHui1.setVisibility(View.GONE);
                            }
                        }else {
                            viewHolder.tvXiHui1.setVisibility(View.GONE);
                        }
                    }

                }
            }

        }


    }


    @Override
    public int getItemCount() {
        // The row count is the size of the list last given to setDatas.
        return itemInfos.size();
    }
    /**
     * Sets the receiver for title taps.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Stores the receiver for action-view taps in the field named onItemClickListener.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemClickListener = onItemViewClickListener;
    }
    /**
     * Looks up the seven views once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private TextView tvWuHui;
        private TextView tvXiHui;
        private TextView textView1;
        private TextView tvWuHui1;
        private TextView tvXiHui1;
        private View divider;


        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_zaohui);
            tvWuHui = view.findViewById(R.id.tv_wuhui);
            tvXiHui = view.findViewById(R.id.tv_xihui);
            textView1 = view.findViewById(R.id.tv_zaohui1);
            tvWuHui1 = view.findViewById(R.id.tv_wuhui1);
            tvXiHui1 = view.findViewById(R.id.tv_xihui1);
            divider = view.findViewById(R.id.view_divider);


        }
    }


    /**
     * viewType receives the infoList index as a String, and type receives that entry's
     * meetingMode.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int postion, String viewType, String type);
    }

    /**
     * type receives the infoList index as a String.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion,String type);
    }


    /**
     * The raw List is stored unchecked, so its elements must be TeamListInfo.ResponseInfoBean or
     * onBindViewHolder will throw ClassCastException when it reads them. The base class gets the
     * same list first, and notifyDataSetChanged then rebinds every row.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Holds a listener, a position and two strings, and forwards them unchanged to onViewClick
     * when clicked.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        String viewtype;
        String type;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, String viewtype,String type) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype,type);
        }
    }
}
