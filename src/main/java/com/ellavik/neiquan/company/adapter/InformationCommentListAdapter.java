/*
 * Binds comment rows from TopicInfo.ListInfo items into item_ins_commentlist, showing avatar,
 * nickname, content, time, like count, reply count and a delete button. In "top" mode position 0
 * is shown as a header comment, and later rows either stand alone or quote their parent comment. A
 * row tap opens HotCommentDetailAtivity and then notifies OnItemClickListener. Taps on the like
 * icon, the reply count and delete go to OnItemViewClickListener with codes 1, 0 and 2. The data
 * is set through setDatas or refresh, which update both the counted list and the bound list.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.HotCommentDetailAtivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

public class InformationCommentListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Read during binding, and set together with datas by setDatas or refresh.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Must be non-null. "top" gives the header-and-replies layout, and any other value binds every
     * row the same plain way.
     */
    private String type;

    public InformationCommentListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;

    }

    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)   {
        // Every row uses item_ins_commentlist, whatever the viewType.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ins_commentlist, parent, false);
        InformationCommentListAdapter.ViewHolder vh = new InformationCommentListAdapter.ViewHolder(view);
        return vh;
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)   {
        // The row opens HotCommentDetailAtivity with the item's id and the item itself, then
        // reports the captured position; neither happens unless onItemClickListener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener()   {
            @Override
            public void onClick(View v)   {
                if (onItemClickListener != null) {
                    HotCommentDetailAtivity.startIntent(context,itemInfos.get(position).id,itemInfos.get(position));
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Nothing is bound while itemInfos is null. parentType and isFab must be non-null wherever
        // equals is called on them below.
        if (itemInfos != null)   {
            if(type.equals("top")){
                // The header row hides the reply count, like icon and like count. The later zan
                // count step only sets text, so mTvLike stays hidden here even with a nonzero
                // count.
                if(position==0){
                    //区分第一层第二层复用的布局的显示情况
                    ((InformationCommentListAdapter.ViewHolder) holder).tvComment.setVisibility(View.GONE);
                    ((InformationCommentListAdapter.ViewHolder) holder).ivZan.setVisibility(View.GONE);
                    ((InformationCommentListAdapter.ViewHolder) holder).mTvLike.setVisibility(View.GONE);
                    ((InformationCommentListAdapter.ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content);
                }else{
                    // parentType "0" shows the content alone, and any other value appends the
                    // quoted parent. For example, content "Agree", parentNickname "sam" and
                    // oneContent "Nice post" give "Agree//@sam:Nice post".
                    if(itemInfos.get(position).parentType.equals("0")) {
                        //区分第一层第二层复用的布局
                        ((InformationCommentListAdapter.ViewHolder) holder).mTvLike.setVisibility(View.VISIBLE);
                        ((InformationCommentListAdapter.ViewHolder) holder).ivZan.setVisibility(View.VISIBLE);
                        ((InformationCommentListAdapter.ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content);
                        ((InformationCommentListAdapter.ViewHolder) holder).tvComment.setText(itemInfos.get(position).replyNum + "回复");
                        ((InformationCommentListAdapter.ViewHolder) holder).tvComment.setVisibility(View.VISIBLE);
                    }else{
                        //区分第一层第二层复用的布局
                        ((InformationCommentListAdapter.ViewHolder) holder).mTvLike.setVisibility(View.VISIBLE);
                        ((InformationCommentListAdapter.ViewHolder) holder).ivZan.setVisibility(View.VISIBLE);
                        ((InformationCommentListAdapter.ViewHolder) holder).tvComment.setText(itemInfos.get(position).replyNum + "回复");
                        ((InformationCommentListAdapter.ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content+"//@"+itemInfos.get(position).parentNickname+":"+itemInfos.get(position).oneContent);
                    }
                }
                // In "top" mode isFab "0" selects zan1_pl and anything else zan2_pl, while the
                // plain mode selects zan1_pl only for "1". The icon is set even on the hidden
                // header row.
                if(itemInfos.get(position).isFab.equals("0")){
                    ((InformationCommentListAdapter.ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan1_pl));
                }else{
                    ((InformationCommentListAdapter.ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan2_pl));
                }
            }else
            {
                //区分第一层第二层复用的布局
                if(itemInfos.get(position).isFab.equals("1")){
                    ((InformationCommentListAdapter.ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan1_pl));
                }else{
                    ((InformationCommentListAdapter.ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan2_pl));
                }
                ((InformationCommentListAdapter.ViewHolder) holder).tvComment.setText(itemInfos.get(position).replyNum + "回复");
                ((InformationCommentListAdapter.ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content);
                ((InformationCommentListAdapter.ViewHolder) holder).mTvLike.setVisibility(View.VISIBLE);

            }
            // The avatar loads from headpic for every row. An empty or "0" zanNum makes mTvLike
            // INVISIBLE, keeping its space; otherwise only its text is set.
            GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((InformationCommentListAdapter.ViewHolder) holder).mIvCover);
            //赞数为0，不显示
            if(TextUtils.isEmpty(itemInfos.get(position).zanNum)||itemInfos.get(position).zanNum.equals("0")){
                ((InformationCommentListAdapter.ViewHolder) holder).mTvLike.setVisibility(View.INVISIBLE);
            }else{
                ((InformationCommentListAdapter.ViewHolder) holder).mTvLike.setText(itemInfos.get(position).zanNum);
            }
            ((InformationCommentListAdapter.ViewHolder) holder).mTvTime.setText(itemInfos.get(position).dtCreat);
            ((InformationCommentListAdapter.ViewHolder) holder).tvUserName.setText(itemInfos.get(position).nickname);
            //只有是自己发的评论，才会显示删除按钮
            if(!TextUtils.isEmpty(itemInfos.get(position).userId)&&itemInfos.get(position).userId.equals(MyApplication.spUtil.get("account"))){
                ((InformationCommentListAdapter.ViewHolder) holder).tvDelete.setVisibility(View.VISIBLE);
            }else{
                ((InformationCommentListAdapter.ViewHolder) holder).tvDelete.setVisibility(View.GONE);
            }

            ((InformationCommentListAdapter.ViewHolder) holder).ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // Code 1 reports a like-icon tap with the position captured at this bind.
                        // These listeners are reassigned on every bind, so a recycled holder
                        // reports its current row.
                        onItemViewClickListener.onViewClick(position,1);
                    }
                }
            });
            ((InformationCommentListAdapter.ViewHolder) holder).tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // Code 0 reports a tap on the reply count.
                        onItemViewClickListener.onViewClick(position,0);
                    }
                }
            });
            ((InformationCommentListAdapter.ViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener()   {
                @Override
                public void onClick(View v)   {
                    // Code 2 is delete. The button is visible only when the item's userId equals
                    // the value stored under "account" in MyApplication.spUtil.
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position,2);
                    }
                }
            });
        }
    }

    /**
     * Counts the base adapter's datas, not itemInfos; setDatas and refresh set both from the same
     * argument.
     */
    @Override
    public int getItemCount()   {
        // return 数据长度
        return datas.size();
    }


    /**
     * Without this listener a row tap does nothing, and the detail screen does not open.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The like, reply and delete taps do nothing until this listener is set.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * This replaces both the list used for binding and the one that drives the item count.
     */
    public void refresh(List<TopicInfo.ListInfo> item) {
        super.setDatas(item);
        this.itemInfos = item;
        // Rebinds every visible row after both lists are set, because binding reads itemInfos and
        // the count comes from datas.
        notifyDataSetChanged();
    }

    public void reFresh() {
        // Redraws with the current lists, without replacing them.
        notifyDataSetChanged();
    }

    //内部类
    static class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.tv_content)
        TextView mTvTitle;
         @BindView(R.id.iv_user_head)
        ImageView mIvCover;
         @BindView(R.id.tv_like)
        TextView mTvLike;
         @BindView(R.id.tv_commentlist_time)
        TextView mTvTime;
         @BindView(R.id.tv_commentlist_delete)
        TextView tvDelete;
         @BindView(R.id.tv_user_name)
        TextView tvUserName;
         @BindView(R.id.item_comment_like)
        ImageView ivZan;
         @BindView(R.id.tv_commentlist_comment)
        TextView tvComment;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through
            // InformationCommentListAdapter$ViewHolder_ViewBinding, so every id must exist in the
            // inflated row.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Forwards a fixed position and code to the given listener, which must be non-null because
     * onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw list is stored unchecked, so an element other than TopicInfo.ListInfo fails with
        // ClassCastException only when its row binds.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

}
