/*
 * Shows topic titles wrapped as "#title#". Tapping a title opens DesActivity with that item's
 * dataId, title and type, while tapping elsewhere on the row reports the position to an optional
 * OnItemClickListener. postHead is a second route to the same screen: it posts a title to the
 * server and opens DesActivity from the response. getZz scans text for codes made of two capital
 * letters and three digits.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicInfoStringAdapter extends RecyclerView.Adapter {
    /**
     * Holds the JSON body built by the most recent postHead call.
     */
    public JSONObject myJsonObject;

    /**
     * Starts empty, so getItemCount returns 0 before the first refresh.
     */
    private List<TopicInfo.Menu> itemInfos = new ArrayList<>();

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private Context context;

    public TopicInfoStringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topicstring, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (null != itemInfos) {
            ViewHolder h = (ViewHolder) holder;
            h.tvTitle.setText("#" + itemInfos.get(position).title + "#");
            // The title's own listener consumes its taps, so they open DesActivity and do not
            // reach the row listener.
            h.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DesActivity.startIntent(context,false, itemInfos.get(position).dataId, itemInfos.get(position).title, itemInfos.get(position).type);
                }
            });

        } else {
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void refresh(List<TopicInfo.Menu> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Returns the last code matched in scan order, or null when none is found. For example, "AB123
     * and CD456" returns "CD456", and "ab123" returns null because only capitals match.
     */
    public String getZz(String str) {
        String zz = "[A-Z]{2}[0-9]{3}";
        // The set drops duplicate codes.
        Set<String> container = new HashSet<String>();
        Pattern pattern = Pattern.compile(zz);
        Matcher matcher = pattern.matcher(str);
        String match = null;
        while (matcher.find()) {
            // Every match of the pattern is exactly five characters, so the substring keeps the
            // whole match.
            match = matcher.group(0).substring(0, 5);
            container.add(match);
        }
        for (String code : container) {
            str = str.replace(code, "<a href='http://topic-host.example:16243/telephone-operator@@@" + code + "' style='color:red'>" + code + "</a>");
        }
        return match;

    }


    public void postHead(String title) {
        Map<String, String> map = new HashMap<String, String>();
        // The empty-string prefix turns a null title into the text "null" rather than a JSON null.
        map.put("name", "" + title);
        String json = new Gson().toJson(map);
        // If parsing fails, myJsonObject keeps its previous value, which is null before any
        // successful call.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api-server.example/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String id) {
                Log.i("aa", "post请求成功" + id);
                // Parses the response into TopicInfo. Only code "0" opens DesActivity with the
                // response's dataId, title and type; other codes are ignored.
                TopicInfo topicInfo = new Gson().fromJson(id.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    DesActivity.startIntent(context,false, topicInfo.response.dataId, topicInfo.response.title, topicInfo.response.type);
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer)
        TextView tvTitle;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passes its stored position and view type to onViewClick on each click, so the listener given
     * must be non-null.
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
