/*
 * Lists strings as underlined text rows; tapping a row's text takes the last code of two capital
 * letters and three digits from that string, posts it as JSON through VolleyUtil, and on a reply
 * with code "0" sets the app's studyPath and opens DesActivity with the returned item. Tapping
 * elsewhere in the row only reports the position to OnItemClickListener when one is set. refresh
 * replaces the string list and redraws all rows.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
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

public class RecycleStringAdapter extends RecyclerView.Adapter {
    /**
     * Empty until refresh is called; it must stay non-null because getItemCount reads its size.
     */
    private List<String> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;


    public RecycleStringAdapter( Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching so RecyclerView adds the row with the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });


        // Paint.setFlags below replaces all paint flags with underline alone, which is why
        // anti-aliasing is switched on again right after it.
        if (itemInfos != null) {
            ((ViewHolder) holder).tvTitle.setText(itemInfos.get(position));


            ((ViewHolder) holder).tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((ViewHolder) holder).tvTitle.getPaint().setAntiAlias(true);
            ((ViewHolder) holder).tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text view handles its own taps, so these go to postHead instead of the
                    // row listener; the string is read from the current list at tap time.
                    postHead(getZz(itemInfos.get(position)));

                }
            });

        }else {
            Log.d("tag","item==null");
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

    //刷新内容
    public void refresh(List<String>itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
         void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
     void onViewClick(int position, int viewtype);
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
     * Scans the text for codes of two capital letters followed by three digits and returns the
     * last one found, or null when there is none; for "AB123 then CD456" it returns "CD456".
     */
    public String getZz(String string){
        String zz = null;
        Set<String> list = new HashSet<>();
        Matcher matcher =
                Pattern.compile("[A-Z]{2}[0-9]{3}")
                        .matcher(string);

        //loop through and collect the matched codes
        while (matcher.find()) {
            // A match is always five characters long, so the substring keeps it whole.
            zz = matcher.group(0).substring(0,5);
            list.add(zz);
        }
        for (String zhu : list)
            string = string.replace(zhu, "<a href='http://links.example:16243/telephone-operator@@@" + zhu + "' style='color:red'>" + zhu + "</a>");
        return zz;
    }
    /**
     * Holds the last request body built; if the JSON conversion fails, the previous value, null at
     * first, is posted instead.
     */
    public JSONObject myJsonObject;
    public void postHead(final String name) {
        Map<String, String> params01 = new HashMap<String, String>();
        // Appending "" turns a null name into the text "null", so a string with no code still
        // posts {"name":"null"}.
        params01.put("name", name + "");
        // Builds the JSON with Gson and then parses it again as an org.json JSONObject, the type
        // VolleyUtil.postJsonLis takes.
        String str = new Gson().toJson(params01);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TopicInfo l = new Gson().fromJson(s.toString(), TopicInfo.class);
                // Only code "0" leads anywhere; any other code is ignored without a message.
                if(l.code.equals("0")){
                    // studyPath is set to "4" on the shared application object before DesActivity
                    // is started, so the value is already there when the screen opens.
                    MyApplication.getIntance().studyPath="4";
                    // Opens the detail screen with false and the reply's dataId, title and type.
                    DesActivity.startIntent(context,false, l.response.dataId,l.response.title,l.response.type);
                }
            }
        });
    }
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener( OnItemViewClickListener onItemViewClickListener,int position,int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;
        }
        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
}
