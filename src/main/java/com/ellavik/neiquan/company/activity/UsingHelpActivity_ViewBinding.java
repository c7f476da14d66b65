/*
 * Binds UsingHelpActivity's back arrow, title, module grid and question list from a layout root,
 * and routes clicks on back, search, support chat and feedback to the activity's onClick. The
 * three views that only take a click (rl_search, ll_kefu, ll_feekback) are kept in this binder's
 * fields, not on the activity, so that unbind can remove their listeners. Construct once the
 * layout is set; unbind may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class UsingHelpActivity_ViewBinding implements Unbinder {
  private UsingHelpActivity target;

  private View view2131821279;

  private View view2131821321;

  private View view2131822355;

  private View view2131822356;

  @UiThread
  public UsingHelpActivity_ViewBinding(UsingHelpActivity target) {
    // Looks views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsingHelpActivity_ViewBinding(final UsingHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    // Only the click is bound for this view; no activity field receives it, so the lookup
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onClick'");
    view2131822355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feekback, "method 'onClick'");
    view2131822356 = view;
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
    UsingHelpActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.xRecyclerView = null;

    // Detaching all four listeners drops the references to the activity that the anonymous
    // listeners hold.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131822355.setOnClickListener(null);
    view2131822355 = null;
    view2131822356.setOnClickListener(null);
    view2131822356 = null;
  }
}
