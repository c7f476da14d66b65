/*
 * Connects a HiDesActivity to the views of its content. Each required view is looked up in a
 * source view, checked for type and stored in a field of the activity. Five clickable views get a
 * listener that forwards the click to the activity's single onClick. The one-argument constructor
 * uses the window's decor view as the source, so the activity's layout must already be set when it
 * runs. unbind reverses the work: it nulls the activity's fields and detaches every listener, and
 * it may be called only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.FreeView;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class HiDesActivity_ViewBinding implements Unbinder {
  /**
   * This field is held only until unbind; a null value marks the bindings as cleared.
   */
  private HiDesActivity target;

  /**
   * Each of these view fields keeps one clicked view so that unbind can remove its listener; the
   * target's own fields are nulled separately.
   */
  private View view7f090c30;

  private View view7f090744;

  private View view7f090746;

  private View view7f090188;

  private View view7f09102b;

  public HiDesActivity_ViewBinding(HiDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HiDesActivity_ViewBinding(final HiDesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, putting the quoted description in
    // the error message; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // The click goes to the activity's onClick, and the debouncing listener filters rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for views that need
    // no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'standardGSYVideoPlayer'", SuperPlayerView.class);
    target.recyclerViewTeach = Utils.findRequiredViewAsType(source, R.id.recycleview_teach, "field 'recyclerViewTeach'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mealdetails_setmeal, "field 'tvSetmeal' and method 'onClick'");
    target.tvSetmeal = Utils.castView(view, R.id.mealdetails_setmeal, "field 'tvSetmeal'", TextView.class);
    view7f090744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mealdetails_training, "field 'tvTraining' and method 'onClick'");
    target.tvTraining = Utils.castView(view, R.id.mealdetails_training, "field 'tvTraining'", TextView.class);
    view7f090746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", ScrollView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.recyclerViewClass = Utils.findRequiredViewAsType(source, R.id.recycleview_class, "field 'recyclerViewClass'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // viewComment and viewClass stay plain View, so no cast or type check is made.
    target.viewComment = Utils.findRequiredView(source, R.id.v_comment, "field 'viewComment'");
    target.viewClass = Utils.findRequiredView(source, R.id.v_class, "field 'viewClass'");
    view = Utils.findRequiredView(source, R.id.cardView_ai, "field 'freeViewAi' and method 'onClick'");
    target.freeViewAi = Utils.castView(view, R.id.cardView_ai, "field 'freeViewAi'", FreeView.class);
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_toplay gets a listener but no field on the activity, so only view7f09102b keeps a
    // reference to it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_toplay, "method 'onClick'");
    view7f09102b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled first, so a second unbind throws
    // instead of working on fields that are already cleared.
    HiDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.standardGSYVideoPlayer = null;
    target.recyclerViewTeach = null;
    target.tvSetmeal = null;
    target.tvTraining = null;
    target.scrollView = null;
    target.rlClass = null;
    target.recyclerViewClass = null;
    target.webView = null;
    target.viewComment = null;
    target.viewClass = null;
    target.freeViewAi = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // activity, so the views no longer refer to it.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090744.setOnClickListener(null);
    view7f090744 = null;
    view7f090746.setOnClickListener(null);
    view7f090746 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f09102b.setOnClickListener(null);
    view7f09102b = null;
  }
}
