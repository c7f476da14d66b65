/*
 * Lists topic messages in a RecyclerView where each row can be swiped left to reveal a delete
 * button. Each row's content is stretched to the screen width inside a HorizontalScrollView, so
 * the delete button stays off-screen until the row scrolls to its right end. A touch listener on
 * each row tracks the gesture in fields shared by all rows and snaps the row open or closed on
 * release. It also keeps one row recorded as open and turns a still tap into a jump to a detail
 * screen chosen by the message status. The delete button reports its position to an
 * OnItemViewClickListener, and Date asks the server about a topic and opens its detail screen only
 * when the answer has code "0".
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.HotCommentDetailAtivity;
import com.ellavik.neiquan.company.activity.HotDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicMessageAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Position of the row recorded as swiped open, or -1 when no row is recorded as open.
     */
    private int lastPosition = -1;
    /** The row view opened last, which is closed when another row is touched. */
    private View openItemView;
    /**
     * Touch state shared by every row: the x of the previous move event, the x where the current
     * press started, and whether the last move went right.
     */
    private float lastXOffset = 0;
    private float downX = 0;
    private boolean isRight = false;

    public JSONObject myJsonObject;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private List<TopicInfo.ListInfo> itemInfos;


    public TopicMessageAdapter(Context context, OnItemViewClickListener onItemViewClickListener) {
        this.context = context;
        this.onItemViewClickListener = onItemViewClickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Setting the content width to the full screen width pushes the delete button past the
        // visible edge, so it shows only after the row scrolls right.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ViewHolder) holder).llCntent.getLayoutParams();

        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        layoutParams.width = widthPixels;

        ((ViewHolder) holder).llCntent.setLayoutParams(layoutParams);
        ((ViewHolder) holder).horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        // When a different row is recorded as open, that row's scroll view is
                        // reset to x=0.
                        if (lastPosition != -1 && lastPosition != position) {

                            //可能会出现ViewHolder复用的问题?
                            View itemView = openItemView;
                            if (itemView != null) {
                                HorizontalScrollView sll = (HorizontalScrollView) itemView.findViewById(R.id.horizontalS);
                                sll.smoothScrollTo(0, 0);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Direction comes from successive move events, and isRight is set when x
                        // grew since the previous one. lastXOffset starts at 0 and is never reset
                        // between gestures, so the first move compares against the previous
                        // gesture's last x.
                        if (motionEvent.getX() > lastXOffset) {
                            isRight = true;
                        } else {
                            isRight = false;
                        }
                        lastXOffset = motionEvent.getX();
                        break;


                    case MotionEvent.ACTION_UP:
                        // Distance is measured from the press origin in either direction; a
                        // distance of exactly zero counts as a tap.
                        final float distanceX = Math.abs(motionEvent.getX() - downX);


                        if (distanceX == 0) {
                            //0距离意味着点击事件之类的

                            //两个index相同说明是同个Item
                            if (lastPosition == position) {
                                // Tap on the open row: it closes by scrolling to its left end, and
                                // the record is cleared once that scroll has run.
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((HorizontalScrollView) view).fullScroll(HorizontalScrollView.FOCUS_LEFT);
                                        lastPosition = -1;
                                    }
                                });
                                //不为-1说明之前屏幕上已经出现一个展开的Item了
                            } else if (lastPosition == -1) {


                                // Tap with no row open: the message status picks the screen. "0"
                                // to "2" open the hot detail screen and "3" or "4" open the
                                // comment detail screen, both with user_two, while any other
                                // status opens nothing. status must not be null.
                                String status = itemInfos.get(position).status;
                                String user_two = itemInfos.get(position).user_two;
                                if (status.equals("0")) {

                                    HotDetailsActivity.startIntent(context, user_two);
                                } else if (status.equals("1")) {
                                    HotDetailsActivity.startIntent(context, user_two);
                                } else if (status.equals("2")) {
                                    HotDetailsActivity.startIntent(context, user_two);
                                } else if (status.equals("3")) {
                                    HotCommentDetailAtivity.startIntent(context,user_two, null);
                                } else if (status.equals("4")) {
                                    HotCommentDetailAtivity.startIntent(context, user_two, null);
                                }


                            } else {

                                // Tap while another row is open: only the record is cleared,
                                // because ACTION_DOWN already scrolled that row back.
                                lastPosition = -1;
                            }
                            return false;
                        }
                        //滑动距离位于0~70dp之间的视为小滑动
                        if (distanceX > 0 && distanceX < dpToPx(70)) {
                            // Small drag: the row snaps fully in the direction of the last move,
                            // to its right end when isRight and to its left end otherwise, and
                            // lastPosition is left unchanged. Posting defers the scroll until the
                            // scroll view has handled this ACTION_UP itself. With density 2.0 the
                            // threshold dpToPx(70) is 140 px, so a 100 px drag lands here.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isRight) {
                                        ((HorizontalScrollView) view).fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                                    } else {
                                        ((HorizontalScrollView) view).fullScroll(HorizontalScrollView.FOCUS_LEFT);


                                    }

                                }
                            });

                            //超过70dp即为正常滑动
                        } else {
                            // Drag of 70dp or more: if the last move went right, the row scrolls
                            // back to its left end. Otherwise this row is recorded as the open one
                            // and scrolls to its right end, and its item view is kept so that a
                            // press on another row can close it.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isRight) {
                                        ((HorizontalScrollView) view).fullScroll(HorizontalScrollView.FOCUS_LEFT);
                                    } else {
                                        lastPosition = position;
                                        openItemView = holder.itemView;
                                        ((HorizontalScrollView) view).fullScroll(HorizontalScrollView.FOCUS_RIGHT);

                                    }

                                }
                            });

                        }
                        return false;
                }
                // Other actions, such as ACTION_CANCEL, are not handled here, and returning false
                // lets the scroll view process them as usual.
                return false;
            }

        });

        // Listeners capture the position passed to this bind. setDatas and refresh call
        // notifyDataSetChanged, which rebinds the rows and so renews these captured positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // itemInfos stays null until setDatas or refresh is called, and until then rows keep the
        // text from their layout.
        if (itemInfos != null) {

            ((ViewHolder) holder).mTvContent.setText(itemInfos.get(position).message);
            ((ViewHolder) holder).mTvTime.setText(itemInfos.get(position).create_time);

        }

        ((ViewHolder) holder).tvDeleteMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // The delete button reports view id 0 with the row position; removing the
                    // entry is up to the listener.
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The count comes from the base adapter's datas, while rows read itemInfos. setDatas and
     * refresh update both.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_content)
        TextView mTvContent;
        @BindView(R.id.tv_message_time)
        TextView mTvTime;
        @BindView(R.id.delete_message)
        TextView tvDeleteMessage;
        @BindView(R.id.horizontalS)
        HorizontalScrollView horizontalScrollView;
        @BindView(R.id.content_layout)
        LinearLayout llCntent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //接口回调
    public static interface OnItemClickListener {
        void onItemClick(int position);
    }


    //接口回调
    public static interface OnItemViewClickListener {
        void onViewClick(int position, int viewid);
    }

    //ITEM内部控件的点击监听
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /**
         * Stores the callback, position and view type given here and passes them on unchanged when
         * clicked. The callback must not be null.
         */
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

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }



    /**
     * Has the same effect as setDatas, but the element type is checked at compile time.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public int dpToPx(int dp) {
        // Rounds density times dp to the nearest pixel: adding 0.5 before truncating turns 2.75 ×
        // 70 = 192.5 into 193.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5);
    }


    public void Date(final String topId,final String type) {
        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<String, Object>();
        // The request body holds the stored account as userId, the topic id, the first page of
        // ten, and the comment status type. The map goes through Gson to a string and then into a
        // JSONObject, and if that parse fails, myJsonObject keeps its earlier value.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("topicId", topId);
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("commetStatus", type);
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/second_topic/topic_info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TopicInfo testModel = new Gson().fromJson(json.toString(), TopicInfo.class);
                // Code "0" opens the detail screen for topId using the same type mapping as a
                // tapped row's status. Any other code shows a toast saying the topic has been
                // deleted.
                if (testModel.code.equals("0")) {

                    if (type.equals("0")) {

                        HotDetailsActivity.startIntent(context, topId);

                    } else if (type.equals("1")) {
                        HotDetailsActivity.startIntent(context, topId);
                    } else if (type.equals("2")) {

                        HotDetailsActivity.startIntent(context, topId);
                    } else if (type.equals("3")) {
                        HotCommentDetailAtivity.startIntent(context, topId, null);
                    } else if (type.equals("4")) {
                        HotCommentDetailAtivity.startIntent(context,topId, null);
                    }
                } else {
                    ToastUtil.showTest(context,"该话题已被删除");
                }

            }
        });
    }
}
