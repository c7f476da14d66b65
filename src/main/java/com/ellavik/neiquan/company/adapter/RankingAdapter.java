/*
 * Fills a RecyclerView with one row per TeamListInfo.ResponseInfoBean, inflating item_ranking for
 * each row. setDatas stores the list and requests a full rebind. onBindViewHolder then reads one
 * entry per row and sets the name, content text, avatar, rank badge, tier label and up to five
 * label/value pairs. The indtype and type strings given to the constructor decide which
 * label/value pairs appear. setDatas has to run before the RecyclerView lays out, because
 * getItemCount and onBindViewHolder read itemInfos directly. Row taps are reported through the
 * listener stored by the OnItemClickListener overload that this class declares.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class RankingAdapter extends BaseRecycleViewAdapter {

    /**
     * Used both to inflate rows and to look up colours, drawables and mipmaps during binding.
     */
    private Context context;
    /**
     * Holds the same list reference passed to setDatas; the adapter reads entries by position and
     * never changes the list.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    /**
     * The only listener that onBindViewHolder's click handler calls; while it is null, taps do
     * nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * "1" selects the performance figures; any other value, including null or empty, selects the
     * study-time figures.
     */
    private String type;
    /**
     * Compared with equals and no null check, so it must be non-null; only "TL" and "TSR" write
     * the label/value pairs.
     */
    private String indtype;

    public RankingAdapter(Context mContext, String mType, String mIndtype) {
        context = mContext;
        type = mType;
        indtype = mIndtype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        // The stored "account" value is compared with the entry's user_id. Only rows of other
        // users are painted white, so the signed-in user's row keeps the layout's background.
        if (!MyApplication.spUtil.get("account").equals(itemInfos.get(position).user_id)) {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The name falls back from name to userName to nickname. When all three are empty the name
        // text is cleared.
        if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
            viewHolder.name.setText(itemInfos.get(position).name);
        } else {
            if (!TextUtils.isEmpty(itemInfos.get(position).userName)) {
                viewHolder.name.setText(itemInfos.get(position).userName);
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                    viewHolder.name.setText(itemInfos.get(position).nickname);
                } else {
                    viewHolder.name.setText("");
                }
            }
        }
        // messes takes precedence over num, and if both are empty the content text is cleared.
        if (!TextUtils.isEmpty(itemInfos.get(position).messes)) {
            viewHolder.content.setText(itemInfos.get(position).messes);
        } else if (!TextUtils.isEmpty(itemInfos.get(position).num)) {
            viewHolder.content.setText(itemInfos.get(position).num);
        } else {
            viewHolder.content.setText("");
        }
        // The lowercase headpic is preferred and headPic is tried only when it is empty. With
        // neither, the avatar is cleared.
        if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
            GlideUtil.glideImgRound(context, itemInfos.get(position).headpic, viewHolder.avatar);
        } else if (!TextUtils.isEmpty(itemInfos.get(position).headPic)) {
            GlideUtil.glideImgRound(context, itemInfos.get(position).headPic, viewHolder.avatar);

        } else {
            viewHolder.avatar.setImageDrawable(null);
        }
        // A non-empty rankNumber from the data decides the badge. "1", "2" and "3" show a medal
        // image and colour the content red, blue or green. Any other string is shown as text in
        // dark black, so "12" hides the image and shows "12".
        if (!TextUtils.isEmpty(itemInfos.get(position).rankNumber)) {
            String rankNumber = itemInfos.get(position).rankNumber;
            if (rankNumber.equals("1")) {
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_one));
                viewHolder.content.setTextColor(context.getResources().getColor(R.color.newred));
                viewHolder.imageView.setVisibility(VISIBLE);
                viewHolder.textView.setVisibility(GONE);

            } else if (rankNumber.equals("2")) {
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_tow));
                viewHolder.content.setTextColor(context.getResources().getColor(R.color.newblue_shen));

                viewHolder.imageView.setVisibility(VISIBLE);
                viewHolder.textView.setVisibility(GONE);
            } else if (rankNumber.equals("3")) {
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_three));
                viewHolder.content.setTextColor(context.getResources().getColor(R.color.newgreen));
                viewHolder.imageView.setVisibility(VISIBLE);
                viewHolder.textView.setVisibility(GONE);
            } else {
                viewHolder.imageView.setVisibility(GONE);
                viewHolder.textView.setVisibility(VISIBLE);
                viewHolder.textView.setText(rankNumber);
                viewHolder.content.setTextColor(context.getResources().getColor(R.color.dark_black));

            }

        } else {
            // With no rankNumber, the rank comes from the row position. Positions 0 to 2 get the
            // medals, and position 7 shows the text "8". Each branch sets the visibility of both
            // imageView and textView, because a recycled holder may still show the other one.
            if (position == 0) {
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_one));
                viewHolder.content.setTextColor(context.getResources().getColor(R.color.newred));
                viewHolder.imageView.setVisibility(VISIBLE);
                viewHolder.textView.setVisibility(GONE);

            } else if (position == 1) {
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_tow));
                viewHolder.content.setTextColor(context.getResources().getColor(R.color.newblue_shen));
                viewHolder.imageView.setVisibility(VISIBLE);
                viewHolder.textView.setVisibility(GONE);

            } else if (position == 2) {
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_three));
                viewHolder.content.setTextColor(context.getResources().getColor(R.color.newgreen));
                viewHolder.imageView.setVisibility(VISIBLE);
                viewHolder.textView.setVisibility(GONE);

            } else {
                viewHolder.imageView.setVisibility(GONE);
                viewHolder.textView.setVisibility(VISIBLE);
                viewHolder.textView.setText((position + 1) + "");
                viewHolder.content.setTextColor(context.getResources().getColor(R.color.dark_black));

            }


        }
        // In TL mode the tier badge is hidden and a supervisor line, "主管：" followed by tlNname, is
        // shown instead.
        if (indtype.equals("TL")) {
            viewHolder.level.setVisibility(GONE);
            viewHolder.tvTlName.setVisibility(View.VISIBLE);
            viewHolder.tvTlName.setText("主管：" + itemInfos.get(position).tlNname);
            // type "1" fills two pairs, monthly performance and ratio. Otherwise five study pairs
            // are written.
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                viewHolder.tvContent1.setText("月度净承保业绩(元)");
                viewHolder.tvDate1.setText(itemInfos.get(position).monthProformance);
                viewHolder.tvContent2.setText("月度达成率(%)");
                viewHolder.tvDate2.setText(itemInfos.get(position).ratio);
            } else {
                viewHolder.tvContent1.setText("当月综合学习时长(分钟)");
                viewHolder.tvDate1.setText(itemInfos.get(position).monStudyTime);
                viewHolder.tvContent2.setText("昨日综合学习时长(分钟)");
                viewHolder.tvDate2.setText(itemInfos.get(position).yesStudyTime);
                viewHolder.tvContent3.setText("昨日录音核查(次)");
                viewHolder.tvDate3.setText(itemInfos.get(position).reSize);
                viewHolder.tvContent4.setText("昨日穿透查看(次)");
                viewHolder.tvDate4.setText(itemInfos.get(position).studyscheduleSize);
                viewHolder.tvContent5.setText("昨日PRP(次)");
                viewHolder.tvDate5.setText(itemInfos.get(position).modularSize);

                // Slots 3 to 5 are made visible first and slot 3 is hidden right after, so the net
                // result shows slots 1, 2, 4 and 5.
                viewHolder.tvContent3.setVisibility(VISIBLE);
                viewHolder.tvContent4.setVisibility(VISIBLE);
                viewHolder.tvContent5.setVisibility(VISIBLE);

                viewHolder.tvDate3.setVisibility(VISIBLE);
                viewHolder.tvDate4.setVisibility(VISIBLE);
                viewHolder.tvDate5.setVisibility(VISIBLE);

                // 隐藏录音核查项
                viewHolder.tvContent3.setVisibility(GONE);
                viewHolder.tvDate3.setVisibility(GONE);
            }

        } else if (indtype.equals("TSR")) {
            // In TSR mode with type "1", only pairs 1 and 2 are written (premium and number).
            // Pairs 3 to 5 keep the text and visibility left by the layout or by an earlier bind
            // of the same holder.
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                viewHolder.tvContent1.setText("月度净承保业绩(元)");
                viewHolder.tvDate1.setText(itemInfos.get(position).premium);
                viewHolder.tvContent2.setText("月度净承保(件)");
                viewHolder.tvDate2.setText(itemInfos.get(position).number);
            } else {
                // The study variant writes four pairs and makes slots 3 and 4 visible; slot 5 is
                // not touched in this branch.
                viewHolder.tvContent2.setText("昨日综合学习时长(分钟)");
                viewHolder.tvDate2.setText(itemInfos.get(position).yesStudyTime);
                viewHolder.tvContent1.setText("当月综合学习时长(分钟)");
                viewHolder.tvDate1.setText(itemInfos.get(position).monStudyTime);
                viewHolder.tvContent3.setText("月度社区阅读(次)");
                viewHolder.tvDate3.setText(itemInfos.get(position).communitySize);

                viewHolder.tvContent4.setText("月度训练(次)");
                viewHolder.tvDate4.setText(itemInfos.get(position).sumNum);

                viewHolder.tvContent3.setVisibility(VISIBLE);
                viewHolder.tvContent4.setVisibility(VISIBLE);
                viewHolder.tvDate3.setVisibility(VISIBLE);
                viewHolder.tvDate4.setVisibility(VISIBLE);
            }

        }
        // Only the exact titles "新人", "中产" and "绩优" change the badge background, and any other
        // title gets the layout's original one. An empty title clears the text and restores that background.
        viewHolder.level.setBackground(viewHolder.levelBackground);
        if (!TextUtils.isEmpty(itemInfos.get(position).hierarchyTitle)) {
            viewHolder.level.setText(itemInfos.get(position).hierarchyTitle);
            if (itemInfos.get(position).hierarchyTitle.equals("新人")) {
                viewHolder.level.setBackground(context.getResources().getDrawable(R.drawable.bg_5_blue));

            } else if (itemInfos.get(position).hierarchyTitle.equals("中产")) {
                viewHolder.level.setBackground(context.getResources().getDrawable(R.drawable.bg_5_yellow));

            } else if (itemInfos.get(position).hierarchyTitle.equals("绩优")) {
                viewHolder.level.setBackground(context.getResources().getDrawable(R.drawable.bg_5_red));

            }
        } else {
            viewHolder.level.setText("");
        }
        // A new listener is made on every bind and captures the final position parameter. A tap
        // therefore reports the position the row had when it was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.onItemClick(position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Reads the list stored by setDatas.
        return itemInfos.size();
    }

    /**
     * Looks up every child view once per inflated row so that repeated binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView avatar;
        private TextView content;
        private ImageView imageView;
        private TextView textView;
        private TextView level;
        /**
         * The level badge's drawable as inflated; onBindViewHolder puts it back before applying
         * any tier colour.
         */
        private Drawable levelBackground;
        private TextView tvTlName;//tl Name
        private TextView tvContent1; //标题1
        private TextView tvContent2; //标题2
        private TextView tvContent3; //标题3
        private TextView tvContent4; //标题4
        private TextView tvContent5; //标题5

        private TextView tvDate1;   //内容1
        private TextView tvDate2;   //内容2
        private TextView tvDate3;   //内容3
        private TextView tvDate4;   //内容4
        private TextView tvDate5;   //内容5

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            content = (TextView) itemView.findViewById(R.id.content);
            imageView = (ImageView) itemView.findViewById(R.id.answer_item_iv);
            textView = (TextView) itemView.findViewById(R.id.answer_item_tv);
            level = itemView.findViewById(R.id.level);
            // Read right after inflation, before any bind has changed it, so it is always the
            // layout's own background.
            levelBackground = level.getBackground();

            tvContent1 = itemView.findViewById(R.id.tv_content1);
            tvContent2 = itemView.findViewById(R.id.tv_content2);
            tvContent3 = itemView.findViewById(R.id.tv_content3);
            tvContent4 = itemView.findViewById(R.id.tv_content4);
            tvContent5 = itemView.findViewById(R.id.tv_content5);

            tvDate1 = itemView.findViewById(R.id.tv_date1);
            tvDate2 = itemView.findViewById(R.id.tv_date2);
            tvDate3 = itemView.findViewById(R.id.tv_date3);
            tvDate4 = itemView.findViewById(R.id.tv_date4);
            tvDate5 = itemView.findViewById(R.id.tv_date5);

            tvTlName = itemView.findViewById(R.id.tlName);
        }
    }

    /**
     * Only stores the listener in the public onItemClickListener field; row taps in this class do
     * not call it.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener listener) {

        this.onItemClickListener = listener;
    }

    /**
     * Sets the listener that receives row taps; passing null stops them from being reported.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the adapter position captured when the tapped row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The raw List is assigned to the typed itemInfos field without a check, so every element must
     * be a TeamListInfo.ResponseInfoBean or binding fails with a ClassCastException.
     * notifyDataSetChanged then rebinds every visible row from the new list.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

}
