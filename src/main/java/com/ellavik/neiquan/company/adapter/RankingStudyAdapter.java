/*
 * Fills a RecyclerView with one row per TeamListInfo.ResponseInfoBean, inflating
 * item_ranking_study, whose view ids end in "_stuty". setDatas stores the list and requests a full
 * rebind. onBindViewHolder reads one entry per row and sets the name, content text, avatar, rank
 * badge, tier label and up to five label/value pairs. The constructor's indtype and type decide
 * which pairs appear. getItemCount and onBindViewHolder read itemInfos directly, so setDatas must
 * run before layout. Row taps reach the listener set through this class's own OnItemClickListener
 * overload.
 */
package com.ellavik.neiquan.company.adapter;

import android.annotation.SuppressLint;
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

/**
 * 学习排行  专用
 */
public class RankingStudyAdapter extends BaseRecycleViewAdapter {

    /**
     * Used for row inflation and for every colour, drawable and mipmap lookup during binding.
     */
    private Context context;
    /**
     * The list reference last handed to setDatas; rows read their entries from it by position.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    /**
     * Called by the click handler created in onBindViewHolder; when it is null, taps are ignored.
     */
    private RankingStudyAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * "1" selects the performance figures, and any other value, including null or empty, selects
     * the study-time figures.
     */
    private String type;
    /**
     * Must be non-null because equals is called on it; "TL" and "TSR" are the only values that
     * write label/value pairs.
     */
    private String indtype;

    public RankingStudyAdapter(Context mContext, String mType, String mIndtype) {
        context = mContext;
        type = mType;
        indtype = mIndtype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView attaches the row itself while the row
        // still uses the parent's layout params.
        return new RankingStudyAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_study, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns nothing but this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        // Rows whose user_id differs from the stored "account" value get a white background. The
        // signed-in user's row keeps the layout's background.
        if (!MyApplication.spUtil.get("account").equals(itemInfos.get(position).user_id)) {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The name falls back from name to userName to nickname. If all are empty the name is
        // cleared.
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
        // messes is preferred over num, and with both empty the content text is cleared.
        if (!TextUtils.isEmpty(itemInfos.get(position).messes)) {
            viewHolder.content.setText(itemInfos.get(position).messes);
        } else if (!TextUtils.isEmpty(itemInfos.get(position).num)) {
            viewHolder.content.setText(itemInfos.get(position).num);
        } else {
            viewHolder.content.setText("");
        }
        // headpic is tried before headPic. If both are empty the avatar is cleared.
        if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
            GlideUtil.glideImgRound(context, itemInfos.get(position).headpic, viewHolder.avatar);
        } else if (!TextUtils.isEmpty(itemInfos.get(position).headPic)) {
            GlideUtil.glideImgRound(context, itemInfos.get(position).headPic, viewHolder.avatar);

        } else {
            viewHolder.avatar.setImageDrawable(null);
        }
        // The server's rankNumber takes precedence over the position. "1", "2" and "3" show the
        // medal images with red, blue or green content text. Any other value, such as "15", hides
        // the image and shows "15" in dark black.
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
            // Without a rankNumber, the row position gives the rank. Positions 0, 1 and 2 get
            // medals, and position 4 shows "5". Both the image and the text visibility are set in
            // each branch, because a recycled holder can carry either state.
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
        // TL mode hides the tier badge and shows "主管：" followed by tlNname in the supervisor
        // field.
        if (indtype.equals("TL")) {
            viewHolder.level.setVisibility(GONE);
            viewHolder.tvTlName.setVisibility(View.VISIBLE);
            viewHolder.tvTlName.setText("主管：" + itemInfos.get(position).tlNname);
            // type "1" fills only pairs 1 and 2 with monthly performance and ratio.
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                viewHolder.tvContent1.setText("月度净承保业绩(元)");
                viewHolder.tvDate1.setText(itemInfos.get(position).monthProformance);
                viewHolder.tvContent2.setText("月度达成率(%)");
                viewHolder.tvDate2.setText(itemInfos.get(position).ratio);
            } else {
                // Five study pairs are written. The visibility calls below hide slot 3 and show
                // slots 4 and 5, so slots 1, 2, 4 and 5 are the ones seen.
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

                // 隐藏录音核查项
                viewHolder.tvContent3.setVisibility(GONE);
                viewHolder.tvDate3.setVisibility(GONE);
                viewHolder.tvContent4.setVisibility(VISIBLE);
                viewHolder.tvContent5.setVisibility(VISIBLE);
                viewHolder.tvDate4.setVisibility(VISIBLE);
                viewHolder.tvDate5.setVisibility(VISIBLE);
            }

        } else if (indtype.equals("TSR")) {
            // With type "1", TSR writes pairs 1 and 2 from premium and number. Slots 3 to 5 keep
            // whatever the layout or an earlier bind of this holder left there.
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                viewHolder.tvContent1.setText("月度净承保业绩(元)");
                viewHolder.tvDate1.setText(itemInfos.get(position).premium);
                viewHolder.tvContent2.setText("月度净承保(件)");
                viewHolder.tvDate2.setText(itemInfos.get(position).number);
            } else {
                // The TSR study view writes and shows four pairs; slot 5 keeps its earlier state.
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
        // Only "新人", "中产" and "绩优" set a badge background, and other titles get the layout's one.
        // An empty title clears the text and restores the layout's background.
        if (!TextUtils.isEmpty(itemInfos.get(position).hierarchyTitle)) {
            // Every title, whether recognised or not, sets the badge background, so a recycled
            // holder never keeps the previous row's tier colour.
            viewHolder.level.setText(itemInfos.get(position).hierarchyTitle);
            if (itemInfos.get(position).hierarchyTitle.equals("新人")) {
                viewHolder.level.setBackground(context.getResources().getDrawable(R.drawable.bg_5_blue));

            } else if (itemInfos.get(position).hierarchyTitle.equals("中产")) {
                viewHolder.level.setBackground(context.getResources().getDrawable(R.drawable.bg_5_yellow));

            } else if (itemInfos.get(position).hierarchyTitle.equals("绩优")) {
                viewHolder.level.setBackground(context.getResources().getDrawable(R.drawable.bg_5_red));

            } else {
                viewHolder.level.setBackground(viewHolder.levelBackground);
            }
        } else {
            viewHolder.level.setText("");
            viewHolder.level.setBackground(viewHolder.levelBackground);
        }
        // The listener is rebuilt on each bind and reports the position value captured at that
        // bind.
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
        // Counts the entries of the list given to setDatas.
        return itemInfos.size();
    }

    /**
     * Finds each child view once, using the study layout's "_stuty" ids, and keeps the badge's
     * inflated background for later restoring.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView avatar;
        private TextView content;
        private ImageView imageView;
        private TextView textView;
        private TextView level;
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
        /**
         * The level badge's drawable taken at inflation; unknown or empty tier titles restore it.
         */
        private Drawable levelBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name_stuty);
            avatar = itemView.findViewById(R.id.avatar_stuty);
            content = itemView.findViewById(R.id.content);
            imageView = itemView.findViewById(R.id.answer_item_iv_stuty);
            textView = itemView.findViewById(R.id.answer_item_tv_stuty);
            level = itemView.findViewById(R.id.level_stuty);
            // Read before any bind has run, so it holds the layout's original badge background.
            levelBackground = level.getBackground();
            tvContent1 = itemView.findViewById(R.id.tv_content1_stuty);
            tvContent2 = itemView.findViewById(R.id.tv_content2_stuty);
            tvContent3 = itemView.findViewById(R.id.tv_content3_stuty);
            tvContent4 = itemView.findViewById(R.id.tv_content4_stuty);
            tvContent5 = itemView.findViewById(R.id.tv_content5_stuty);

            tvDate1 = itemView.findViewById(R.id.tv_date1_stuty);
            tvDate2 = itemView.findViewById(R.id.tv_date2_stuty);
            tvDate3 = itemView.findViewById(R.id.tv_date3_stuty);
            tvDate4 = itemView.findViewById(R.id.tv_date4_stuty);
            tvDate5 = itemView.findViewById(R.id.tv_date5_stuty);

            tvTlName = itemView.findViewById(R.id.tlName_stuty);
        }
    }

    /**
     * Stores the listener in the public onItemClickListener field only; the row click handler does
     * not read that field.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener listener) {

        this.onItemClickListener = listener;
    }

    /**
     * Sets the listener that row taps call; null turns tap reporting off.
     */
    public void setOnItemClickListener(RankingStudyAdapter.OnItemClickListener listener) {

        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the position captured when the tapped row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The untyped list goes straight into itemInfos, so any element that is not a
     * TeamListInfo.ResponseInfoBean fails with a ClassCastException at bind time.
     * notifyDataSetChanged then redraws all rows from the new list.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

}
