/*
 * Connects a ReplayStudyAndTraceActivity to its layout. The constructor finds each required view
 * by id, writes it into the activity's matching field, and routes the back arrow, btn_top and
 * btn_next to the activity's onClick. unbind clears those fields and listeners again. The
 * constructor must run after the content view is set, because every lookup is required, and each
 * binding can be unbound just once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ReplayStudyAndTraceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a repeated unbind be detected.
   */
  private ReplayStudyAndTraceActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; btn_top and btn_next
   * have no field on the activity.
   */
  private View titleBackView;

  private View btnTopView;

  private View btnNextView;

  /**
   * Searches from the window's decor view, so it only works once the layout is installed.
   */
  public ReplayStudyAndTraceActivity_ViewBinding(ReplayStudyAndTraceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplayStudyAndTraceActivity_ViewBinding(final ReplayStudyAndTraceActivity target,
      View source) {
    this.target = target;

    View view;
    // title_back serves both as the back field and as a click source, so it is found once and then
    // cast. The string names the field and method in the error raised for a missing id or wrong
    // type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // Taps arriving before an earlier one is handled are dropped by the debouncing listener. The
    // tapped view is handed on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if the id is absent or the view has another type, so the layout and these
    // declared types must change together.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_studytime, "field 'tvStudyTime'", TextView.class);
    target.tvStudyClass = Utils.findRequiredViewAsType(source, R.id.tv_studyclass, "field 'tvStudyClass'", TextView.class);
    target.tvTraceTime = Utils.findRequiredViewAsType(source, R.id.tv_traceytime, "field 'tvTraceTime'", TextView.class);
    target.tvTraceNum = Utils.findRequiredViewAsType(source, R.id.tv_trace_num, "field 'tvTraceNum'", TextView.class);
    target.recyclerViewPaper = Utils.findRequiredViewAsType(source, R.id.recycleview_paper, "field 'recyclerViewPaper'", RecyclerView.class);
    target.recyclerViewTrace = Utils.findRequiredViewAsType(source, R.id.recycleview_trace, "field 'recyclerViewTrace'", RecyclerView.class);
    target.recyclerViewStduy = Utils.findRequiredViewAsType(source, R.id.recycleview_study, "field 'recyclerViewStduy'", RecyclerView.class);
    target.tvKaoshiNum = Utils.findRequiredViewAsType(source, R.id.tv_kaoshitime, "field 'tvKaoshiNum'", TextView.class);
    target.tvKaoshiSize = Utils.findRequiredViewAsType(source, R.id.tv_kaoshi_num, "field 'tvKaoshiSize'", TextView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.llClassNor = Utils.findRequiredViewAsType(source, R.id.ll_class_nor, "field 'llClassNor'", LinearLayout.class);
    // rl_trace_nor is bound to rlTace and rl_paper_nor to rlPaper; the activity hides these
    // containers when their list comes back empty.
    target.rlTace = Utils.findRequiredViewAsType(source, R.id.rl_trace_nor, "field 'rlTace'", RelativeLayout.class);
    target.llTraceNor = Utils.findRequiredViewAsType(source, R.id.ll_trace_nor, "field 'llTraceNor'", LinearLayout.class);
    target.rlPaper = Utils.findRequiredViewAsType(source, R.id.rl_paper_nor, "field 'rlPaper'", RelativeLayout.class);
    target.llPaperNor = Utils.findRequiredViewAsType(source, R.id.ll_paper_nor, "field 'llPaperNor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_top, "method 'onClick'");
    btnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplayStudyAndTraceActivity target = this.target;
    // Throws on a second call instead of going on to clear fields that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from reaching views of a discarded layout.
    target.back = null;
    target.title = null;
    target.tvStudyTime = null;
    target.tvStudyClass = null;
    target.tvTraceTime = null;
    target.tvTraceNum = null;
    target.recyclerViewPaper = null;
    target.recyclerViewTrace = null;
    target.recyclerViewStduy = null;
    target.tvKaoshiNum = null;
    target.tvKaoshiSize = null;
    target.rlClass = null;
    target.llClassNor = null;
    target.rlTace = null;
    target.llTraceNor = null;
    target.rlPaper = null;
    target.llPaperNor = null;

    // Detaching the listeners drops the anonymous objects that hold the activity, so the views no
    // longer keep it reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnTopView.setOnClickListener(null);
    btnTopView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
