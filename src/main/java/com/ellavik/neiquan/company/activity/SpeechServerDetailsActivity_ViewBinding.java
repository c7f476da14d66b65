/*
 * Connects SpeechServerDetailsActivity's fields and onClick to its layout. Nine views are assigned
 * to activity fields. Four views get listeners that forward to onClick, and two of those, iv_pause
 * and tv_no, are bound only for clicks, with no activity field. unbind clears the fields, removes
 * the four listeners and refuses a second call.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SpeechServerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private SpeechServerDetailsActivity target;

  /**
   * These four view fields exist only so unbind can remove the click listeners it installed.
   */
  private View view7f090c30;

  private View view7f090a0f;

  private View view7f09055e;

  private View view7f090ea7;

  public SpeechServerDetailsActivity_ViewBinding(SpeechServerDetailsActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SpeechServerDetailsActivity_ViewBinding(final SpeechServerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The id looked up here is R.id.recycleview, spelled that way. It is cast to a plain androidx
    // RecyclerView, not an XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onClick'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    view7f090a0f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPause = Utils.findRequiredViewAsType(source, R.id.rl_pause, "field 'rlPause'", RelativeLayout.class);
    target.rlEnd = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    // This view is looked up only to attach the click listener; the activity gets no field for it,
    // and the same holds for tv_no below.
    view = Utils.findRequiredView(source, R.id.iv_pause, "method 'onClick'");
    view7f09055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
    view7f090ea7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechServerDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.llBtm = null;
    target.scrollView = null;
    target.tvTips = null;
    target.rlPlay = null;
    target.rlPause = null;
    target.rlEnd = null;

    // Listener removal also covers iv_pause and tv_no, which is why their views are kept here
    // although the activity holds no field for them.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090a0f.setOnClickListener(null);
    view7f090a0f = null;
    view7f09055e.setOnClickListener(null);
    view7f09055e = null;
    view7f090ea7.setOnClickListener(null);
    view7f090ea7 = null;
  }
}
