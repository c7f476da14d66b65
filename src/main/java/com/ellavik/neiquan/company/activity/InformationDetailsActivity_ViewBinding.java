/*
 * Binds the activity's layout views to its fields and routes twelve clickable views to its one
 * onClick method through debouncing listeners. The root view is either supplied by the caller or
 * taken from the window's decor view. The references to the clickable views stay in this object
 * until unbind, which nulls the activity's fields and detaches the listeners in one pass. Among
 * the bound views is a SeekBar field, seekBar, which is bound and later cleared like the rest.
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
import android.widget.SeekBar;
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
 * Holds one activity's bindings from construction until a single call to unbind.
 */
public class InformationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It is set to null by unbind, which lets unbind detect a second call.
     */
    private InformationDetailsActivity target;

    /**
     * Kept only so unbind can detach this view's click listener. The same holds for each following
     * view-typed field in this class.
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
    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException that names this binding if source lacks the id, so layouts
        // shown with this activity must contain every id below.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f1102df = view;
        // Debounced, so a rapid repeat click may be dropped before reaching onClick. The listener
        // refers to target, which makes detaching it in unbind necessary.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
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
        // Cast to LinearLayout despite the field name. The layout must declare the id title with
        // that type.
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
        // Separate from the webview field bound later (X5WebView, id webview_x5). The names differ
        // only by case.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlRecord = Utils.findRequiredViewAsType(source, R.id.testquesition_ll4, "field 'rlRecord'", RelativeLayout.class);
        target.tvTime24 = Utils.findRequiredViewAsType(source, R.id.testquest_time24, "field 'tvTime24'", TextView.class);
        target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.testquest_time4, "field 'tvTime4'", TextView.class);
        // seekBar is bound to testquest_seekbar4 as a SeekBar and is nulled in unbind with the
        // other fields.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar4, "field 'seekBar'", SeekBar.class);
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
        // tvComent comes from tv_comment. The similarly named tvComment was bound from tv_comment1
        // above.
        target.tvComent = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComent'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
        // No type check is done, so LoadingView can be any view.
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
        // The description names only the method, so no activity field is set. This view is
        // reachable only through view7f1105bf, and the same pattern is used for iv_white_tousu
        // just below.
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
        InformationDetailsActivity target = this.target;
        // A second unbind fails here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released. The local variable still gives
        // access to the fields to null.
        this.target = null;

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
        // seekBar is cleared along with the other fields, so later activity code sees null for it.
        target.seekBar = null;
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

        // Removing each listener cuts the path from the view to the captured activity. Nulling the
        // field then releases this object's hold on the view.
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
