/*
 * Wires TempletReportActivity's fields to views found under a root view, and sends taps on the
 * back, complete and share views to the activity's single onClick, which tells them apart by id.
 * The constructor must run before the activity reads any bound field. unbind undoes the work: it
 * nulls every field, detaches the three listeners and drops its own reference, so it can run only
 * once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.utils.X5WebView;

public class TempletReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a repeated call.
   */
  private TempletReportActivity target;

  /**
   * The three clickable views are kept only so unbind can detach the listeners attached to them.
   */
  private View view2131821320;

  private View view2131822552;

  private View view2131821930;

  /**
   * Searches from the window's decor view, so the content view must already be set when this runs.
   */
  @UiThread
  public TempletReportActivity_ViewBinding(TempletReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempletReportActivity_ViewBinding(final TempletReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message,
    // so a layout missing one of these views fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    // The anonymous listener captures target, which is why unbind detaches it; debouncing filters
    // rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131822552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also checks the widget class, so a layout that declares another type
    // under this id fails here with a message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview2, "field 'recyclerView2'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvZnum = Utils.findRequiredViewAsType(source, R.id.tv_znum, "field 'tvZnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.title_iv, "field 'ivShare'", ImageView.class);
    view2131821930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'ivPlay'", ImageView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.current, "field 'tvCurrent'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.llLuYIn = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuYIn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempletReportActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.webview = null;
    target.notice = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.llContent = null;
    target.tvZnum = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.ivPlay = null;
    target.tvCurrent = null;
    target.tvTotal = null;
    target.seekBar = null;
    target.llLuYIn = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131822552.setOnClickListener(null);
    view2131822552 = null;
    view2131821930.setOnClickListener(null);
    view2131821930 = null;
  }
}
