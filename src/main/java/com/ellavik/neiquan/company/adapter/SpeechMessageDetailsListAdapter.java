/*
 * Binds a list of TeamInfo.Info records to chat-style rows. Each row chooses between a text and a
 * video layout, and between the right-hand bubble for the user's own messages and the left-hand
 * bot area. Bot rows show the message with an expandable suggested answer and tips, plus a nested
 * list of child items. The final row alone can also show either a looping three-circle pulse,
 * while its bot text is still empty, or a list of recommendations. Taps on play icons and
 * recommendations are forwarded to one OnItemViewClickListener with an index code. refresh(list)
 * swaps the whole data set, while refresh() rebinds just the last row.
 */
package com.ellavik.neiquan.company.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the comment adapter's click interface so that taps from the nested recommendation
 * list can be relayed through onItemClick.
 */
public class SpeechMessageDetailsListAdapter extends RecyclerView.Adapter implements MessageDetailsCommentStringAdapter.OnItemClickListener {
    private Context context;
    /**
     * Held by reference from the list constructors and refresh(list); every "last row" check
     * compares against the full size of this list.
     */
    private List<TeamInfo.Info> itemInfos;
    private MessageTaskStudyListAdapter messageTaskStudyListAdapter;
    private MessageDetailsStringAdapter messageDetailsStringAdapter;
    private MessageDetailsCommentStringAdapter messageDetailsCommentStringAdapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Overwritten with TimeUtil.getTime() on every bind, so a value passed to a constructor lasts
     * only until the first row is bound.
     */
    private String time;
    /**
     * When it equals "home", getItemCount shows at most four rows; any other value, including
     * null, shows them all.
     */
    public String type;
    private boolean kpiType = false;
    private String id = "";
    public JSONObject myJsonObject;

    /**
     * Receives every tap reported by the rows; while it is null, those taps do nothing.
     */
    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Starts with an empty list, so getItemCount returns 0 until refresh(list) supplies data.
     */
    public SpeechMessageDetailsListAdapter(Context context) {
        this.context = context;
        itemInfos = new ArrayList<>();
    }

    /**
     * Leaves type null, so the row count is never capped.
     */
    public SpeechMessageDetailsListAdapter(Context context, List<TeamInfo.Info> itemInfos, String time) {
        this.context = context;
        this.itemInfos = itemInfos;
        this.time = time;
    }

    public SpeechMessageDetailsListAdapter(Context context, List<TeamInfo.Info> itemInfos, String time,String type) {
        this.context = context;
        this.itemInfos = itemInfos;
        this.time = time;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout; visibility toggling in onBindViewHolder decides which parts
        // of it show.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_speech_message_details_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        ViewHolder holder = (ViewHolder) holder2;
        TeamInfo.Info info = itemInfos.get(position);
        time = TimeUtil.getTime();
        // Holders are recycled, so visibility left over from an earlier item must be reset; llLeft
        // starts hidden and each branch below shows what it needs.
        holder.llLeft.setVisibility(View.GONE);
        holder.rlLeftVideo.setVisibility(View.GONE);
        holder.tvMessageTextLeft.setVisibility(View.VISIBLE);
        holder.recyclerViewChild.setAdapter(null);
        holder.ivAdmin.setTag(null);
        if (null != itemInfos) {
            // Rows with a null or unrecognised messageType skip both branches and get only the
            // shared text and listeners set after them.
            if (itemInfos.get(position).messageType!=null&&itemInfos.get(position).messageType.equals("text")){
                holder.rlVideo.setVisibility(View.GONE);
                holder.llView.setVisibility(View.GONE);
                holder.llRecommend.setVisibility(View.GONE);
                // isMe selects the right-hand bubble, leaving the bot area, pulse and
                // recommendations hidden.
                if (itemInfos.get(position).isMe){
                    holder.tvMessageTextRight.setText(itemInfos.get(position).info);
                    holder.llLeft.setVisibility(View.GONE);
                    holder.tvMessageTextRight.setVisibility(View.VISIBLE);
                }else {
                    if (!TextUtils.isEmpty(itemInfos.get(position).info)){
                        holder.llView.setVisibility(View.GONE);
                        holder.llLeft.setVisibility(View.VISIBLE);
                    }else {
                        // An empty bot message on the last row is treated as pending and shows the
                        // pulse in llView; empty messages on other rows show nothing extra.
                        if (position==itemInfos.size()-1){
                            holder.llLeft.setVisibility(View.GONE);
                            holder.llView.setVisibility(View.VISIBLE);
                            // Each such bind builds and starts a new animation chain on this
                            // holder's three circles, ending any earlier one.
                            startZoomAnimation(holder.ivAdmin,holder.ivAdmin2,holder.ivAdmin3);
                        }
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).name)){
                        holder.tvBotName.setText(itemInfos.get(position).name);
                    }
                    holder.tvMessageTextRight.setVisibility(View.GONE);
                    // llLeft ends visible for every bot text row, whatever the branch above chose;
                    // only llView differs between pending and filled messages.
                    holder.llLeft.setVisibility(View.VISIBLE);
                    // A non-null systemAudioUrl, even an empty one, switches the bot row to the
                    // audio layout with a Markdown title and its own play button.
                    if (itemInfos.get(position).systemAudioUrl!=null){
                        holder.rlLeftVideo.setVisibility(View.VISIBLE);
                        holder.tvMessageTextLeft.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                            holder.llView.setVisibility(View.GONE);
                            Markwon.create(context).setMarkdown(holder.tvVideoTitleLeft,itemInfos.get(position).info);
                        }
                        holder.ivLeftPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemViewClickListener!=null){
                                    // Index 12 tells the listener the tap came from the left audio
                                    // play button rather than the row's main play icon (11).
                                    onItemViewClickListener.onViewClick(position,12,"video");
                                }
                            }
                        });

                        // Tapping toggles between the plain message and the message with the suggested answer
                        holder.tvVideoTitleLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtil.i("answer==="+itemInfos.get(position).answer+"tip=="+itemInfos.get(position).tips);
                                // The expanded state is detected by searching the shown text for
                                // the fixed prompt phrase, so no flag is kept per row.
                                if (holder.tvVideoTitleLeft.getText().toString().contains("您可以按照如下话术应答")){
                                    holder.tvVideoTitleLeft.setText(itemInfos.get(position).info);
                                }else {
                                    // The tips line is added only when answer is non-empty,
                                    // whatever tips holds. For example, info "Hi", answer "Yes"
                                    // and tips "Nod" give "Hi", a blank line, the prompt with
                                    // "Yes", a blank line and "tips:Nod"; an empty answer leaves
                                    // just "Hi".
                                    String answer = !TextUtils.isEmpty(itemInfos.get(position).answer)?"\n\n"+"您可以按照如下话术应答："+itemInfos.get(position).answer:"";
                                    String tips = !TextUtils.isEmpty(itemInfos.get(position).answer)?"\n\n"+"tips:"+itemInfos.get(position).tips:"";
                                    holder.tvVideoTitleLeft.setText(itemInfos.get(position).info+answer+tips);
                                }
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                        holder.llView.setVisibility(View.GONE);
                        // This Markdown rendering is replaced by the expanded Markdown text set
                        // after the type branches, which runs for every row.
                        Markwon.create(context).setMarkdown(holder.tvMessageTextLeft, itemInfos.get(position).info);
                    }
                    // childItem takes precedence over childStringItem. A fresh adapter is created
                    // on each bind and also stored in the shared field, which therefore points at
                    // the most recently bound row.
                    if (itemInfos.get(position).childItem != null && itemInfos.get(position).childItem.size() > 0) {
                        messageDetailsStringAdapter = new MessageDetailsStringAdapter(context);
                        holder.recyclerViewChild.setAdapter(messageDetailsStringAdapter);
                        messageDetailsStringAdapter.refresh(itemInfos.get(position).childItem);
                    }else if (itemInfos.get(position).childStringItem!= null && itemInfos.get(position).childStringItem.size() > 0){
                        // Recommendations appear only when status is "2" and this is the last row,
                        // so older bot messages never show them.
                        if (itemInfos.get(position).status != null && itemInfos.get(position).status.equals("2")){
                            if (position == itemInfos.size()-1){
                                holder.llRecommend.setVisibility(View.VISIBLE);
                                messageDetailsCommentStringAdapter = new MessageDetailsCommentStringAdapter(context);
                                holder.recyclerViewRecomment.setAdapter(messageDetailsCommentStringAdapter);
                                messageDetailsCommentStringAdapter.refresh(itemInfos.get(position).childStringItem);
                                // Routes recommendation taps back to this adapter's onItemClick,
                                // which reports them with index 2.
                                messageDetailsCommentStringAdapter.setOnItemClickListener(this);
                            }
                        }
                    }

                }
            }else if (itemInfos.get(position).messageType!=null&&itemInfos.get(position).messageType.equals("video")){
                // Video rows show rlVideo for both sides. For the user's own message the title
                // goes into tvVideoTitle and into the right text bubble, which is made visible.
                holder.rlVideo.setVisibility(View.VISIBLE);
                holder.llView.setVisibility(View.GONE);
                holder.llRecommend.setVisibility(View.GONE);
                if (itemInfos.get(position).isMe){
                    holder.tvVideoTitle.setText(itemInfos.get(position).info);
                    holder.tvMessageTextRight.setText(itemInfos.get(position).info);
                    holder.llLeft.setVisibility(View.GONE);
                    holder.tvMessageTextRight.setVisibility(View.VISIBLE);
                }else {
                    holder.tvMessageTextRight.setVisibility(View.GONE);
                    holder.llLeft.setVisibility(View.VISIBLE);
                    // Bot video rows get plain text here, which the shared block below then
                    // replaces with the expanded version.
                    holder.tvMessageTextLeft.setText(itemInfos.get(position).info);
                    if (itemInfos.get(position).childItem != null && itemInfos.get(position).childItem.size() > 0) {
                        messageDetailsStringAdapter = new MessageDetailsStringAdapter(context);
                        holder.recyclerViewChild.setAdapter(messageDetailsStringAdapter);
                        messageDetailsStringAdapter.refresh(itemInfos.get(position).childItem);
                    }
                }
            }

            // Runs for every row, so tvMessageTextLeft starts expanded with answer and tips even
            // when the left area is hidden. A null info becomes the text "null" through string
            // concatenation.
            String answer = !TextUtils.isEmpty(itemInfos.get(position).answer)?"\n\n"+"您可以按照如下话术应答："+itemInfos.get(position).answer:"";
            String tips = !TextUtils.isEmpty(itemInfos.get(position).answer)?"\n\n"+"tips:"+ itemInfos.get(position).tips:"";
            Markwon.create(context).setMarkdown(holder.tvMessageTextLeft, itemInfos.get(position).info+answer+tips);
            // Uses the same phrase check as the audio title to toggle between the bare message and
            // the expanded one.
            holder.tvMessageTextLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.tvMessageTextLeft.getText().toString().contains("您可以按照如下话术应答")){
                        holder.tvMessageTextLeft.setText(itemInfos.get(position).info);
                    }else {
                        String answer = !TextUtils.isEmpty(itemInfos.get(position).answer)?"\n\n"+"您可以按照如下话术应答："+itemInfos.get(position).answer:"";
                        String tips = !TextUtils.isEmpty(itemInfos.get(position).answer)?"\n\n"+"tips:"+itemInfos.get(position).tips:"";
                        holder.tvMessageTextLeft.setText(itemInfos.get(position).info+answer+tips);
                    }
                }
            });
            // Index 11 marks the main play icon. The position used is the one captured at bind
            // time, and the next bind of this holder replaces the listener.
            holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener!=null){
                        onItemViewClickListener.onViewClick(position,11,"video");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For "home" the list is cut to its first four entries: seven items show rows 0 to 3, and
        // three items show all three. Because later rows are never bound, the last-row pulse and
        // recommendations appear there only when the list holds four items or fewer.
        if (!TextUtils.isEmpty(type) && type.equals("home")){
            if (itemInfos.size()>4){
                return 4;
            }else {
                return itemInfos.size();
            }
        }else {
            return itemInfos.size();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).ivAdmin.setTag(null);
    }

    @Override
    public void onItemClick(int position,String title) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(position,2,title);
        }
    }

    /**
     * Looks up every view once per inflated row; the fields are then reused for each item bound to
     * this holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPositionContent;
        public TextView tvMessageTextLeft;
        public TextView tvMessageTextRight;
        public RecyclerView recyclerView;
        public TextView tvChildTitle;
        public RecyclerView recyclerViewChild,recyclerViewRecomment;
        private SeekBar seekBar,leftSeekBar;
        private TextView tvCurrent,tvLeftCurrent,tvBotName,tvVideoTitle,tvVideoTitleLeft;
        private ImageView ivPlay,ivLeftPlay;
        private LinearLayout llRecommend,llView;
        private View ivAdmin,ivAdmin2,ivAdmin3;
        private RelativeLayout llLeft,rlVideo,rlLeftVideo;
        public ViewHolder(View itemView) {
            super(itemView);
            tvPositionContent= itemView.findViewById(R.id.tv_content2);
            tvMessageTextLeft = itemView.findViewById(R.id.msg_body_tv);
            tvMessageTextRight = itemView.findViewById(R.id.msg_body_tv_me);
            recyclerView = itemView.findViewById(R.id.recycleview_study);
            tvChildTitle = itemView.findViewById(R.id.msg_child_title);
            recyclerViewChild = itemView.findViewById(R.id.recycle_child);
            rlVideo = itemView.findViewById(R.id.rl_video);
            tvVideoTitle = itemView.findViewById(R.id.tv_video_title);
            ivAdmin = itemView.findViewById(R.id.iv_admin);
            llView = itemView.findViewById(R.id.ll_view);
            ivAdmin2 = itemView.findViewById(R.id.iv_admin1);
            ivAdmin3 = itemView.findViewById(R.id.iv_admin2);
            recyclerViewRecomment = itemView.findViewById(R.id.recycle_recomment_child1);
            llRecommend = itemView.findViewById(R.id.ll_recomment_more);
            llLeft = itemView.findViewById(R.id.rl_content);
            tvBotName = itemView.findViewById(R.id.tv_bot_name);
            seekBar = itemView.findViewById(R.id.seekbar);
            tvCurrent = itemView.findViewById(R.id.current);
            ivPlay = itemView.findViewById(R.id.iv_icon);
            rlLeftVideo = itemView.findViewById(R.id.rl_left_video);
            ivLeftPlay = itemView.findViewById(R.id.iv_left_icon);
            leftSeekBar = itemView.findViewById(R.id.seekbar_left);
            tvLeftCurrent = itemView.findViewById(R.id.current_left);
            tvVideoTitleLeft = itemView.findViewById(R.id.tv_video_title_left);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }

    /**
     * Keeps the given list by reference and rebinds every row.
     */
    public void refresh(List<TeamInfo.Info>infos){
        this.itemInfos =infos;
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the last row, the one whose pulse, text and recommendations depend on its being
     * last. On an empty list the index passed is -1.
     */
    public void refresh(){
        notifyItemChanged(itemInfos.size()-1);
    }

    /**
     * Only one listener is kept; setting another replaces it for all rows, including ones already
     * bound.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        /**
         * index encodes the source: 11 for the row play icon, 12 for the left audio play button, 2
         * for a recommendation tap. title is "video" for both play icons, and otherwise whatever
         * the recommendation list passes.
         */
        void onViewClick(int position, int index,String title);
    }

    /**
     * Pulses three circles in turn: each grows from normal to 1.5 times its size over 500 ms, and
     * the end of one set starts the next. A full cycle takes 1500 ms, and the chain goes on while
     * the first view still carries the tag set when it began; clearing or replacing that tag ends
     * it.
     */
    public void startZoomAnimation(View ivAdmin,View ivAdmin1,View ivAdmin2) {
        // 第一个圆的动画
        ObjectAnimator scaleXUp1 = ObjectAnimator.ofFloat(ivAdmin, "scaleX", 1f, 1.5f);
        ObjectAnimator scaleYUp1 = ObjectAnimator.ofFloat(ivAdmin, "scaleY", 1f, 1.5f);
        // 第二个圆的动画
        ObjectAnimator scaleXUp2 = ObjectAnimator.ofFloat(ivAdmin1, "scaleX", 1f, 1.5f);
        ObjectAnimator scaleYUp2 = ObjectAnimator.ofFloat(ivAdmin1, "scaleY", 1f, 1.5f);
        // 第三个圆的动画
        ObjectAnimator scaleXUp3 = ObjectAnimator.ofFloat(ivAdmin2, "scaleX", 1f, 1.5f);
        ObjectAnimator scaleYUp3 = ObjectAnimator.ofFloat(ivAdmin2, "scaleY", 1f, 1.5f);
        ObjectAnimator scaleXDown1 = ObjectAnimator.ofFloat(ivAdmin, "scaleX", 1.5f, 1f);
        ObjectAnimator scaleYDown1 = ObjectAnimator.ofFloat(ivAdmin, "scaleY", 1.5f, 1f);
        // 第二个圆的动画
        ObjectAnimator scaleXDown2 = ObjectAnimator.ofFloat(ivAdmin1, "scaleX", 1.5f, 1f);
        ObjectAnimator scaleYDown2 = ObjectAnimator.ofFloat(ivAdmin1, "scaleY", 1.5f, 1f);
        // 第三个圆的动画
        ObjectAnimator scaleXDown3 = ObjectAnimator.ofFloat(ivAdmin2, "scaleX", 1.5f, 1f);
        ObjectAnimator scaleYDown3 = ObjectAnimator.ofFloat(ivAdmin2, "scaleY", 1.5f, 1f);

        // 动画持续时间
        scaleXUp1.setDuration(500);
        scaleYUp1.setDuration(500);
        scaleXUp2.setDuration(500);
        scaleYUp2.setDuration(500);
        scaleXUp3.setDuration(500);
        scaleYUp3.setDuration(500);

        scaleXDown1.setDuration(500);
        scaleYDown1.setDuration(500);
        scaleXDown2.setDuration(500);
        scaleYDown2.setDuration(500);
        scaleXDown3.setDuration(500);
        scaleYDown3.setDuration(500);

        // 小变大的动画集合
        AnimatorSet smallSet = new AnimatorSet();
        // Each set plays the X and Y scale together, so the circle grows evenly.
        smallSet.play(scaleXUp1).with(scaleYUp1);

        AnimatorSet midleSet = new AnimatorSet();
        midleSet.play(scaleXUp2).with(scaleYUp2);

        AnimatorSet largeSet = new AnimatorSet();
        largeSet.play(scaleXUp3).with(scaleYUp3);

        // 大变小的动画集合
        AnimatorSet change1 = new AnimatorSet();
        change1.play(scaleXDown1).with(scaleYDown1);

        AnimatorSet change2 = new AnimatorSet();
        change2.play(scaleXDown2).with(scaleYDown2);

        AnimatorSet change3 = new AnimatorSet();
        change3.play(scaleXDown3).with(scaleYDown3);

        // 依次执行动画
        final Object token = new Object();
        ivAdmin.setTag(token);
        smallSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (ivAdmin.getTag() == token) {
                    midleSet.start();
                }
            }
        });

        midleSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (ivAdmin.getTag() == token) {
                    largeSet.start();
                }
            }
        });

        largeSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Closes the loop. Because each grow animator has an explicit start value of 1f, a
                // restarted set snaps its circle back to normal size before growing again.
                if (ivAdmin.getTag() == token) {
                    smallSet.start();
                }
            }
        });

        smallSet.start();
    }

}
