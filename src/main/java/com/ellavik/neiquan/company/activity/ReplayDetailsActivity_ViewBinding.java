/*
 * Wires the replay-details screen's views into a ReplayDetailsActivity and later releases them.
 * The constructor finds every view the activity needs under a root view, stores each in the
 * matching activity field, and attaches click listeners to the back button and the rl_vis_details
 * view, both forwarding to the activity's onClick. unbind reverses all of this in one pass and may
 * run only once per binding. The two views that carry listeners are kept in fields so their
 * listeners can be detached then.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * The target is held only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class ReplayDetailsActivity_ViewBinding implements Unbinder {
  private ReplayDetailsActivity target;

  /**
   * The back button, kept only so unbind can remove the click listener set on it.
   */
  private View view7f090c30;

  /**
   * The rl_vis_details view, kept for the same reason.
   */
  private View view7f090a58;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole window; the
   * activity's content view must already be set or the required lookups fail.
   */
  public ReplayDetailsActivity_ViewBinding(ReplayDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source, and the typed lookups also throw
   * if the view is not of the stated class; the quoted strings only name the field or method in
   * that error. On such a failure, fields assigned before it stay set on the target.
   */
  public ReplayDetailsActivity_ViewBinding(final ReplayDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap reaches onClick once; the
    // clicked view is passed on so onClick can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views get no listener, so each is found and cast in one call and not kept on this
    // object.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivCelueRight = Utils.findRequiredViewAsType(source, R.id.iv_celue_right, "field 'ivCelueRight'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.tvRadioJian = Utils.findRequiredViewAsType(source, R.id.tv_radio_jian, "field 'tvRadioJian'", TextView.class);
    target.tvRadioYeji = Utils.findRequiredViewAsType(source, R.id.tv_radio_yeji, "field 'tvRadioYeji'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recycleview_new, "field 'recyclerViewNew'", RecyclerView.class);
    target.tvNewSize = Utils.findRequiredViewAsType(source, R.id.tv_new_size, "field 'tvNewSize'", TextView.class);
    target.tvStrage = Utils.findRequiredViewAsType(source, R.id.tv_celue, "field 'tvStrage'", TextView.class);
    target.tvTuijinSize = Utils.findRequiredViewAsType(source, R.id.tv_tuijin_size, "field 'tvTuijinSize'", TextView.class);
    target.recyclerViewStartType = Utils.findRequiredViewAsType(source, R.id.recycleview_start_type, "field 'recyclerViewStartType'", RecyclerView.class);
    target.recyclerViewFllowList = Utils.findRequiredViewAsType(source, R.id.recycleview_fllowlist, "field 'recyclerViewFllowList'", RecyclerView.class);
    target.tvIspay = Utils.findRequiredViewAsType(source, R.id.tv_ispay, "field 'tvIspay'", TextView.class);
    target.recyclerViewIspay = Utils.findRequiredViewAsType(source, R.id.recycleview_ispay, "field 'recyclerViewIspay'", RecyclerView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_studytime, "field 'tvStudyTime'", TextView.class);
    target.tvStudyClass = Utils.findRequiredViewAsType(source, R.id.tv_studyclass, "field 'tvStudyClass'", TextView.class);
    target.tvTraceTime = Utils.findRequiredViewAsType(source, R.id.tv_traceytime, "field 'tvTraceTime'", TextView.class);
    target.recyclerViewPaper = Utils.findRequiredViewAsType(source, R.id.recycleview_paper, "field 'recyclerViewPaper'", RecyclerView.class);
    target.recyclerViewTrace = Utils.findRequiredViewAsType(source, R.id.recycleview_trace, "field 'recyclerViewTrace'", RecyclerView.class);
    target.recyclerViewStduy = Utils.findRequiredViewAsType(source, R.id.recycleview_study, "field 'recyclerViewStduy'", RecyclerView.class);
    target.tvKaoshiNum = Utils.findRequiredViewAsType(source, R.id.tv_kaoshitime, "field 'tvKaoshiNum'", TextView.class);
    target.tvKaoshiSize = Utils.findRequiredViewAsType(source, R.id.tv_kaoshi_num, "field 'tvKaoshiSize'", TextView.class);
    target.tvTraceNum = Utils.findRequiredViewAsType(source, R.id.tv_trace_num, "field 'tvTraceNum'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycleview_type, "field 'recyclerViewType'", RecyclerView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.llClassNor = Utils.findRequiredViewAsType(source, R.id.ll_class_nor, "field 'llClassNor'", LinearLayout.class);
    target.rlTace = Utils.findRequiredViewAsType(source, R.id.rl_trace_nor, "field 'rlTace'", RelativeLayout.class);
    target.llTraceNor = Utils.findRequiredViewAsType(source, R.id.ll_trace_nor, "field 'llTraceNor'", LinearLayout.class);
    target.rlPaper = Utils.findRequiredViewAsType(source, R.id.rl_paper_nor, "field 'rlPaper'", RelativeLayout.class);
    target.llPaperNor = Utils.findRequiredViewAsType(source, R.id.ll_paper_nor, "field 'llPaperNor'", LinearLayout.class);
    // Bound only for its click, so no target field receives this view; the same onClick serves it
    // and the back button.
    view = Utils.findRequiredView(source, R.id.rl_vis_details, "method 'onClick'");
    view7f090a58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * The target field is nulled first, so a second call fails with IllegalStateException and does
   * not touch an already released activity.
   */
  @Override
  public void unbind() {
    ReplayDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view fields stops the activity from holding on to the view tree after
    // unbinding.
    target.back = null;
    target.title = null;
    target.ivCelueRight = null;
    target.etContent = null;
    target.tvRadio = null;
    target.tvRadioJian = null;
    target.tvRadioYeji = null;
    target.llDetails = null;
    target.recyclerViewNew = null;
    target.tvNewSize = null;
    target.tvStrage = null;
    target.tvTuijinSize = null;
    target.recyclerViewStartType = null;
    target.recyclerViewFllowList = null;
    target.tvIspay = null;
    target.recyclerViewIspay = null;
    target.tvStudyTime = null;
    target.tvStudyClass = null;
    target.tvTraceTime = null;
    target.recyclerViewPaper = null;
    target.recyclerViewTrace = null;
    target.recyclerViewStduy = null;
    target.tvKaoshiNum = null;
    target.tvKaoshiSize = null;
    target.tvTraceNum = null;
    target.ivArrow = null;
    target.tvTitle = null;
    target.tvGroup = null;
    target.ivAvatar = null;
    target.recyclerViewType = null;
    target.rlClass = null;
    target.llClassNor = null;
    target.rlTace = null;
    target.llTraceNor = null;
    target.rlPaper = null;
    target.llPaperNor = null;

    // The anonymous listeners capture the target, so they are removed from their views before the
    // saved views are released.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090a58.setOnClickListener(null);
    view7f090a58 = null;
  }
}
