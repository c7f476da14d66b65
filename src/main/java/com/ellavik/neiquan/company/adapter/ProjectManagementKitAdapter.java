/*
 * Shows kit entries of type TeamListInfo.ResponseInfoBean in a RecyclerView, one
 * item_projectmanagementkit_details row each. Each row shows a title, content text and a cover
 * image. Tapping the row reports the position through onItemClick1. The download icon hands the
 * item's url, or a fixed document address when the url is empty, to any app that can view it.
 * refresh and setDatas swap the list and redraw. getZz separately rewrites codes in a string into
 * red HTML links.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProjectManagementKitAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty, giving a count of 0. refresh and setDatas store the caller's list itself.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;



    /**
     * The context both loads images and starts the viewer activity.
     */
    public ProjectManagementKitAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_projectmanagementkit_details, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int p) {
      // A final copy of the position so both click listeners can capture it.
      final   int position = p;
        ViewHolder holder1= (ViewHolder) holder;
        // The row click is wired before the data check, so it is set even when no data is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        // Binding also requires a non-empty list, not just a non-null one.
        if (itemInfos!=null&&itemInfos.size()>0) {
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                // An empty title clears the existing text.
                holder1.mTvName.setText(itemInfos.get(position).title);
            } else {
                holder1.mTvName.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                // The content is shown as plain text, not parsed as HTML.
                holder1.mTvInfo.setText(itemInfos.get(position).content);
            } else {
                holder1.mTvInfo.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).cover)) {
                // The cover uses GlideUtil.glideImg, not the rounded loader the product lists use.
                GlideUtil.glideImg(context, itemInfos.get(position).cover,holder1.ivContent);
            } else {
                holder1.ivContent.setImageDrawable(null);
            }

            // The download icon gets its listener only when data is bound.
            holder1.tvWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any failure to start a viewer is caught and printed, so the tap does nothing
                    // instead of crashing. A typical case is no installed app handling the
                    // address.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // An empty item url falls back to a fixed document address.
                        Uri url = !TextUtils.isEmpty(itemInfos.get(position).url)?  Uri.parse(itemInfos.get(position).url):Uri.parse("http://kit-files.example/defaultimage/2023071415344230018254480.docx");
                        intent.setData(url);
                        context.startActivity(intent);
                    } catch(Exception e) {
                        e.printStackTrace();

                    }
                }
            });



        }

    }

    @Override
    public int getItemCount() {
        // Follows the size of the current list reference.
        return itemInfos.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.iv_down)
        ImageView tvWord;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.tv_name)
        TextView mTvInfo;



        ViewHolder(View view) {
            super(view);
            // Binding in the constructor means all four fields are set before binding starts.
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Swaps only this adapter's list, without calling super.setDatas.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> p) {
        itemInfos = p;
        notifyDataSetChanged();

    }

    public interface OnItemClickListener {
        /**
         * Called with the bind-time position when a row is tapped.
         */
        void onItemClick1(int position);
    }

    /**
     * Forwards the position and viewtype captured at construction to OnItemViewClickListener,
     * which must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    @Override
    public void setDatas(List p) {
        super.setDatas(p);
        itemInfos = p;
        notifyDataSetChanged();
    }
    /**
     * Finds every run of two uppercase ASCII letters followed by three digits and wraps each one
     * in a red HTML anchor. The set removes duplicates, so replace runs once per distinct code and
     * still covers every occurrence. For example, "AB123 then AB123 and CD456" gives the set
     * {AB123, CD456}, and all three occurrences become links. Lowercase letters, as in "ab123", do
     * not match.
     */
    public String getZz(String replay){
        Set<String> set  =new HashSet<>();         //存放匹配的字符串，过滤相同内容

        Pattern pattern = Pattern.compile("[A-Z]{2}[0-9]{3}");    //正则表达式
        Matcher matcher = pattern.matcher(replay);      //目标字符串匹配
        while (matcher.find()){
            // A match always has exactly five characters, so substring(0,5) returns the whole
            // match.
            set.add(matcher.group(0).substring(0,5));   //取出符合
        }
        for (String aSet : set) {
            // Each distinct code replaces all of its occurrences, including those inside longer
            // runs such as "XAB1234".
            replay =replay.replace(aSet,"<a href='http://operator-links.example:16243/telephone-operator@@@" + aSet + "' style='color:red'>" + aSet + "</a>"); // 匹配差不多了，那就替换吧
        }
        return replay;

    }
}
