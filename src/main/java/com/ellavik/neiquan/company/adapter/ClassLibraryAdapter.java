/*
 * Lists course, package and material items (TeamInfo.Info) in a RecyclerView, and for each row's
 * name, HTML description, learner label and rounded image it picks the first non-empty of several
 * fields. A tap opens a detail screen chosen by which id the item carries, then tells the optional
 * OnItemClickListener. When the adapter is built with a customer id, opening a dataId item also
 * calls addHistor. addHistor posts a JSON body with the user, the customer and the class id, and
 * on a response code of "0" it sends the "refush_salessupport" broadcast. refresh and setDatas
 * replace the list and redraw everything.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.HiDesActivity;
import com.ellavik.neiquan.company.activity.MealDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideRoundTransform;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassLibraryAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    /**
     * Set only by the two-argument constructor; while it is null or empty, opening a dataId item
     * records no history.
     */
    private String cusId;

    public ClassLibraryAdapter(Context context) {
        this.context = context;
    }
    public ClassLibraryAdapter(Context context,String cusId) {
        this.context = context;
        this.cusId = cusId;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class_library, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The ids are tried in a fixed order: mealId, then dataId, then courseId. For example, an
        // item with both mealId and dataId opens MealDetailsActivity and records no history. The
        // click listener is called after this, whichever branch ran.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(itemInfos.get(position).mealId)) {
                    MealDetailsActivity.startIntent(context, itemInfos.get(position).mealId, itemInfos.get(position).name);
                } else {
                    if (!TextUtils.isEmpty(itemInfos.get(position).dataId)) {
                        DesActivity.startIntent(context, false, itemInfos.get(position).dataId, itemInfos.get(position).title, itemInfos.get(position).type);
                        // History is sent only for dataId items and only when a customer id was
                        // given, after DesActivity has been started.
                        if(!TextUtils.isEmpty(cusId)) {
                            addHistor(itemInfos.get(position).dataId);
                        }
                    } else if (!TextUtils.isEmpty(itemInfos.get(position).courseId)) {
                        HiDesActivity.startIntent(context,itemInfos.get(position).courseId);
                    }
                }
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);

            }
        });
        if (itemInfos != null) {

            // The name falls back from name to title to courseName; when all three are empty the
            // text is not set here.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).courseName)) {
                    ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).courseName);
                }
            }
            // Both content and courseDescription are parsed as HTML. When both are empty the text
            // is cleared to "", so a recycled row does not keep the earlier description.
            if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).content));
            } else {
                if(!TextUtils.isEmpty(itemInfos.get(position).courseDescription)){
                    ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).courseDescription));

                }else
                ((ViewHolder) holder).tvContent.setText("");
            }
            // mealNum is preferred over num, and the count is followed by a fixed suffix, so
            // mealNum "12" shows "12" plus that suffix. When both are empty the label is not set.
            if (!TextUtils.isEmpty(itemInfos.get(position).mealNum)) {
                ((ViewHolder) holder).tvLabel.setText(itemInfos.get(position).mealNum + "人在学");
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).num))
                    ((ViewHolder) holder).tvLabel.setText(itemInfos.get(position).num + "人在学");
            }


            // The image falls back from mealImg to cover to courseCover, and each is loaded with a
            // corner radius of 4 through GlideUtil.glideImgRoundInt.
            if (!TextUtils.isEmpty(itemInfos.get(position).mealImg)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).mealImg, ((ViewHolder) holder).imageView,4);
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).cover)) {
                    GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover, ((ViewHolder) holder).imageView,4);

                } else {
                    if (!TextUtils.isEmpty(itemInfos.get(position).courseCover)) {
                        GlideUtil.glideImgRoundInt(context, itemInfos.get(position).courseCover, ((ViewHolder) holder).imageView,4);

                    } else {
                        // No own image: use any cover from the list, else the default icon
                        int num = 0;
                        // Each non-empty cover in the whole list is loaded into this row's image
                        // in turn. A later Glide load on the same view replaces the earlier one,
                        // so the last item with a cover gives the image. num counts these loads so
                        // the default icon is used only when there were none.
                        for (int i = 0; i < itemInfos.size(); i++) {
                            if (!TextUtils.isEmpty(itemInfos.get(i).cover)) {
                                GlideUtil.glideImgRoundInt(context, itemInfos.get(i).cover, ((ViewHolder) holder).imageView, 4);

                                num++;
                            }
                        }
                        if (num == 0) {
                            // The default icon gets a circle crop and then a rounded transform
                            // with radius 4.
                            RequestOptions mRequestOptions = new RequestOptions();
                            mRequestOptions = mRequestOptions.circleCrop().transform(new GlideRoundTransform(context, 4));
                            Glide.with(context).load(context.getResources().getDrawable(R.mipmap.icon_class))
                                    .apply(mRequestOptions)
                                    .into(((ViewHolder) holder).imageView);
                        }
                    }
                }

            }
            ((ViewHolder) holder).tvTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.learning_now_label)
        TextView tvLabel;
        @BindView(R.id.learning_now_content)
        TextView tvContent;
        @BindView(R.id.iv_content)
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a fixed position and view type and passes both to onViewClick when the view it is
     * attached to is clicked.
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


    /**
     * Both listeners start as null; the row tap checks the item listener for null after it has
     * started any screen.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {


        void onViewClick(int position, int viewtype);
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show on the next
     * notify.
     */
    public void refresh(List<TeamInfo.Info> listInfo) {
        itemInfos = listInfo;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        // The raw list is cast to the typed field, so its elements must be TeamInfo.Info or
        // binding fails with a ClassCastException when a row reads them.
        super.setDatas(datas);
        itemInfos = datas;

        notifyDataSetChanged();
    }

    /**
     * Holds the body of the last history request and is overwritten on each addHistor call.
     */
    public JSONObject myJsonObject;


    /**
     * The parameters are put in a map, turned into a JSON string by Gson and parsed again into the
     * JSONObject that postJsonLis takes. The user id is read from MyApplication.spUtil under
     * "account", and the customer id comes from the constructor.
     */
    public void addHistor(String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("customerId", cusId);
        params.put("classId", classId);
        String json = new Gson().toJson(params);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is parsed as TeamInfo. Only code "0" sends the "refush_salessupport"
        // broadcast, so any receiver registered for that action learns the record was added, and
        // any other code does nothing.
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/customer/addSaleSupportClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {

                Log.i("aa", "post请求成功" + json);
                TeamInfo obj = new Gson().fromJson(json.toString(), TeamInfo.class);

                if (obj.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);

                }
            }
        });
    }
}
