/*
 * Looks up the activity's views in a view tree, stores them in its fields, and wires twelve
 * clickable views to the activity's single onClick handler, each through a debouncing listener.
 * The two-argument constructor does all the binding. The one-argument form only supplies the
 * window's decor view as the root. The class keeps its own references to the clickable views so
 * that unbind can later clear the activity's fields and detach every listener. Binding must come
 * after the activity's content view is set, because a missing required view makes the lookup
 * throw.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.utils.X5WebView;
import com.ellavik.neiquan.company.widget.CustomScrollView;
import com.pili.pldroid.player.widget.PLVideoView;

/**
 * Implements the ButterKnife Unbinder contract: build once with a target and root view, then call
 * unbind exactly once when the views are no longer needed.
 */
public class InformationDetailsActivity2_ViewBinding implements Unbinder {
    /**
     * Activity whose view fields are filled in. It becomes null in unbind, and that null is the
     * only sign that the bindings were cleared.
     */
    private InformationDetailsActivity2 target;

    /**
     * Each field of this form holds one view that received a click listener, so unbind can remove
     * that listener. For iv_share and iv_white_tousu these fields are the only references, because
     * the activity gets no field for them.
     */
    private View view7f1102df;

    private View view7f11061b;

    private View view7f1105d7;

    private View view7f1105d2;

    private View view7f1105dd;

    private View view7f1105d9;

    private View view7f1105dc;

    private View view7f1105d5;

    private View view7f1105d3;

    private View view7f110470;

    private View view7f1105bf;

    private View view7f1105d8;

    @UiThread
    public InformationDetailsActivity2_ViewBinding(InformationDetailsActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationDetailsActivity2_ViewBinding(final InformationDetailsActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when source has no view with this id. The
        // quoted text names the field and method, so that error message says which binding failed.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        // castView checks the found view against ImageView and throws if the layout defines a
        // different type under this id.
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f1102df = view;
        // The listener captures the final target, which is the reason unbind detaches it. Every
        // listener here forwards to the same onClick, so that method must tell the clicked views
        // apart, presumably by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. It is used for views
        // that get no click handler.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
        target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
        view7f11061b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_white_back, "field 'ivWhiteBack' and method 'onClick'");
        target.ivWhiteBack = Utils.castView(view, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
        view7f1105d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The field named rlTitle is bound as a LinearLayout. Changing the element with id title
        // to another layout type breaks this cast.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", LinearLayout.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_comment1, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment1, "field 'tvComment'", TextView.class);
        view7f1105d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        // webView (android WebView on id webview) and webview (X5WebView on id webview_x5, bound
        // further down) differ only in letter case. They are two separate fields holding two
        // separate views.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlRecord = Utils.findRequiredViewAsType(source, R.id.testquesition_ll4, "field 'rlRecord'", RelativeLayout.class);
        target.tvTime24 = Utils.findRequiredViewAsType(source, R.id.testquest_time24, "field 'tvTime24'", TextView.class);
        target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.testquest_time4, "field 'tvTime4'", TextView.class);
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
        target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
        view7f1105dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zanlive, "field 'tvZanLive' and method 'onClick'");
        target.tvZanLive = Utils.castView(view, R.id.tv_zanlive, "field 'tvZanLive'", TextView.class);
        view7f1105d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zan, "field 'rlZan' and method 'onClick'");
        target.rlZan = Utils.castView(view, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
        view7f1105dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShouCang' and method 'onClick'");
        target.ivShouCang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
        view7f1105d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llNorthingBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNorthingBg'", LinearLayout.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerViewList'", RecyclerView.class);
        target.tvComentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentnum, "field 'tvComentNum'", TextView.class);
        target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
        target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        view7f1105d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
        // tvComent is bound to id tv_comment, while tvComment, bound earlier, comes from
        // tv_comment1. The two fields hold different views.
        target.tvComent = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComent'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
        // loadingView is bound as a plain View with no cast, so the layout may use any view type
        // for LoadingView.
        target.loadingView = Utils.findRequiredView(source, R.id.LoadingView, "field 'loadingView'");
        view = Utils.findRequiredView(source, R.id.CoverView, "field 'mCoverView' and method 'onClick'");
        target.mCoverView = Utils.castView(view, R.id.CoverView, "field 'mCoverView'", ImageView.class);
        view7f110470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview_x5, "field 'webview'", X5WebView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        target.llBGXia = Utils.findRequiredViewAsType(source, R.id.ll_bg_xia, "field 'llBGXia'", LinearLayout.class);
        target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Only a click handler is bound here and no field is assigned, because the description
        // names just the method. The view stays reachable only through view7f1105bf.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view7f1105bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_white_tousu, "method 'onClick'");
        view7f1105d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationDetailsActivity2 target = this.target;
        // A repeated unbind is reported as an error instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled. The local copy is still used for the
        // clearing below.
        this.target = null;

        // These fields read null after unbind, so any activity code that runs later must not
        // dereference them.
        target.back = null;
        target.title = null;
        target.ivTitle = null;
        target.ivWhiteBack = null;
        target.rlTitle = null;
        target.rlVideo = null;
        target.tvComment = null;
        target.xrecyclerview = null;
        target.webView = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.rlRecord = null;
        target.tvTime24 = null;
        target.tvTime4 = null;
        target.popLinear = null;
        target.tvZan = null;
        target.tvZanLive = null;
        target.rlZan = null;
        target.ivShouCang = null;
        target.llNorthingBg = null;
        target.recyclerViewList = null;
        target.tvComentNum = null;
        target.rvLable = null;
        target.rlComment = null;
        target.scrollView = null;
        target.tvComent = null;
        target.mVideoView = null;
        target.loadingView = null;
        target.mCoverView = null;
        target.webview = null;
        target.imageView = null;
        target.framelayout = null;
        target.llBGXia = null;
        target.llBtm = null;
        target.tvName = null;

        // Setting the listener to null drops each view's link to the anonymous listener and,
        // through it, to the activity. The stored field is then cleared as well.
        view7f1102df.setOnClickListener(null);
        view7f1102df = null;
        view7f11061b.setOnClickListener(null);
        view7f11061b = null;
        view7f1105d7.setOnClickListener(null);
        view7f1105d7 = null;
        view7f1105d2.setOnClickListener(null);
        view7f1105d2 = null;
        view7f1105dd.setOnClickListener(null);
        view7f1105dd = null;
        view7f1105d9.setOnClickListener(null);
        view7f1105d9 = null;
        view7f1105dc.setOnClickListener(null);
        view7f1105dc = null;
        view7f1105d5.setOnClickListener(null);
        view7f1105d5 = null;
        view7f1105d3.setOnClickListener(null);
        view7f1105d3 = null;
        view7f110470.setOnClickListener(null);
        view7f110470 = null;
        view7f1105bf.setOnClickListener(null);
        view7f1105bf = null;
        view7f1105d8.setOnClickListener(null);
        view7f1105d8 = null;
    }
}
