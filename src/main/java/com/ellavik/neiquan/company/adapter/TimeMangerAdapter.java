/*
 * Shows one day's schedule entries in a RecyclerView, with a date header on the first row and a
 * marker on the last. setDatas supplies the entries together with a dash-separated date string and
 * a label, then triggers a rebind. onBindViewHolder fills each row from TopicInfo.Menu fields and
 * cleans the content text with stringFilter. An empty list still yields one row, which shows the
 * header and an empty-state view instead of an entry. Row taps are forwarded to an
 * OnItemClickListener set by the caller.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class TimeMangerAdapter extends BaseRecycleViewAdapter {
    private Context context;


    public List<TopicInfo.Menu> commentList = new ArrayList<>();
    public JSONObject myJsonObject;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private String headTime;
    private String ban;



    public TimeMangerAdapter(Context context, List<TopicInfo.Menu> commentList) {
        this.context = context;

        this.commentList = commentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timemanger, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener captures the position given to this bind, and a tap does nothing while no
        // OnItemClickListener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });


        // Non-empty case: the placeholder is hidden and every row shows one entry. With three
        // entries the header shows only on row 0 and the marker only on row 2.
        if (commentList != null && commentList.size() > 0) {
            ((ViewHolder) holder).rlNothing.setVisibility(View.GONE);
            if (position == 0) {
                ((ViewHolder) holder).rlHead.setVisibility(View.VISIBLE);

                // headTime must be set through setDatas before binding and must hold at least
                // three dash-separated parts. For "A-B-C" the header reads "B月C日", and the first
                // part is dropped.
                String[] ss = headTime.split("-");
                ((ViewHolder) holder).tvHeadTime.setText(ss[1] + "月" + ss[2] + "日");
                ((ViewHolder) holder).tvHeadBan.setText(ban);

            } else {
                ((ViewHolder) holder).rlHead.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).mTvContent.setText(stringFilter(commentList.get(position).content.trim()));
            ((ViewHolder) holder).mTvTitle.setText(commentList.get(position).title);
            ((ViewHolder) holder).mTvTime.setText(commentList.get(position).startTime);
            ((ViewHolder) holder).tvTimeFen.setText(commentList.get(position).endTime);
            if (position == commentList.size() - 1) {
                ((ViewHolder) holder).tvThisThing.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).tvThisThing.setVisibility(View.GONE);

            }
        } else {

            ((ViewHolder) holder).rlHead.setVisibility(View.VISIBLE);
            // Empty list: the single reported row shows the header, built from headTime as on row
            // 0, together with the empty-state view.
            String[] ss = headTime.split("-");
            ((ViewHolder) holder).tvHeadTime.setText(ss[1] + "月" + ss[2] + "日");
            ((ViewHolder) holder).tvHeadBan.setText(ban);
            ((ViewHolder) holder).rlNothing.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // One row is reported for an empty list so the header and empty-state view still appear;
        // otherwise the count equals the list size.
        if (commentList.size() == 0) {
            return 1;
        } else {
            return commentList.size();
        }

    }

    /**
     * Hands the list to the base adapter and also keeps it here, together with the date string and
     * label used by the header, then redraws every row.
     */
    public void setDatas(List commentList, String headTime, String ban) {
        super.setDatas(commentList);
        this.commentList = commentList;
        this.headTime = headTime;
        this.ban = ban;
        notifyDataSetChanged();
    }

    public void clal() {
        // Clears the stored list in place. That is the same object passed to the constructor or to
        // setDatas, so the caller's list is emptied too. The adapter then binds the single
        // empty-state row.
        commentList.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.tv_time_title)
        TextView tvHeadTime;
        @BindView(R.id.tv_ban)
        TextView tvHeadBan;
        @BindView(R.id.tv_timefen)
        TextView tvTimeFen;
        @BindView(R.id.rl_nothing)
        RelativeLayout rlNothing;
        @BindView(R.id.tv_thisthing)
        TextView tvThisThing;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //接口回调
    public static interface OnItemClickListener {
        void onItemClick(int position);
    }


    //接口回调
    public static interface OnItemViewClickListener {
        void onViewClick(int position, int viewid);
    }

    //ITEM内部控件的点击监听
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /**
         * Holds the callback, position and view type given here and passes them on unchanged when
         * the view is clicked. The callback must not be null.
         */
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

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    //处理全角和半角
    public static String ToDBC(String input) {
        // Every space (32) becomes the ideographic space 12288, and every other char below 127 is
        // moved up by 65248 into the full-width block, so "a1" becomes "ａ１". Chars from 127 up are
        // kept as they are.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /**
     * 替换中文标点
     */

    public static String stringFilter(String str) {
        // The full-width brackets, exclamation mark and colon become their ASCII forms, then 『 and
        // 』 are removed and the result is trimmed. For example, "【通知】：开会！" becomes "[通知]:开会!".
        String s = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");// 替换中文标号
        // 去掉双引号
        str = Pattern.compile("[『』]").matcher(s).replaceAll("").trim();
        return str;
    }

}
