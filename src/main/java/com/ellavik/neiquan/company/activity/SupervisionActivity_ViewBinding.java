/*
 * Connects a SupervisionActivity to the views of its current layout. The constructor looks up each
 * required view under the source root by resource id, casts it to the widget type of the matching
 * activity field and stores it there. Four of those views (back icon, next button, llAll layout,
 * title icon) also get a debouncing click listener that forwards to the activity's single onClick,
 * and the view7f… fields keep those four so unbind can detach them later. Binding must run on the
 * UI thread once the layout exists, and unbind may be called only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SupervisionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is how a second unbind call is detected.
   */
  private SupervisionActivity target;

  /**
   * This and the next three view fields exist only so unbind can remove the click listener each
   * one was given.
   */
  private View view7f090c30;

  private View view7f090131;

  private View view7f090623;

  private View view7f090c35;

  @UiThread
  public SupervisionActivity_ViewBinding(SupervisionActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisionActivity_ViewBinding(final SupervisionActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when no view with this id
    // exists in the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so changing the widget type in the
    // layout means changing the field type too.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // Debouncing drops rapid repeat clicks; every listener here calls the same target.onClick with
    // the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names and layout ids do not match here (tvReplayContent is tv_contact, tvDayStudy is
    // tv_yeji, and so on), so layout edits must follow the ids in these calls.
    target.tvReplayContent = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvReplayContent'", TextView.class);
    target.tvDayStudy = Utils.findRequiredViewAsType(source, R.id.tv_yeji, "field 'tvDayStudy'", TextView.class);
    target.tvDayTrace = Utils.findRequiredViewAsType(source, R.id.tv_kehu, "field 'tvDayTrace'", TextView.class);
    target.tvDayPaper = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvDayPaper'", TextView.class);
    target.tvDayTongguan = Utils.findRequiredViewAsType(source, R.id.tv_papernum, "field 'tvDayTongguan'", TextView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_studynum, "field 'tvStudyNum'", TextView.class);
    target.tvStudyContent = Utils.findRequiredViewAsType(source, R.id.tv_btm1, "field 'tvStudyContent'", TextView.class);
    target.tvTraceNum = Utils.findRequiredViewAsType(source, R.id.tv_trace_num, "field 'tvTraceNum'", TextView.class);
    target.tvTraceContent = Utils.findRequiredViewAsType(source, R.id.tv_btm2, "field 'tvTraceContent'", TextView.class);
    target.tvPaperNum = Utils.findRequiredViewAsType(source, R.id.tv_paper2, "field 'tvPaperNum'", TextView.class);
    target.tvPaperContent = Utils.findRequiredViewAsType(source, R.id.tv_btm3, "field 'tvPaperContent'", TextView.class);
    target.tvTongguanNum = Utils.findRequiredViewAsType(source, R.id.tv_tongguan, "field 'tvTongguanNum'", TextView.class);
    target.tvTongguanConent = Utils.findRequiredViewAsType(source, R.id.tv_tongguan2, "field 'tvTongguanConent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view7f090623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    view7f090c35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvReplayConten below is a separate field from tvReplayContent above and is bound to a
    // different id.
    target.llReplayContent = Utils.findRequiredViewAsType(source, R.id.ll_replay_content, "field 'llReplayContent'", LinearLayout.class);
    target.tvReplayConten = Utils.findRequiredViewAsType(source, R.id.tv_replay_content, "field 'tvReplayConten'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes any later unbind call hit the
    // exception instead of nulling twice.
    SupervisionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the views after unbinding.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.btnNext = null;
    target.tvReplayContent = null;
    target.tvDayStudy = null;
    target.tvDayTrace = null;
    target.tvDayPaper = null;
    target.tvDayTongguan = null;
    target.tvStudyNum = null;
    target.tvStudyContent = null;
    target.tvTraceNum = null;
    target.tvTraceContent = null;
    target.tvPaperNum = null;
    target.tvPaperContent = null;
    target.tvTongguanNum = null;
    target.tvTongguanConent = null;
    target.llAll = null;
    target.ivTitle = null;
    target.llReplayContent = null;
    target.tvReplayConten = null;

    // Removing the listeners drops each view's reference back to the activity held by the
    // anonymous listener.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090623.setOnClickListener(null);
    view7f090623 = null;
    view7f090c35.setOnClickListener(null);
    view7f090c35 = null;
  }
}
