/*
 * Shows the detail page of one topic: the topic body, its images, tags, like and follow state, and
 * a paged list of comments, plus the actions a user can take on them. onCreate reads the topic id
 * from the launching Intent, inflates the popup views, and postHead fetches page 1; later pages
 * are appended as the list scrolls. A single onClick handles both the views bound by ButterKnife
 * and the views inside the inflated popups (filter menu, comment input, share sheet, image
 * preview). Each action builds a Map, turns it into JSON with Gson, posts it through VolleyUtil,
 * and on code "0" updates local flags and views and often sends a broadcast. Comment images come
 * from HeadImgUtil's shared selection list, are uploaded to Aliyun first, and that list is cleared
 * after a comment is posted and again in onDestroy.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AddImgPublishAdapter;
import com.ellavik.neiquan.company.adapter.GridViewAdapter;
import com.ellavik.neiquan.company.adapter.HotCpmmentListAdapter;
import com.ellavik.neiquan.company.adapter.TagPersonAdapter;
import com.ellavik.neiquan.company.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.company.chatim.ui.UserProfileActivity;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:热文详情页
 */
public class HotDetailsActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, HotCpmmentListAdapter.OnItemClickListener, HotCpmmentListAdapter.OnItemViewClickListener, OnItemClickListener {

    @BindView(R.id.textView_hot_time)
    TextView tv_hot_time; //热度筛选

    /**
     * The activity itself, used as the Context for every helper call and request in this class.
     */
    private Context context = this;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * A 1-based page number sent as pageNum. onRefresh resets it to 1 and onLoadMore increments
     * it, and postHead's success handler clears commentList only when it is 1.
     */
    private int currentpage = 1;
    /**
     * Passed once to the comment adapter's constructor in initView and not reassigned anywhere in
     * this class.
     */
    private boolean mIsNOHead = false; //是否有头部
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.hotdet_iv)
    ImageView iv_content;
    @BindView(R.id.hotdet_gv)
    MyGridView gv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.ll_attention)
    LinearLayout ll_attention;
    @BindView(R.id.iv_attention)
    ImageView iv_attention;
    @BindView(R.id.tv_focus_topic)
    TextView tvFocusTopic;
    @BindView(R.id.hotdet_ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.hotdet_rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.hotdet_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_liek)
    LinearLayout ll_liek;
    @BindView(R.id.iv_liek)
    ImageView iv_liek;

    @BindView(R.id.tv_user_name)
    TextView tv_username;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_menu)
    ImageView iv_menuu;

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;

    @BindView(R.id.title_iv)
    ImageView title_iv;

    /**
     * Filled from the "id" Intent extra in onCreate and sent as topicId with every topic-level
     * request.
     */
    private String topId = "";
    /**
     * Replaced by the response's topicTag list on every successful postHead, so it always mirrors
     * the last page loaded.
     */
    public List<UserFindInfo.DataProduct> tagList = new ArrayList<>();
    private TagPersonAdapter adapter;
    private AddImgPublishAdapter addImgAdapter;
    /**
     * Comments gathered across every page loaded so far. The position values handed back by the
     * adapter callbacks index into this list.
     */
    public List<TopicInfo.ListInfo> commentList = new ArrayList<>();
    private HotCpmmentListAdapter topcommentlistAdapter; //评论列表适配器

    private View menuView;
    private PopupWindow menuPop;
    private TextView tvTime; //按时间
    private TextView tvHot; //按热度

    private Button btn_send;
    private ImageView iv_comment;
    private EditText et_comment;

    private PopupWindow etPop; //评论输入弹窗
    private androidx.recyclerview.widget.RecyclerView ivRecyclerview;
    private GridLayoutManager layoutManager;
    private GridViewAdapter gridViewAdapter;

    private List<String> imgpaths = new ArrayList<>();
    /**
     * Comment order sent as commetStatus. "1" is set by the time option and "2" by the hot option,
     * and each change triggers onRefresh.
     */
    private String type = "1";
    /**
     * Chooses the send path in btn_send: "1" posts a new comment to the topic, and "2" replies to
     * commentList.get(position).
     */
    private String commentType = "1"; //评论回复表示 1为评论2为回复
    /**
     * URL of the topic's first image, set whenever the response has at least one image.
     */
    private String imgUrl = "";
    private Bitmap bitmap;
    private int position;
    /**
     * The topic author's phone from the response. It is passed as the "username" extra when the
     * author's avatar is tapped.
     */
    private String phone;

    /**
     * Mirrors the server's like state. It is set from isTopicZan on each load and flipped only
     * after a like or unlike request succeeds, and it decides which of the two requests the like
     * button sends.
     */
    private boolean isZan; //是否点赞
    /**
     * Mirrors the server's follow state in the same way, set from isFollow on load and flipped
     * after a follow or unfollow request succeeds.
     */
    private boolean isFollow; //是否关注
    /**
     * Parsed from the response's followCount and then adjusted locally by ±1 on follow or
     * unfollow, so the "人关注" label updates without a reload.
     */
    private int followCount;
    private RelativeLayout rlEt;
    private ImageView ivX;
    private ImageView ivEtImage;

    private PopupWindow ivPop;
    private ImageView popupImageView;
    private View ivView;
    private PopupWindow sharePop;
    private View shareView;
    private TextView qq;
    private TextView qzone;
    private TextView weixin;
    private TextView circle;
    private TextView tvFriend;
    private View etView;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * The topic's response object re-serialized to JSON by Gson. It is handed to the forward
     * screen as "forward_msg_id" when sharing, and it stays null until the first successful load.
     */
    private String strResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hotdetails);
        // Binding must run before initView, because initView and postHead's callbacks write to the
        // bound views.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        topId = getIntent().getStringExtra("id");
        initView();
        // initShareView must run here, before onResume, because it also inflates the comment popup
        // and assigns rlEt and ivEtImage, which onResume reads straight away.
        initShareView();
        initMenuView();
        initImageView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the image picker returns, the first selected image is shown as a preview inside the
        // comment popup. When nothing is selected, the preview row is hidden.
        if (HeadImgUtil.getSelectImgInfos().size() > 0) {
            GlideUtil.glideImg(context, HeadImgUtil.getSelectImgInfos().get(0), ivEtImage);
            rlEt.setVisibility(View.VISIBLE);
        } else {
            rlEt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Loads the first page. currentpage already holds 1, so page 1 and the counter agree.
        postHead("1");
        title.setText("详情");
        title_iv.setVisibility(View.VISIBLE);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setFocusable(false);
        // Pull-to-refresh is off, so the list only pages forward by load-more. A full reload
        // happens only when code calls onRefresh.
        xrecyclerview.setPullRefreshEnabled(false);
        topcommentlistAdapter = new HotCpmmentListAdapter(context, this, mIsNOHead);
        topcommentlistAdapter.setOnItemClickListener(this);
        xrecyclerview.setAdapter(topcommentlistAdapter);
    }

    /**
     * The IDs listed here are bound by ButterKnife. The popup views (share items, comment send and
     * image buttons, the preview image and the remove-image icon) are registered with
     * setOnClickListener in the init methods, so this one switch handles both groups.
     */
    @Override
    @OnClick({R.id.title_back, R.id.title_iv,R.id.tv_time, R.id.tv_hot, R.id.textView_hot_time, R.id.iv_menu, R.id.hotdet_ll_comment, R.id.hotdet_share, R.id.ll_liek, R.id.ll_attention,R.id.iv_user_head})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_attention: //关注
                // isFollow decides the direction. The flag changes only on a successful response,
                // so repeated taps before a reply send the same request again.
                if (isFollow) {
                    postRemoveFollow();
                } else {
                    postFollow();
                }
                break;
            case R.id.tv_time: //时间
                // Switching order resets paging through onRefresh, so the list is reloaded from
                // page 1 in time order rather than appended.
                type = "1";
                onRefresh();
                PopupWindowUtil.dismiss2(context, menuPop);
                tv_hot_time.setText("按时间");
                break;
            case R.id.iv_user_head:  //头像
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("username", phone);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.textView_hot_time: //筛选文字
                // The filter text and the filter icon both open the same menu anchored to
                // iv_menuu. The returned window is kept so the menu items can dismiss it.
                menuPop = PopupWindowUtil.showPopImg2(context, menuView, iv_menuu);
                break;
            case R.id.iv_menu: //筛选
                menuPop = PopupWindowUtil.showPopImg2(context, menuView, iv_menuu);
                break;
            case R.id.hotdet_ll_comment: //评论
                // Resetting the type to "1" before opening the popup makes the send button post a
                // top-level comment.
                commentType = "1";
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                break;
            case R.id.hotdet_share: //分享
                // Records a share with channel "好友" and the title, then opens the forward screen
                // with the serialized topic.
                postShare("好友", tv_title.getText().toString());
                Intent intent1 = new Intent(context, NewForwardMessageActivity.class);
                intent1.putExtra("forward_msg_id", strResponse);
                startActivity(intent1);
                break;
            case R.id.ll_liek: //点赞
                if (isZan) {
                    postRemoveZan();
                } else {
                    postZan();
                }
                break;

            case R.id.title_back: //返回
                finish();
                break;
            case R.id.tv_hot: //热度
                type = "2";
                onRefresh();
                PopupWindowUtil.dismiss2(context, menuPop);
                tv_hot_time.setText("按热度");
                break;
            case R.id.title_iv: //消息
                MessageListActivity.startIntent(context);
                break;
            case R.id.hot_et_x:
                // Removes the picked comment image, both the uploaded URLs and HeadImgUtil's
                // selection, and hides the preview row.
                imgpaths.clear();
                if (HeadImgUtil.getSelectImgInfos() != null)
                    HeadImgUtil.getSelectImgInfos().clear();
                rlEt.setVisibility(View.GONE);
                break;
            case R.id.share_qq: //qq好友
                // Each share channel records a share with its own channel name and the current
                // title, then closes the share popup.
                postShare("QQ", tv_title.getText().toString());
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_qzone: //qq空间
                postShare("QQ空间", tv_title.getText().toString());
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_circle: //朋友圈
                postShare("朋友圈", tv_title.getText().toString());
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_weixin: //微信好友
                postShare("微信", tv_title.getText().toString());
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.popup_imageview:
                PopupWindowUtil.dismiss(context, ivPop, popLinear);
                break;
            case R.id.hotdet_img_iv: //评论的图片
                // Opens the picker in single-image mode. The result is read in onResume from
                // HeadImgUtil's selection list.
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show(HotDetailsActivity.this);
                break;
            case R.id.btn_send: //发表
                // Empty text only shows a toast. For a new comment with images, each selected
                // index is uploaded, and netimgtoAliyun posts the comment once every upload has
                // come back. Without images the comment is posted directly. For a reply, only the
                // text is sent, against the comment at position.
                if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                    if (commentType.equals("1")) {
                        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
                            for (int i = 0; i < HeadImgUtil.getSelectImgInfos().size(); i++) {
                                DialogUtil.showLoading(context, false);
                                netimgtoAliyun(i);
                            }
                        } else {
                            if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                                DialogUtil.showLoading(context, false);
                                postComment();
                            }
                        }
                    } else if (commentType.equals("2")) {
                        postComment(commentList.get(position).commentId);
                    }
                } else {
                    ToastUtil.showTest(context, "请输入评论内容");
                }
                break;
            default:
                break;
        }
    }

    //分享的View
    private void initShareView() {
        // The share sheet and the comment input popup are both inflated once here and reused every
        // time a popup is shown.
        shareView = LayoutInflater.from(context).inflate(R.layout.me_share, null);
        qq = (TextView) shareView.findViewById(R.id.share_qq);
        qzone = (TextView) shareView.findViewById(R.id.share_qzone);
        weixin = (TextView) shareView.findViewById(R.id.share_weixin);
        circle = (TextView) shareView.findViewById(R.id.share_circle);
        tvFriend = (TextView) shareView.findViewById(R.id.share_friend);

        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        weixin.setOnClickListener(this);
        circle.setOnClickListener(this);
        tvFriend.setOnClickListener(this);

        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        et_comment = (EditText) etView.findViewById(R.id.hotdet_comment_et);
        btn_send = (Button) etView.findViewById(R.id.btn_send);
        ivRecyclerview = (androidx.recyclerview.widget.RecyclerView) etView.findViewById(R.id.recyclerview);
        iv_comment = (ImageView) etView.findViewById(R.id.hotdet_img_iv);
        rlEt = (RelativeLayout) etView.findViewById(R.id.hot_et_rl);
        ivX = (ImageView) etView.findViewById(R.id.hot_et_x);
        ivEtImage = (ImageView) etView.findViewById(R.id.hot_et_img);
        // A single-column grid for the image list inside the comment popup.
        layoutManager = new GridLayoutManager(this, 1);
        ivRecyclerview.setLayoutManager(layoutManager);

        iv_comment.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        ivX.setOnClickListener(this);
    }

    //筛选点击view
    private void initMenuView() {
        // The filter menu's two options route to the tv_time and tv_hot cases of onClick.
        menuView = LayoutInflater.from(context).inflate(R.layout.item_menu, null);
        tvTime = (TextView) menuView.findViewById(R.id.tv_time);
        tvHot = (TextView) menuView.findViewById(R.id.tv_hot);

        tvHot.setOnClickListener(this);
        tvTime.setOnClickListener(this);
    }

    private void initImageView() {
        // A full-image preview view. Any topic or comment image is loaded into popupImageView and
        // shown in ivPop, and tapping the image closes it.
        ivView = LayoutInflater.from(context).inflate(R.layout.popup_image, null);
        popupImageView = (ImageView) ivView.findViewById(R.id.popup_imageview);
        popupImageView.setOnClickListener(this);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity, or a ClassCastException
     * is thrown.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, HotDetailsActivity.class).putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the comment's detail screen with its id and the whole comment item.
        HotCommentDetailAtivity.startIntent(context, commentList.get(position).commentId, commentList.get(position));
    }

    @Override
    public void onViewClick(int position, int type) {
        // type 0 toggles the like on that comment (isCommentZan "0" means not yet liked), type 1
        // previews its image, and type 2 opens its author's profile.
        if (type == 0) { //点赞
            if (commentList.get(position).isCommentZan.equals("0")) {
                postCommentFollow(commentList.get(position).commentId);
            } else {
                postRemoveCommentFollow(commentList.get(position).commentId);
            }
        } else if (type == 1) {
            GlideUtil.glideImg(context, commentList.get(position).imgurl, popupImageView);
            ivPop = PopupWindowUtil.showPopImg(context, ivView, popLinear);
        } else if (type == 2) {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("username", commentList.get(position).phone);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is enabled again because loading a last page turned it off. Page 1 is then
        // fetched, which replaces commentList.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead("" + currentpage);
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request. For example, after pages 1 and 2 have loaded,
        // the next load-more sends pageNum "3".
        currentpage++;
        postHead("" + currentpage);
    }

    //详情信息请求
    public void postHead(final String page) {
        // The loading dialog is dismissed only in the success handler.
        DialogUtil.showLoading(context, false);
        MyApplication.getQueue();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("topicId", topId);
        map.put("pageNum", page);
        // Pages hold 10 comments, so page n covers comments 10(n-1)+1 to 10n in the chosen order.
        map.put("pageSize", "10");
        map.put("commetStatus", type);
        final String json = new Gson().toJson(map);
        try {
            // myJsonObject is a shared field that every request method in this class reassigns
            // right before its post. If the JSON fails to parse, the previous request's object
            // would be sent.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/topic_info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                // Both indicators are completed, because this handler serves first loads,
                // refreshes and load-more alike.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                final TopicInfo topicInfo = new Gson().fromJson(s.toString(), TopicInfo.class);
                // Code "0" means the topic exists. Any other code is treated as a deleted topic: a
                // toast is shown and the screen closes.
                if (topicInfo.code.equals("0")) {
                    strResponse = new Gson().toJson(topicInfo.response, TopicInfo.ResponseInfoBean.class);
                    tv_comment.setText(topicInfo.response.commentCount + "条评论");
                    tv_content.setText(topicInfo.response.content);
                    tv_like.setText(topicInfo.response.followCount + "人关注");
                    // This throws NumberFormatException if the server's followCount is not integer
                    // text.
                    followCount = Integer.valueOf(topicInfo.response.followCount);
                    tv_title.setText(topicInfo.response.title);
                    tv_username.setText(topicInfo.response.nickname);
                    tv_time.setText(topicInfo.response.createTime);
                    phone = topicInfo.response.phone;
                    GlideUtil.glideImg(context, topicInfo.response.headpic, iv_user_head);
                    // More than one image shows the grid and hides the single view. Exactly one
                    // image shows the single view with tap-to-preview. No images hide both. For
                    // example, with 3 images, tapping grid cell 2 previews topicImg.get(2).
                    if (topicInfo.response.topicImg.size() > 1) {
                        imgUrl = topicInfo.response.topicImg.get(0).imgUrl;
                        GlideUtil.glideImg(context, topicInfo.response.topicImg.get(0).imgUrl, iv_content);
                        try {
                            // The cast fails, or getBitmap is reached on null, when the view does
                            // not yet hold a BitmapDrawable. The catch then leaves bitmap at its
                            // previous value.
                            bitmap = ((BitmapDrawable) iv_content.getDrawable()).getBitmap();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        gridViewAdapter = new GridViewAdapter(context, topicInfo.response.topicImg);
                        gv.setAdapter(gridViewAdapter);
                        gridViewAdapter.notifyDataSetChanged();
                        iv_content.setVisibility(View.GONE);
                        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The topicInfo captured here belongs to the load that set this
                                // listener, so a later load replaces the listener along with the
                                // adapter.
                                GlideUtil.glideImg(context, topicInfo.response.topicImg.get(position).imgUrl, popupImageView);
                                ivPop = PopupWindowUtil.showPopImg(context, ivView, popLinear);
                            }
                        });
                    } else if (topicInfo.response.topicImg.size() > 0) {
                        imgUrl = topicInfo.response.topicImg.get(0).imgUrl;
                        GlideUtil.glideImg(context, topicInfo.response.topicImg.get(0).imgUrl, iv_content);
                        iv_content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GlideUtil.glideImg(context, topicInfo.response.topicImg.get(0).imgUrl, popupImageView);
                                ivPop = PopupWindowUtil.showPopImg(context, ivView, popLinear);
                            }
                        });
                        try {
                            bitmap = ((BitmapDrawable) iv_content.getDrawable()).getBitmap();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        gv.setVisibility(View.GONE);
                        iv_content.setVisibility(View.GONE);
                    }
                    // "0" means not followed and any other value means followed. The icon, the
                    // label and isFollow are set together.
                    if (topicInfo.response.isFollow.equals("0")) {
                        iv_attention.setImageDrawable(getResources().getDrawable(R.mipmap.icon_follow));
                        tvFocusTopic.setText("关注");
                        isFollow = false;
                    } else {
                        iv_attention.setImageDrawable(getResources().getDrawable(R.mipmap.icon_follow_pre));
                        tvFocusTopic.setText("已关注");
                        isFollow = true;
                    }
                    // "0" means not liked and any other value means liked, the same convention as
                    // isFollow.
                    if (topicInfo.response.isTopicZan.equals("0")) {
                        isZan = false;
                        iv_liek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praise));
                    } else {
                        isZan = true;
                        iv_liek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praise_pre));
                    }
                    tagList = topicInfo.response.topicTag;
                    // A new tag adapter is built on every page load, so the tag row always shows
                    // the latest response's tags once.
                    adapter = new TagPersonAdapter(context);
                    mFluidLayoutHistory.setAdapter(adapter);
                    adapter.onlyAddAll(tagList);
                    // Page 1 replaces the list and later pages append to it. For example,
                    // refreshing after 3 pages clears 30 items and shows the first 10 again.
                    if (currentpage == 1) {
                        commentList.clear();
                    }
                    commentList.addAll(topicInfo.response.secondComment.list);
                    topcommentlistAdapter.setDatas(commentList);
                    topcommentlistAdapter.notifyDataSetChanged();
                    // When the server reports no next page, load-more is turned off until the next
                    // onRefresh turns it back on.
                    if (!topicInfo.response.hasNext) {
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }
                } else {
                    ToastUtil.showCompletedToast_(context, "该话题已被删除");
                    finish();
                }
            }
        });
    }

    //点赞
    public void postZan() {
        MyApplication.getQueue();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("topicId", topId);
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/request_topic_zan.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                final TopicInfo topicInfo = new Gson().fromJson(s.toString(), TopicInfo.class);
                // Only on success are the icon and isZan updated. The "ref_topic" broadcast lets
                // any registered receiver refresh its own view of the topic.
                if (topicInfo.code.equals("0")) {
                    iv_liek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praise_pre));
                    isZan = true;
                    Intent intent = new Intent();
                    intent.setAction("ref_topic");
                    sendBroadcast(intent);
                }
            }
        });
    }

    //取消点赞
    public void postRemoveZan() {
        MyApplication.getQueue();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("topicId", topId);
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/remove_topic_zan.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                final TopicInfo topicInfo = new Gson().fromJson(s.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    iv_liek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praise));
                    isZan = false;
                    Intent intent = new Intent();
                    // Unliking broadcasts "ref_topic_nor" rather than "ref_topic", so receivers
                    // can tell the two changes apart.
                    intent.setAction("ref_topic_nor");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Holds the topic id wrapped in a single-element array for the unfollow request.
     */
    private String[] topicId;

    //关注话题
    public void postFollow() {
        topicId = new String[]{topId};
        MyApplication.getQueue();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("topicId", topId);
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/request_topic_follow.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                final TopicInfo topicInfo = new Gson().fromJson(s.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    iv_attention.setImageDrawable(getResources().getDrawable(R.mipmap.icon_follow_pre));
                    tvFocusTopic.setText("已关注");
                    isFollow = true;
                    // The count is adjusted locally instead of reloading. It stays correct only as
                    // long as the server accepted exactly one follow.
                    followCount++;
                    tv_like.setText(followCount + "人关注");
                    Intent intent = new Intent();
                    intent.setAction("guan_topic");
                    sendBroadcast(intent);
                }
            }
        });
    }

    //移除关注的话题
    public void postRemoveFollow() {
        // The unfollow endpoint takes a list under "topicIds", so the map is typed Object and Gson
        // writes this String[] as a JSON array holding the one id.
        topicId = new String[]{topId};
        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("topicIds", topicId);
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/remove_topic_follow.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                final TopicInfo topicInfo = new Gson().fromJson(s.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    tvFocusTopic.setText("关注");
                    iv_attention.setImageDrawable(getResources().getDrawable(R.mipmap.icon_follow));
                    isFollow = false;
                    followCount--;
                    tv_like.setText(followCount + "人关注");
                    Intent intent = new Intent();
                    intent.setAction("guan_topic_nor");
                    sendBroadcast(intent);
                }
            }
        });
    }

    //发表评论
    public void postComment() {
        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("topicId", topId);
        map.put("commentText", et_comment.getText().toString());
        // Gson writes imgpaths as a JSON array of the uploaded image URLs, which is empty for a
        // text-only comment.
        map.put("imgUrl", imgpaths);
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/add_comment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                final TopicInfo topicInfo = new Gson().fromJson(s.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "评论成功");
                    // Reloads page 1 so the new comment appears, then closes the popup and resets
                    // the text, the uploaded URLs and HeadImgUtil's selection so the next comment
                    // starts empty.
                    onRefresh();
                    rl_comment.setVisibility(View.GONE);
                    PopupWindowUtil.dismiss(context, etPop, popLinear);
                    et_comment.setText("");
                    imgpaths.clear();
                    if (HeadImgUtil.getSelectImgInfos() != null)
                        HeadImgUtil.getSelectImgInfos().clear();
                    rlEt.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setAction("coment_topic");
                    sendBroadcast(intent);
                }
            }
        });
    }


    /**
     * 阿里云上传图片
     */
    private void netimgtoAliyun(final int index) {
        AliyunUploadUtils helper = AliyunUploadUtils.getInstance(this);
        helper.uploadPhoto(HeadImgUtil.getSelectImgInfos().get(index), "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String bucket, String fileName) {
                LogUtil.i("RootPathimg    " + index + "  " + rootPath + fileName);
                imgpaths.add(rootPath + fileName);
                if (imgpaths.size() == HeadImgUtil.getSelectImgInfos().size()) {
                    // The text is checked again, because it may have been cleared while the upload
                    // was running.
                    if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                        postComment();
                    } else {
                        ToastUtil.showTest(context, "请填写评论");
                    }
                }
            }

            @Override
            public void onFailure(String key, OSSException clientException) {
                // A failed upload only closes the loading dialog and shows a toast, so no comment
                // is posted.
                LogUtil.i("RootPathimg   fail " + clientException.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "图片上传失败");
            }
        });
    }

    @Override
    public void onItemClick(View v, int life) {
        // Handles clicks on the add-image icon of an image item. A life value equal to the
        // selection count is the trailing add slot, and it opens the single-image picker only
        // while nothing is selected. Any other value previews the picked image at that index. For
        // example, with 0 selected and life 0 the picker opens, and with 1 selected and life 0 the
        // PhotoViewActivity opens at 0.
        if (v.getId() == R.id.item_addimg_icon) {
            if (life == HeadImgUtil.getSelectImgInfos().size()) {
                if (HeadImgUtil.getSelectImgInfos().size() < 1) {
                    HeadImgUtil.setType(1);
                    HeadImgUtil.setMaxcount(1);
                    HeadImgUtil.show(HotDetailsActivity.this);
                }
            }else {
                    PhotoViewActivity.startIntent(HotDetailsActivity.this, life);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // HeadImgUtil's selection is reached through static calls, so it is cleared here to keep
        // this screen's picks out of the next screen that uses the picker.
        imgpaths.clear();
        if (HeadImgUtil.getSelectImgInfos() != null)
            HeadImgUtil.getSelectImgInfos().clear();
    }

    //评论点赞
    public void postCommentFollow(String id) {
        MyApplication.getQueue();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/request_comment_zan.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                final TopicInfo topicInfo = new Gson().fromJson(s.toString(), TopicInfo.class);
                // Success reloads page 1 to show the new like count, which also collapses the list
                // back to its first page.
                if (topicInfo.code.equals("0")) {
                    onRefresh();
                }
            }
        });
    }

    //取消评论点赞
    public void postRemoveCommentFollow(String id) {
        MyApplication.getQueue();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/remove_comment_zan.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                final TopicInfo topicInfo = new Gson().fromJson(s.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    onRefresh();
                }
            }
        });
    }

    //回复他人评论
    public void postComment(String id) {
        // A reply sends only text against the comment's id. It shows its own loading dialog,
        // unlike the top-level comment path, which shows one in onClick.
        DialogUtil.showLoading(context, false);
        MyApplication.getQueue();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        map.put("replyText", et_comment.getText().toString());
        // paterId is always sent as an empty string from this screen.
        map.put("paterId", "");
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/add_reply.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                final TopicInfo topicInfo = new Gson().fromJson(s.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "评论成功");
                    // After a reply, the list reloads from page 1 and the popup closes. Unlike
                    // postComment, it leaves HeadImgUtil's selection as it is.
                    onRefresh();
                    PopupWindowUtil.dismiss(context, etPop, popLinear);
                    et_comment.setText("");
                    Intent intent = new Intent();
                    intent.setAction("ref_topic");
                    sendBroadcast(intent);
                }
            }
        });
    }

    //分享
    public void postShare(String type, String name) {
        DialogUtil.showLoading(context, false);
        MyApplication.getQueue();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("name", name);
        map.put("bigName", "11");
        map.put("address", type);
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                final TopicInfo topicInfo = new Gson().fromJson(s.toString(), TopicInfo.class);
                topicInfo.code.equals("0");
            }
        });
    }
}
