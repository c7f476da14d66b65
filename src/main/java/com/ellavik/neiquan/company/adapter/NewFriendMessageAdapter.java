/*
 * Shows friend-request and notification rows in a RecyclerView. Each row is a horizontal scroll
 * view that can be dragged sideways to open or close it. onBindViewHolder sets each row's texts,
 * avatar and buttons from the string status field isYes. It also attaches a touch listener that
 * decides whether a gesture was a tap, which may open UserProfileActivity, or a short or long
 * drag. That listener shares lastPosition, openItemView, downX, lastXOffset and isRight across all
 * rows, so only one row is tracked as open at a time. Button clicks are reported through
 * OnItemViewClickListener with a view-type code.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.chatim.ui.UserProfileActivity;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

public class NewFriendMessageAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * These are the rows being shown. A null list means zero rows. refresh and setDatas store the
     * caller's list reference as is.
     */
    private List<UserBean.Friend> itemInfos;
    private boolean mIsNOHead;
    /**
     * Receives the clicked row position with 0 for the agree button, 1 for the refuse button and 2
     * for the delete view.
     */
    public OnItemViewClickListener onItemViewClickListener;

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }


    /**
     * itemInfos stays null here, so getItemCount returns 0 until refresh or setDatas supplies a
     * list.
     */
    public NewFriendMessageAdapter(Context context, OnItemViewClickListener onItemViewClickListener) {
        this.context = context;
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false takes layout params from the parent without attaching
        // the view, which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.em_row_invite_msg, parent, false);
        NewFriendMessageAdapter.ViewHolder viewHolder = new NewFriendMessageAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Position of the row dragged open, or -1 when no row is open. It is written inside posted
     * runnables, so it changes only after the scroll has been queued.
     */
    private int lastPosition = -1;
    /** The row view opened last, which is closed when another row is touched. */
    private View openItemView;
    /**
     * The X of the previous move event. Each ACTION_MOVE compares against it to set isRight.
     */
    private float lastXOffset = 0;
    /**
     * The X where the current gesture began. On ACTION_UP it gives the drag distance.
     */
    private float downX = 0;
    /**
     * True when the latest move went rightwards. It picks which end fullScroll goes to on release.
     */
    private boolean isRight = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        LinearLayout.LayoutParams l_params = (LinearLayout.LayoutParams) viewHolder.llCntent.getLayoutParams();
        // The content part is made exactly one screen wide. Anything else in the scroll view
        // therefore sits past the right edge and shows only after scrolling right.
        l_params.width = context.getResources().getDisplayMetrics().widthPixels;
        viewHolder.llCntent.setLayoutParams(l_params);
        // Returning false below lets the HorizontalScrollView still handle every event and scroll
        // itself; this listener only reacts to it.
        viewHolder.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();

                        //上次滑动的位置与当前位置不一致时，将上次滑开的条目滚回原位
                        if (lastPosition != -1 && lastPosition != position) {
                            // This scrolls the other open row back but leaves lastPosition
                            // unchanged, so the matching ACTION_UP still sees another row as open.
                            View lastview = openItemView;
                            if (lastview != null) {
                                HorizontalScrollView q = (HorizontalScrollView) lastview.findViewById(R.id.horizontalS);
                                q.smoothScrollTo(0, 0);
                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // Zero distance is treated as a tap; any horizontal movement at all counts
                        // as a drag.
                        float dis = Math.abs(event.getX() - downX);


                        if (dis == 0) {
                            //点击的是与上次点击一样的view就回弹
                            if (lastPosition == position) {
                                // The scroll is posted so it runs after the scroll view has
                                // processed this ACTION_UP. A scroll done directly here could be
                                // overridden by the view's own handling of the same event.
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((HorizontalScrollView) view).fullScroll((HorizontalScrollView.FOCUS_LEFT));
                                        lastPosition = -1;
                                    }
                                });
                            } else if (lastPosition == -1) {
                                // Taps only navigate when no row is open. Codes "1", "4", "5", "6"
                                // and "7" do nothing. Code "3" sends profile type "2" with id,
                                // content and pid; pid is added even when it is null.
                                if (itemInfos.get(position).isYes.equals("3")) {
                                    Intent intent = new Intent(context, UserProfileActivity.class);
                                    intent.putExtra("username", itemInfos.get(position).friend);
                                    intent.putExtra("type", "2");
                                    intent.putExtra("itemId", itemInfos.get(position).id);
                                    intent.putExtra("message", itemInfos.get(position).content);
                                    intent.putExtra("pid", itemInfos.get(position).pid);
                                    context.startActivity(intent);
                                } else if (itemInfos.get(position).isYes.equals("1")) {
                                } else if (itemInfos.get(position).isYes.equals("2")) {
                                    // Code "2" passes only the username, with profile type "3".
                                    Intent intent = new Intent(context, UserProfileActivity.class);
                                    intent.putExtra("username", itemInfos.get(position).friend);
                                    intent.putExtra("type", "3");
                                    context.startActivity(intent);
                                } else if (itemInfos.get(position).isYes.equals("4")) {
                                } else if (itemInfos.get(position).isYes.equals("6")) {
                                } else if (itemInfos.get(position).isYes.equals("5")) {
                                } else if (itemInfos.get(position).isYes.equals("7")) {
                                } else {
                                    // This branch covers code "0" and any unlisted code. It uses
                                    // profile type "1", and pid is added only when it is non-null.
                                    Intent intent = new Intent(context, UserProfileActivity.class);
                                    intent.putExtra("username", itemInfos.get(position).friend);
                                    intent.putExtra("type", "1");
                                    intent.putExtra("itemId", itemInfos.get(position).id);
                                    intent.putExtra("message", itemInfos.get(position).content);
                                    if (itemInfos.get(position).pid != null) {
                                        intent.putExtra("pid", itemInfos.get(position).pid);
                                    }
                                    context.startActivity(intent);
                                }
                            } else {
                                //点击的是其他view，点击事件无效
                                lastPosition = -1;
                            }
                        } else if (dis > 0 && dis < dpToPx(70)) {

                            // A drag shorter than 70dp goes to the right end if the last move was
                            // rightwards, and to the left otherwise. At density 2.0 the limit is
                            // 140 pixels. lastPosition is not changed here.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isRight) {
                                        ((HorizontalScrollView) view).fullScroll((HorizontalScrollView.FOCUS_RIGHT));
                                    } else {
                                        ((HorizontalScrollView) view).fullScroll((HorizontalScrollView.FOCUS_LEFT));
                                    }
                                }
                            });
                        } else {
                            // On a long drag, rightwards closes the row and clears lastPosition.
                            // Leftwards opens it and records this row as the open one, so the next
                            // touch on another row closes it.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isRight) {
                                        ((HorizontalScrollView) view).fullScroll((HorizontalScrollView.FOCUS_LEFT));
                                        lastPosition = -1;
                                    } else {
                                        lastPosition = position;
                                        openItemView = holder.itemView;
                                        ((HorizontalScrollView) view).fullScroll((HorizontalScrollView.FOCUS_RIGHT));
                                    }
                                }
                            });
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Equal X counts as leftwards. lastXOffset is not reset on ACTION_DOWN, so
                        // a gesture's first move compares against the previous gesture's last X.
                        if (event.getX() > lastXOffset) {
                            isRight = true;   //向右滑
                        } else {
                            isRight = false;  //向左滑
                        }
                        lastXOffset = event.getX();
                        break;
                }
                return false;
            }
        });
        // wm1 is read only in the "4" branch, to limit the message width.
        WindowManager wm1 = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (itemInfos != null) {
            viewHolder.name.setText(itemInfos.get(position).nickname);

            // For content "abc&&hello", args is {"abc","hello"} and "hello" is shown. For "abc&&",
            // split drops the trailing empty part, giving {"abc"}, so "abc" is shown. content and
            // isYes must be non-null, since contains and equals are called on them.
            if (itemInfos.get(position).content.contains("&&")) {
                String[] args = itemInfos.get(position).content.split("&&");
                if (args.length > 1 && !TextUtils.isEmpty(args[1])) {
                    viewHolder.message.setText(args[1]);
                } else {
                    if (args.length > 0 && !TextUtils.isEmpty(args[0])) {
                        viewHolder.message.setText(args[0]);
                    }
                }

            } else {
                viewHolder.message.setText(itemInfos.get(position).content);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).headpic))
                GlideUtil.glideImg(context, itemInfos.get(position).headpic, viewHolder.avator);

            // Each status code sets the visibility of all three of tvTime, agreeBtn and refuseBtn.
            // A recycled holder therefore never keeps a previous row's visibility. Texts, the line
            // limit and the avatar are only set in some branches.
            if (itemInfos.get(position).isYes.equals("0")) {
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.agreeBtn.setVisibility(View.VISIBLE);
                viewHolder.refuseBtn.setVisibility(View.GONE);

            } else if (itemInfos.get(position).isYes.equals("1")) {
                // 已同意
                viewHolder.tvTime.setText("已同意");
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                viewHolder.tvTime.setVisibility(View.VISIBLE);
            } else if (itemInfos.get(position).isYes.equals("2")) {
                //拒绝
                viewHolder.tvTime.setText("已拒绝");
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                viewHolder.tvTime.setVisibility(View.VISIBLE);
            } else if (itemInfos.get(position).isYes.equals("3")) {
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.VISIBLE);
                // The refuse button is relabelled here, but its click still reports view type 1.
                viewHolder.refuseBtn.setText("回复");

            } else if (itemInfos.get(position).isYes.equals("4")) {
                viewHolder.tvTime.setVisibility(View.GONE);

                viewHolder.agreeBtn.setVisibility(View.VISIBLE);
                viewHolder.refuseBtn.setVisibility(View.VISIBLE);

                viewHolder.message.setMaxLines(2);
                // The maximum width is the display width in pixels minus a fixed 420 pixels.
                viewHolder.message.setMaxWidth(wm1.getDefaultDisplay().getWidth() - 420);
                viewHolder.name.setText("学习小组通知");
                viewHolder.avator.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_notification));

            } else if (itemInfos.get(position).isYes.equals("5")) {
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                // Codes "5", "6" and "7" make tvTime visible without setting its text in this
                // pass.
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                viewHolder.name.setText("学习小组通知");
                viewHolder.message.setMaxLines(2);

                viewHolder.avator.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_notification));
            } else if (itemInfos.get(position).isYes.equals("6")) {
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                viewHolder.name.setText("学习小组通知");
                viewHolder.message.setMaxLines(2);

                viewHolder.avator.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_notification));
            } else if (itemInfos.get(position).isYes.equals("7")) {
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                viewHolder.name.setText("学习小组通知");
                viewHolder.message.setMaxLines(2);

                viewHolder.avator.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_notification));
            } else {
                viewHolder.agreeBtn.setVisibility(View.GONE);
                viewHolder.refuseBtn.setVisibility(View.GONE);
                viewHolder.tvTime.setVisibility(View.VISIBLE);

                // In the default branch, tvTime shows the row's create_time, and the avatar is
                // loaded again if headpic is non-empty.
                viewHolder.tvTime.setText(itemInfos.get(position).create_time);
                if (!TextUtils.isEmpty(itemInfos.get(position).headpic))
                    GlideUtil.glideImg(context, itemInfos.get(position).headpic, viewHolder.avator);

            }

            // Each listener captures the position given to this bind call. That value is the one
            // reported until the row is bound again.
            viewHolder.agreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onViewClick(position, 0);

                }
            });
            viewHolder.refuseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onViewClick(position, 1);
                }
            });
            viewHolder.tvDeleteMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onViewClick(position, 2);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached before data is set.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The given list replaces the current one and every row is rebound.
     */
    public void refresh(List<UserBean.Friend> userEntities) {
        itemInfos = userEntities;
        notifyDataSetChanged();
    }

    /**
     * The flag is stored and every row is rebound.
     */
    public void reFresh(boolean isShow) {
        mIsNOHead = isShow;
        notifyDataSetChanged();
    }

    /**
     * The raw list is kept as itemInfos. Its elements must be UserBean.Friend, or the casts during
     * binding fail.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel. For example, 70dp at density 1.5
     * gives 105.5, which becomes 105.
     */
    public int dpToPx(int dp) {
        return (int) (dp * context.getResources()
                .getDisplayMetrics().density + 0.5);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        ImageView avator;

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.agree)
        Button agreeBtn;
        @BindView(R.id.refuse)
        Button refuseBtn;
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.horizontalS)
        HorizontalScrollView horizontalScrollView;
        @BindView(R.id.content_rl)
        RelativeLayout llCntent;
        @BindView(R.id.delete_message)
        TextView tvDeleteMessage;

        ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Forwards a click with the position and view type fixed when it was built.
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;

        int position;
        int viewtype;


        public ViewClikListener(NewFriendMessageAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;

        }

        @Override
        public void onClick(View v) {
            // The stored listener must be non-null, as it is called without a check.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
