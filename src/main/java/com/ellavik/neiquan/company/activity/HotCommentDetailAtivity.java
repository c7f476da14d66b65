/*
 * Shows one comment and its paged replies, and lets the user reply, like or unlike entries, delete
 * entries and report the comment. The comment id and comment object arrive as intent extras set by
 * startIntent. onCreate binds views, then initView requests page 1, while initShareView and
 * initAddView inflate two popup layouts whose send and dismiss buttons route back into onClick.
 * Every request builds a string map, converts it through Gson into the inherited myJsonObject and
 * posts it with VolleyUtil; each success callback acts only when the parsed code is "0". The flags
 * isComment and isTouSu, plus the stored position, decide what a tap on send does.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.InformationCommentListAdapter;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.TextDrawableUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论详情
 */

public class HotCommentDetailAtivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, InformationCommentListAdapter.OnItemClickListener,
        InformationCommentListAdapter.OnItemViewClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView title_iv;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.iv_zan)
    ImageView IvZan;
    /**
     * Bound as a TextView, not an input: tapping it opens the etView popup, where the text is
     * actually typed into et_comment.
     */
    @BindView(R.id.hotdet_comment_et)
    TextView etComment;
    /**
     * Anchor view passed to every PopupWindowUtil show and dismiss call in this class.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    private Context context = this;
    /**
     * Reassigned each time the input popup is shown, either from the bottom bar or from a reply
     * action, so dismiss always targets the latest instance.
     */
    private PopupWindow etPop;
    private PopupWindow sharePop;//添加popwindow
    private View etView, AddView;//添加View
    /**
     * Both live in etView and are dispatched in onClick by their ids tv_send and tv_diss; tvSend
     * and tvDissAdd in AddView use the same ids, so onClick cannot tell the two popups apart and
     * relies on the flags instead.
     */
    private TextView btn_send, tvDiss;//点击发送，点击消失
    private TextView addFriend, addGroup;//添加朋友，添加群
    private TextView tvSend, tvDissAdd;//发送，取消
    private LinearLayout llAdd, llTouSu;//添加弹窗，投诉弹窗
    private EditText et_comment, etContent;//评论，投诉添加
    private InformationCommentListAdapter informationCommentListAdapter;
    /**
     * currentpage starts at 1 and is the page the next postHead response belongs to; position is
     * the commentList index chosen for a reply.
     */
    private int currentpage = 1, position;
    /**
     * Read from the "id" extra; sent as the parent commentId for paging and top-level posts, and
     * as contentId for complaints.
     */
    private String commentId;
    /**
     * Index 0 holds the header comment and later indexes hold replies accumulated across pages;
     * adapter positions index straight into it.
     */
    public List<TopicInfo.ListInfo> commentList = new ArrayList<>();

    /**
     * Taken from the "info" extra; its isFab value chooses the bottom-bar like icon.
     */
    private TopicInfo.ListInfo info;//当前评论
    /**
     * Starts true; the report menu item sets it true and a reply action sets it false, so send
     * picks complaint or reply from the last of these.
     */
    private boolean isTouSu = true;//判断是否为投诉
    /**
     * True only while the input popup was opened from the bottom bar; cleared by dismiss, by the
     * title icon, by a reply action and after a successful top-level post.
     */
    private boolean isComment = false;//判断是否为评论

    /**
     * ButterKnife.bind must run before initView, which touches the bound views, and commentId must
     * be read before initView because postHead puts it into the first request map.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hotcommentdetails);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        commentId = getIntent().getStringExtra("id");
        info = (TopicInfo.ListInfo) getIntent().getSerializableExtra("info");
        initView();
        initShareView();
        initAddView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Placeholder title; the postHead callback replaces it with the reply count.
        title.setText("评论详情");
        //list
        postHead("1");
        title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.point_nav_shequxq));
        title_iv.setVisibility(View.VISIBLE);
        back.setImageDrawable(getResources().getDrawable(R.mipmap.delete_plxq));
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // Pull-to-refresh calls onRefresh and scrolling to the end calls onLoadMore.
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setPullRefreshEnabled(true);
    }

    /**
     * Handles both the ButterKnife-bound views and the popup buttons registered with
     * setOnClickListener(this).
     */
    @Override
    @OnClick({R.id.hotdet_comment_et, R.id.title_iv, R.id.title_back, R.id.iv_zan})
    public void onClick(View v) {
        switch (v.getId()) {
            //评论
            case R.id.hotdet_comment_et:
                // Setting isComment makes the next send post a top-level reply to commentId.
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                isComment = true;
                break;
            case R.id.iv_zan:
                // Always sends a like for the header comment, whatever its current isFab state.
                CommentZan(commentId);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                isComment = false;
                // Resets the popup to its menu section, because a prior report tap may have left
                // the complaint form showing.
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.tv_diss:
                isComment = false;
                // Both popups are dismissed because their dismiss buttons share the tv_diss id.
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            // Example trace: after tapping reply on row 3, isComment is false, isTouSu is false
            // and position is 3, so send posts the et_comment text with commentList.get(3).id as
            // twoCommentId.
            case R.id.tv_send:
                if (isComment) {
                    if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                        postComment(commentId);
                    } else {
                        ToastUtil.showTest(context, "请填写评论");
                    }
                    // Returning here keeps the isTouSu branch from also firing for a top-level
                    // comment.
                    return;
                }
                // The complaint branch sends etContent text without checking it for emptiness.
                if (isTouSu) {
                    //投诉
                    ComplaintConsulta(commentId);
                } else {
                    if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                        //twoCommentId二级评论id
                        postComment(et_comment.getText().toString(), commentList.get(position).id);
                    } else {
                        ToastUtil.showTest(context, "请填写评论");
                    }
                }
                break;
        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException; info
     * is read back with getSerializableExtra in onCreate.
     */
    public static void startIntent(Context context, String id, TopicInfo.ListInfo info) {
        Intent intent = new Intent(context, HotCommentDetailAtivity.class).putExtra("id", id).putExtra("info", info);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, because a response with hasNext false turns it off.
        xrecyclerview.setLoadingMoreEnabled(true);
        // Resetting to 1 makes the postHead callback clear commentList and re-add the header.
        currentpage = 1;
        postHead(currentpage + "");
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request is sent; after page 1 it becomes 2.
        currentpage = currentpage + 1;
        postHead(currentpage + "");
    }

    private void initShareView() {
        // Inflated once; the same etView and et_comment are reused by each input popup shown
        // later.
        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        et_comment = (EditText) etView.findViewById(R.id.et_content);
        btn_send = (TextView) etView.findViewById(R.id.tv_send);
        tvDiss = (TextView) etView.findViewById(R.id.tv_diss);
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send colour is only set when text is present; this watcher does not change
                // it back when the text is cleared.
                if (!TextUtils.isEmpty(s.toString())) {
                    btn_send.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        tvDiss.setOnClickListener(this);
        btn_send.setOnClickListener(this);
    }

    //评论列表
    public void postHead(String pageNum) {
        // Fixed page size of 10; the page number comes in as a string.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/secondConsultationComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The same callback serves both refresh and load-more, so both indicators are
                // completed.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                // The title shows "暂无评论" when count is "0", otherwise count followed by "条回复"; an
                // empty count leaves the title unchanged.
                if (info.code.equals("0")) {
                    if (!TextUtils.isEmpty(info.response.count) && info.response.count.equals("0")) {
                        title.setText("暂无评论");
                    } else if (!TextUtils.isEmpty(info.response.count) && !info.response.count.equals("0")) {
                        title.setText(info.response.count + "条回复");
                    }
                    // A new adapter is created and set on every successful response, then given
                    // the whole accumulated list.
                    informationCommentListAdapter = new InformationCommentListAdapter(context, "top");
                    informationCommentListAdapter.setOnItemClickListener(HotCommentDetailAtivity.this);
                    informationCommentListAdapter.setOnItemViewClickListener(HotCommentDetailAtivity.this);
                    xrecyclerview.setAdapter(informationCommentListAdapter);
                    // Example: page 1 with 10 replies gives 11 items including the header; page 2
                    // with 4 replies and hasNext false gives 15 items and turns load-more off.
                    if (currentpage == 1)
                        commentList.clear();
                    //点赞状态
                    if (HotCommentDetailAtivity.this.info.isFab.equals("0"))
                        IvZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan1_pl));
                    else
                        IvZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan2_pl));
                    // The header comment passed in through the intent is added ahead of page 1
                    // only, so index 0 of commentList is that comment and replies start at
                    // index 1. Adapter positions index straight into this list.
                    if (currentpage == 1)
                        commentList.add(HotCommentDetailAtivity.this.info);
                    // Replies are appended, so later pages extend the list instead of replacing
                    // it.
                    commentList.addAll(info.response.list);
                    if (commentList.size() > 0) {
                        informationCommentListAdapter.setDatas(commentList);
                        informationCommentListAdapter.notifyDataSetChanged();
                    }
                    if (!info.response.hasNext) {
                        // Load-more stays off until onRefresh turns it back on.
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Action 0 replies, 1 toggles a like and 2 deletes; position indexes commentList, where 0 is
     * the header.
     */
    @Override
    public void onViewClick(final int position, int action) {
        if (action == 1) {//！点赞
            // An isFab of "0" sends a like, and any other value sends an unlike.
            if (commentList.get(position).isFab.equals("0"))
                CommentZan(commentList.get(position).id);
            else
                CommentDeleteZan(commentList.get(position).id);
        } else if (action == 2) {//删除
            // CommentDelete runs only from the positive button; the negative button just closes
            // the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确定要删除吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            CommentDelete(commentList.get(position).id, position);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
        } else if (action == 0) {//回复
            // Clearing isComment and isTouSu and storing position routes the next send to the
            // two-argument postComment for this row.
            isComment = false;
            this.position = position;
            etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
            isTouSu = false;
        }
    }

    //评论点赞
    public void CommentZan(String id) {
        // On success, onRefresh reloads from page 1 so like states come back from the server
        // instead of being flipped locally.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/commentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        onRefresh();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //取消点赞
    public void CommentDeleteZan(String id) {
        // Same request shape as CommentZan, with the same full reload on success.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/deleteCommentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        onRefresh();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //参加讨论(回复用户)
    public void postComment(String content, String twoCommentId) {
        // The loading dialog is dismissed only inside the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        map.put("content", content);
        // The header id goes in commentId and the replied row's id goes in twoCommentId.
        map.put("twoCommentId", twoCommentId);
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/saveSecondComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context, "评论成功");
                    // Reloads from page 1 after posting.
                    onRefresh();
                    PopupWindowUtil.dismiss(context, etPop, popLinear);
                    // The text is cleared only on success, so a failed post keeps the typed reply.
                    et_comment.setText("");
                }
            }
        });
    }

    //参加讨论
    public void postComment(String id) {
        // Unlike the overload above, this sends no twoCommentId and reads the content from
        // et_comment itself.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        map.put("content", et_comment.getText().toString());
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/saveSecondComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context, "评论成功");
                    // Re-requests currentpage instead of calling onRefresh; the callback clears
                    // and rebuilds the list only when that page is 1.
                    postHead(currentpage + "");
                    et_comment.setText("");
                    isComment = false;
                    PopupWindowUtil.dismiss(context, etPop, popLinear);
                }
            }
        });
    }

    //添加/投诉弹窗布局
    private void initAddView() {
        // AddView holds two sections: the llAdd menu, with its first item relabelled for
        // reporting, and the llTouSu complaint form.
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_add, null);
        addFriend = (TextView) AddView.findViewById(R.id.pop_addfriend);
        llTouSu = (LinearLayout) AddView.findViewById(R.id.ll_tousu);
        llAdd = (LinearLayout) AddView.findViewById(R.id.ll_add);
        tvDissAdd = (TextView) AddView.findViewById(R.id.tv_diss);
        tvSend = (TextView) AddView.findViewById(R.id.tv_send);
        etContent = (EditText) AddView.findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Typing switches away from the menu section and colours send red.
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        addFriend.setText("举报投诉");
        TextDrawableUtil.settingTextDrawable(context, addFriend, R.mipmap.nubao_shequ, 1);
        addGroup = (TextView) AddView.findViewById(R.id.pop_addgroup);
        // Only the report item stays visible in the menu.
        addGroup.setVisibility(View.GONE);
        tvDissAdd.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arms the complaint branch in onClick and shows the form in place of the menu.
                isTouSu = true;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);
            }
        });
    }

    //投诉
    public void ComplaintConsulta(String id) {
        Map<String, String> map = new HashMap<>();
        // The header comment id is sent as contentId, with type "2".
        map.put("contentId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("content", etContent.getText().toString());
        map.put("type", "2");
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/complaintConsultation.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo info = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    // On success the popup closes and the complaint text is cleared; otherwise
                    // both stay as they are.
                    PopupWindowUtil.dismiss(context, sharePop, popLinear);
                    etContent.setText("");
                    ToastUtil.showTest(context, "投诉成功");
                }
            }
        });
    }

    //delete
    public void CommentDelete(String id, final int position) {
        // Deletes by the row's id, while position is kept for the local update.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/deleteComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        // Removes the row locally with no reload, so later rows shift down by one;
                        // deleting index 4 moves the former index 5 to 4.
                        commentList.remove(position);
                        informationCommentListAdapter.notifyDataSetChanged();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
