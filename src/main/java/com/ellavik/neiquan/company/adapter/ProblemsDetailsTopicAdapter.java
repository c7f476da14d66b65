/*
 * Binds StudyMapInfo.ListInfo entries to item_costomspass_details rows, showing className and
 * greying the title when isStudy is not "0". A row tap reports the position to the optional
 * OnItemClickListener1, sets the application's studyPath to "1" and opens DesActivity with the
 * entry's dataId, title and type. postHead is a separate request. It posts the signed-in account,
 * a classId and a type as a JSON body through VolleyUtil. When the request succeeds, it broadcasts
 * the action "ref_tracer_un" with the extra "id" set to "7" for any receiver registered for that
 * action.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.info.StudyMapInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProblemsDetailsTopicAdapter extends RecyclerView.Adapter {

    /**
     * Null until refresh(List) is called; getItemCount and onBindViewHolder both read it, so data
     * must be set first.
     */
    private List<StudyMapInfo.ListInfo> saleItemInfos;
    private Context context;
    public OnItemClickListener1 onItemClickListener;

    public ProblemsDetailsTopicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_costomspass_details, parent, false);
        return new ViewHolder(view);
    }

    public JSONObject myJsonObject;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final StudyMapInfo.ListInfo saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            viewHolder.groupName.setText(saleItemInfo.className);
            // "0" restores the colour the title had at holder creation; any other isStudy value
            // uses text_hui. Setting the colour in both branches keeps a reused holder from
            // carrying over the previous row's grey.
            if(!saleItemInfo.isStudy.equals("0")){
                viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
            } else {
                viewHolder.groupName.setTextColor(viewHolder.defaultColors);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null){
                    onItemClickListener.onItemClick1(position);
                }
                // Stores "1" on the shared application object just before DesActivity starts.
                // ProblemsDetailsAdapter stores "2" at the same point, so the value records which
                // of the two adapters opened the screen.
                MyApplication.getIntance().studyPath = "1";
                DesActivity.startIntent(context,false,saleItemInfo.dataId,saleItemInfo.title,saleItemInfo.type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;
        public ColorStateList defaultColors;
        public ViewHolder(View itemView) {
            super(itemView);
            this.groupName = (TextView) itemView.findViewById(R.id.tv_title);
            // Kept so onBindViewHolder can undo the grey text when this holder is reused for an
            // unstudied entry.
            this.defaultColors = groupName.getTextColors();
        }
    }

    public void setOnItemClickListener(OnItemClickListener1 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<StudyMapInfo.ListInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public interface OnItemClickListener1 {
        void onItemClick1(int postion);
    }

  public void postHead(final String classId,String type){
        // The account comes from MyApplication.spUtil under the key "account". The map is turned
        // into a JSON string by Gson and then parsed into an org.json JSONObject, because
        // VolleyUtil.postJsonLis takes a JSONObject body.
        final Map<String, String> map = new HashMap<>();
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("classId",classId);
      map.put("type",type);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        // If parsing fails, the exception is only printed and myJsonObject keeps its earlier
        // value, which is null on the first call. The request is still sent with that value.
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // The response text is only logged and never parsed. Reaching OnSuccess alone
                // triggers the broadcast, which is sent through the adapter's Context.
                try {
                    Intent intent = new Intent();
                    intent.setAction("ref_tracer_un");
                    intent.putExtra("id", "7");
                    context.sendBroadcast(intent);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }
            }
        });
  }
}
