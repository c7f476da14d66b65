/*
 * Wires the views of a hot-comment detail screen into fields of the given activity and sends
 * clicks on four of them to its single onClick method, then undoes all of it on unbind. The
 * constructor looks up each required view under the source root and casts it to the field's type.
 * For each clickable view it also keeps the view in a private field, so unbind can later detach
 * the listener. unbind may run only once per binding; a second call throws because target is
 * already null.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class HotCommentDetailAtivity_ViewBinding implements Unbinder {
  private HotCommentDetailAtivity target;

  private View view2131296385;

  private View view2131296386;

  private View view2131296678;

  private View view2131820931;

  @UiThread
  public HotCommentDetailAtivity_ViewBinding(HotCommentDetailAtivity target) {
    // The one-argument form binds against the window's decor view, so it only works once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotCommentDetailAtivity_ViewBinding(final HotCommentDetailAtivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131296386 = view;
    // Each listener forwards the clicked view itself, so onClick has to tell the four clickable
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'title_iv' and method 'onClick'");
    target.title_iv = Utils.castView(view, R.id.title_iv, "field 'title_iv'", ImageView.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hotdet_comment_et, "field 'etComment' and method 'onClick'");
    target.etComment = Utils.castView(view, R.id.hotdet_comment_et, "field 'etComment'", TextView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'IvZan' and method 'onClick'");
    target.IvZan = Utils.castView(view, R.id.iv_zan, "field 'IvZan'", ImageView.class);
    view2131820931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCommentDetailAtivity target = this.target;
    // target is cleared right after this check, so any later call to unbind fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.title_iv = null;
    target.xrecyclerview = null;
    target.etComment = null;
    target.popLinear = null;
    target.IvZan = null;

    // Listeners are detached from the kept views so they no longer hold the activity through the
    // captured target.
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131820931.setOnClickListener(null);
    view2131820931 = null;
  }
}
