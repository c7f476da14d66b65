/*
 * Shows a list of TrackInfo rows in which each row's type string picks its icon, its progress
 * label and its completed badge, and a tap on the row opens the matching screen. Rows arrive
 * through setDatas or refresh, which give the same list to the base adapter for counting and to
 * itemInfos for binding, then redraw every row. Binding and clicks read and write shared progress
 * values on the MyApplication singleton (passIsTrue, unitNum, topic, record, recordAnalysis,
 * factunitNum, studyId and others), so those must be set before the list is shown. ButterKnife
 * fills each ViewHolder through NewTrackReainingInfoAdapter$ViewHolder_ViewBinding.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.CourseListActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.TestQuestionActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TrackInfo;

import java.util.List;

public class NewTrackReainingInfoAdapter extends BaseRecycleViewAdapter {

    /**
     * This is the same list the base class holds as datas. It stays null until setDatas or refresh
     * runs, and while it is null, binding skips all row content.
     */
    private List<TrackInfo> itemInfos;
    private Context context;
    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;

    /**
     * Passed to PromoteActivity when a type 7 row is tapped.
     */
    public String id;
    /**
     * Passed to the screens that type 3, type 4 and type 7 rows open.
     */
    public String passListId;

    /**
     * value becomes id and value1 becomes passListId. The rows themselves are supplied later
     * through setDatas or refresh.
     */
    public NewTrackReainingInfoAdapter(Context context, int segmentid, String value, String value1) {
        this.context = context;
        this.id = value;
        this.passListId = value1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ViewHolder vh = null;

            // Every row uses the item_costomspass layout, whatever the view type.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_costomspass, parent, false);
            vh = new ViewHolder(view);


        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
         final ViewHolder vh = (ViewHolder) viewHolder;
        // A new listener is attached on every bind and replaces the one from the view's earlier
        // use. It reads itemInfos and the captured position when the row is tapped, not when it is
        // bound.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap, whatever its type, first stores the row's studyType as the app-wide
                // activeId.
                MyApplication.getIntance().activeId = itemInfos.get(position).studyType;
                // type is compared by calling equals on the row's value, so a row whose type is
                // null throws here.
                if (itemInfos.get(position).type.equals("1")) {
                    // 课程
                    MyApplication.getIntance().studyId = itemInfos.get(position).studyType;
                    CourseListActivity.startIntent(context,itemInfos.get(position).studyType,"1","tracer");
                }else if (itemInfos.get(position).type.equals("2")){
                    //考试
                    MyApplication.getIntance().studyId = itemInfos.get(position).studyType;
                    // Type 2 also stores paperId app-wide before opening the question screen with
                    // that paperId.
                    MyApplication.getIntance().id = itemInfos.get(position).paperId;
                    TestQuestionActivity.startIntent(context,itemInfos.get(position).paperId,"tracer");
                }else if (itemInfos.get(position).type.equals("3")){
                    // Types 3 and 4 open their screens with passListId only. No row fields are
                    // passed.
                    AddTextSpeechActivity.startIntent(context,"tracer",passListId);
                }else if (itemInfos.get(position).type.equals("4")){
                    AddTapeKeepActivity.startIntent(context,"","","tracer",passListId);
                }else if (itemInfos.get(position).type.equals("10")){
                    String courserid = "";
                    for (int i = 0 ; i < itemInfos.size() ; i++){
                        if (itemInfos.get(i).type.equals("1")){
                            courserid = itemInfos.get(i).studyType;
                        }
                    }
                    // Type 10 opens the same course list as type 1, but in mode "5".
                    MyApplication.getIntance().studyId = itemInfos.get(position).studyType;
                    CourseListActivity.startIntent(context,itemInfos.get(position).studyType,"5","tracer");
                }else if (itemInfos.get(position).type.equals("6")){
                }else if (itemInfos.get(position).type.equals("7")) {
                    String scheme = itemInfos.get(position).userImprovementScheme;
                    // Type 7 passes the row's improvement scheme together with both ids from the
                    // constructor.
                    PromoteActivity.startIntent(context, "7", scheme, id, passListId,"tracer");
                }else if (itemInfos.get(position).type.equals("11")){

                    // Types 11 and 12 set startType before launching. They differ only in the "1"
                    // or "2" passed to the report screen.
                    MyApplication.getIntance().startType = "tracer";
                    SpeechPracticeReportActivity.startIntent(context,"1","");
                }else if (itemInfos.get(position).type.equals("12")){
                    MyApplication.getIntance().startType = "tracer";
                    SpeechPracticeReportActivity.startIntent(context,"2","");
                }
            }

        });
        if (itemInfos != null){
            // A row with no title is hidden with GONE but still counts in getItemCount, so it
            // keeps its position. The else branch restores visibility because the view may be
            // reused from a hidden row.
            if (TextUtils.isEmpty(itemInfos.get(position).title)){
                viewHolder.itemView.setVisibility(View.GONE);
            }else { viewHolder.itemView.setVisibility(View.VISIBLE); vh.tvContent.setText(itemInfos.get(position).title);}
            // Resets the label colour to the one read when the holder was created, because a
            // reused view may still carry the yellow or red colour set for an earlier row.
            vh.tvLable.setTextColor(vh.defaultLableColors);
            // Type 1 completion works as follows. When passIsTrue is "0", the global unitNum is
            // compared with the row's factNumber: unitNum 3 against "2" gives 已完成, and against "3"
            // gives 未完成 in colorffc342. Any other non-empty passIsTrue counts as done, and an
            // empty or null one counts as not done.
            if (itemInfos.get(position).type.equals("1")) {
                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.jineng_daguan));
                vh.tvLable.setVisibility(View.VISIBLE);
                vh.sIvLable.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(MyApplication.getIntance().passIsTrue)&&MyApplication.getIntance().passIsTrue.equals("0")){
                    // Integer.valueOf throws NumberFormatException when factNumber is null or not
                    // a number.
                    if (MyApplication.getIntance().unitNum > Integer.valueOf(itemInfos.get(position).factNumber)){
                        vh.tvLable.setText("已完成");
                    }else {
                        vh.tvLable.setText("未完成");
                        vh.tvLable.setTextColor(context.getResources().getColor(R.color.colorffc342));
                    }
                }else {
                    if (TextUtils.isEmpty(MyApplication.getIntance().passIsTrue)) {
                        vh.tvLable.setText("未完成");
                        vh.tvLable.setTextColor(context.getResources().getColor(R.color.colorffc342));
                    }else {
                        vh.tvLable.setText("已完成");
                    }
                }
            }else if (itemInfos.get(position).type.equals("2")){
                // Type 2 shows userNum as the label and turns it newred only above 70: "85" turns
                // red, while "70" keeps the default colour. An empty userNum skips the parse and
                // keeps the default colour.
                vh.tvLable.setText(itemInfos.get(position).userNum);
                vh.sIvLable.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(itemInfos.get(position).userNum)&&
                        Integer.valueOf(itemInfos.get(position).userNum)>70){
                    vh.tvLable.setTextColor(context.getResources().getColor(R.color.newred));
                }
                vh.tvLable.setVisibility(View.VISIBLE);

                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.kaoshi_daguan));
            }else if (itemInfos.get(position).type.equals("10")){ // 10
                // Type 10 follows the type 1 rule, but it compares against the app-wide
                // factunitNum instead of a row field and never changes the label colour.
                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.anli_daguan));
                vh.tvLable.setVisibility(View.VISIBLE);
                vh.sIvLable.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(MyApplication.getIntance().passIsTrue)&&MyApplication.getIntance().passIsTrue.equals("0")){
                    if (MyApplication.getIntance().unitNum > Integer.valueOf(MyApplication.getIntance().factunitNum)){
                        vh.tvLable.setText("已完成");
                    }else {
                        vh.tvLable.setText("未完成");
                    }
                }else {
                    vh.tvLable.setText("已完成");
                }

            }else if (itemInfos.get(position).type.equals("3")){

                // The type 3 label shows progress as count/up_music. The count comes from the
                // global topic when passIsTrue is "0", and from the row's userNum otherwise.
                if (MyApplication.getIntance().passIsTrue != null && MyApplication.getIntance().passIsTrue.equals("0")){
                    vh.tvLable.setText(MyApplication.getIntance().topic+"/"+itemInfos.get(position).up_music);
                }else {
                    vh.tvLable.setText(itemInfos.get(position).userNum+"/"+itemInfos.get(position).up_music);
                }
                // The completed icon shows when the row's userNum reaches up_music, and the label
                // is then rewritten with userNum. For example, with passIsTrue "0", topic 2,
                // userNum "5" and up_music "4", the label is first written as "2/4", then as "5/4"
                // with the icon. Failing that, topic alone reaching up_music also shows the icon.
                if (!TextUtils.isEmpty(itemInfos.get(position).userNum) && !TextUtils.isEmpty(itemInfos.get(position).up_music)
                        && Integer.valueOf(itemInfos.get(position).userNum) >= Integer.valueOf(itemInfos.get(position).up_music)){
                    vh.sIvLable.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    vh.tvLable.setText(itemInfos.get(position).userNum+"/"+itemInfos.get(position).up_music);
                    vh.sIvLable.setVisibility(View.VISIBLE);
                }else if (!TextUtils.isEmpty(itemInfos.get(position).up_music) && MyApplication.getIntance().topic >= Integer.valueOf(itemInfos.get(position).up_music)){
                    vh.sIvLable.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    vh.sIvLable.setVisibility(View.VISIBLE);
                }else {
                    vh.sIvLable.setVisibility(View.GONE);
                }
                vh.tvLable.setVisibility(View.VISIBLE);
                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.huashu_daguan));
            }else if (itemInfos.get(position).type.equals("4")){
                // Type 4 uses the type 3 label and icon rule with the global record count, except
                // that the label is not rewritten when userNum reaches up_music.
                if (MyApplication.getIntance().passIsTrue != null && MyApplication.getIntance().passIsTrue.equals("0")){
                    vh.tvLable.setText(MyApplication.getIntance().record+"/"+itemInfos.get(position).up_music);
                }else {
                    vh.tvLable.setText(itemInfos.get(position).userNum+"/"+itemInfos.get(position).up_music);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).userNum) && !TextUtils.isEmpty(itemInfos.get(position).up_music)
                        && Integer.valueOf(itemInfos.get(position).userNum) >= Integer.valueOf(itemInfos.get(position).up_music)){
                    vh.sIvLable.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    vh.sIvLable.setVisibility(View.VISIBLE);
                }else if (!TextUtils.isEmpty(itemInfos.get(position).up_music) && MyApplication.getIntance().record >= Integer.valueOf(itemInfos.get(position).up_music)){
                    vh.sIvLable.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    vh.sIvLable.setVisibility(View.VISIBLE);
                }else {
                    vh.sIvLable.setVisibility(View.GONE);
                }
                vh.tvLable.setVisibility(View.VISIBLE);
                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyin_daguan));

            }
            else if (itemInfos.get(position).type.equals("6")){
                // Type 6 repeats the type 4 rule with the global recordAnalysis count.
                if (MyApplication.getIntance().passIsTrue != null && MyApplication.getIntance().passIsTrue.equals("0")){
                    vh.tvLable.setText(MyApplication.getIntance().recordAnalysis+"/"+itemInfos.get(position).up_music);
                }else {
                    vh.tvLable.setText(itemInfos.get(position).userNum+"/"+itemInfos.get(position).up_music);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).userNum) && !TextUtils.isEmpty(itemInfos.get(position).up_music)
                        && Integer.valueOf(itemInfos.get(position).userNum) >= Integer.valueOf(itemInfos.get(position).up_music)){
                    vh.sIvLable.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    vh.sIvLable.setVisibility(View.VISIBLE);
                }else if (!TextUtils.isEmpty(itemInfos.get(position).up_music) && MyApplication.getIntance().recordAnalysis >= Integer.valueOf(itemInfos.get(position).up_music)){
                    vh.sIvLable.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    vh.sIvLable.setVisibility(View.VISIBLE);
                }else {
                    vh.sIvLable.setVisibility(View.GONE);
                }
                vh.tvLable.setVisibility(View.VISIBLE);
                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyinfenxi_daguan));
            }else if (itemInfos.get(position).type.equals("7")){
                // Type 7 rows show only the icon and title, with both progress views hidden.
                vh.tvLable.setVisibility(View.GONE);
                vh.sIvLable.setVisibility(View.GONE);
                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.gaijin_daguan));
            }else if (itemInfos.get(position).type.equals("11")){
                // Types 11 and 12 use only row data: the label is userNum/up_music, and the icon
                // shows once userNum is at least up_music. For example, "3" and "3" show it, while
                // "2" and "3" hide it.
                vh.tvLable.setText(itemInfos.get(position).userNum+"/"+itemInfos.get(position).up_music);
                if (!TextUtils.isEmpty(itemInfos.get(position).userNum) && !TextUtils.isEmpty(itemInfos.get(position).up_music)
                        && Integer.valueOf(itemInfos.get(position).userNum) >= Integer.valueOf(itemInfos.get(position).up_music)){
                    vh.sIvLable.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    vh.sIvLable.setVisibility(View.VISIBLE);
                }else {
                    vh.sIvLable.setVisibility(View.GONE);
                }
                vh.tvLable.setVisibility(View.VISIBLE);
                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_huashu));
            }else if (itemInfos.get(position).type.equals("12")){
                vh.tvLable.setText(itemInfos.get(position).userNum+"/"+itemInfos.get(position).up_music);
                if (!TextUtils.isEmpty(itemInfos.get(position).userNum) && !TextUtils.isEmpty(itemInfos.get(position).up_music)
                        && Integer.valueOf(itemInfos.get(position).userNum) >= Integer.valueOf(itemInfos.get(position).up_music)){
                    vh.sIvLable.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    vh.sIvLable.setVisibility(View.VISIBLE);
                }else {
                    vh.sIvLable.setVisibility(View.GONE);
                }
                vh.tvLable.setVisibility(View.VISIBLE);
                vh.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_zhineng));
            }
            // The subtitle comes from titleMessage and is set for every row after the per-type
            // branch.
            vh.tvContent22.setText(itemInfos.get(position).titleMessage);

        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the base class's datas. setDatas and refresh keep it and itemInfos
        // on the same list.
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        this.onItemViewClickListener = listener;
    }

    /**
     * Both refresh and setDatas hand the list to the base class, keep the same reference in
     * itemInfos, and redraw every row. The list is not copied here.
     */
    public void refresh(List<TrackInfo> saleItemInfos) {
        super.setDatas(saleItemInfos);
        this.itemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * Receives only the tapped row's position.
         */
        public void onItemClick(int position);
    }

    public interface OnItemViewClickListener{
        /**
         * Receives the row position together with a caller-chosen view type.
         */
        void onViewClick(int position, int viewtype);
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw List from the base signature is assigned to the typed itemInfos without a check.
        // Its elements must be TrackInfo, or the cast in binding fails.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_track_info_content)
        TextView tvContent;
        @BindView(R.id.tv_content)
        TextView tvContent22;
        @BindView(R.id.imageview)
        ImageView imageView;
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.iv_lable)
        ImageView sIvLable;
        /**
         * These are the label colours as inflated, kept so that each bind can undo the colour
         * changes made for earlier rows.
         */
        ColorStateList defaultLableColors;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, because tvLable is null until then.
            defaultLableColors = tvLable.getTextColors();
        }
    }

    /**
     * Forwards a click on a sub-view to the given listener, with the position and view type fixed
     * at construction. The listener must be non-null by the time of the click.
     */
    class ViewClikListener implements View.OnClickListener{

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype ;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,int viewype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewype;
        }
        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }

}
