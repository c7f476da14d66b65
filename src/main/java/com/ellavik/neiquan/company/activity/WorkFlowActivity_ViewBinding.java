/*
 * Binds WorkFlowActivity's fields to views in its layout and sends clicks from seven views to the
 * activity's one onClick, which must tell them apart by view id. Each lookup throws if the id is
 * absent, and typed lookups also throw if the view has another class, so the layout and these ids
 * must stay in step. Views that carry a listener are also kept in private fields so unbind can
 * detach them. unbind clears the activity's fields and those listeners, and works only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class WorkFlowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null here marks the binding as
   * already released.
   */
  private WorkFlowActivity target;

  private View view7f090c30;

  private View view7f090a3c;

  private View view7f090103;

  private View view7f090a18;

  private View view7f09013e;

  private View view7f090f55;

  private View view7f090fa9;

  /**
   * Looks up views under the window's decor view, so the activity must have set its content view
   * before this runs.
   */
  public WorkFlowActivity_ViewBinding(WorkFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkFlowActivity_ViewBinding(final WorkFlowActivity target, View source) {
    this.target = target;

    View view;
    // The view found here serves both as the back field and as a click source, so it is looked up
    // once and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the current one
    // has been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Field names and ids differ here and below: for example, tvTemplate comes from title_complete
    // and rlMyServer from rl_thisday_task. Layout changes must follow the id, not the field name.
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'tvTemplate'", TextView.class);
    target.recyclerViewSever = Utils.findRequiredViewAsType(source, R.id.recycleview_sever, "field 'recyclerViewSever'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.recyclerViewRecommendServer = Utils.findRequiredViewAsType(source, R.id.recycleview_recommend_server, "field 'recyclerViewRecommendServer'", RecyclerView.class);
    target.recyclerViewPersonList = Utils.findRequiredViewAsType(source, R.id.recycleview_personList, "field 'recyclerViewPersonList'", RecyclerView.class);
    target.tvMyServerText = Utils.findRequiredViewAsType(source, R.id.tv_myserver_text, "field 'tvMyServerText'", TextView.class);
    target.rlMyServer = Utils.findRequiredViewAsType(source, R.id.rl_thisday_task, "field 'rlMyServer'", RelativeLayout.class);
    target.rlReplayHome = Utils.findRequiredViewAsType(source, R.id.rl_replay_home, "field 'rlReplayHome'", RelativeLayout.class);
    target.progressBarJx = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBarJx'", ProgressBar.class);
    target.tvProgerssJx = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgerssJx'", TextView.class);
    target.tvEditjx = Utils.findRequiredViewAsType(source, R.id.btn_edit_jixiao, "field 'tvEditjx'", TextView.class);
    target.tvJxContent = Utils.findRequiredViewAsType(source, R.id.tv_ac_jixiao_content, "field 'tvJxContent'", TextView.class);
    target.tvToMubiao = Utils.findRequiredViewAsType(source, R.id.btn_mubiao, "field 'tvToMubiao'", TextView.class);
    target.ivMubiaoCenter = Utils.findRequiredViewAsType(source, R.id.iv_mubiao_center, "field 'ivMubiaoCenter'", ImageView.class);
    target.ivMubiaoTop = Utils.findRequiredViewAsType(source, R.id.iv_mubiao_top, "field 'ivMubiaoTop'", ImageView.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler_type, "field 'typeRecycler'", RecyclerView.class);
    target.rlAcqusition = Utils.findRequiredViewAsType(source, R.id.rl_acquisition, "field 'rlAcqusition'", RelativeLayout.class);
    // rl_target is both a field and a click source. The shared lookup is cast with castView so the
    // listener and the field refer to the same object.
    view = Utils.findRequiredView(source, R.id.rl_target, "field 'rlTarget' and method 'onClick'");
    target.rlTarget = Utils.castView(view, R.id.rl_target, "field 'rlTarget'", RelativeLayout.class);
    view7f090a3c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvServerContent = Utils.findRequiredViewAsType(source, R.id.tv_ac_serve_title2, "field 'tvServerContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_acquisiton, "field 'tvAcquisition' and method 'onClick'");
    target.tvAcquisition = Utils.castView(view, R.id.btn_acquisiton, "field 'tvAcquisition'", TextView.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHomeTask = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlHomeTask'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_replay, "field 'rlReplay' and method 'onClick'");
    target.rlReplay = Utils.castView(view, R.id.rl_replay, "field 'rlReplay'", RelativeLayout.class);
    view7f090a18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivReplayNorArrow = Utils.findRequiredViewAsType(source, R.id.iv_play_nor_arrow, "field 'ivReplayNorArrow'", ImageView.class);
    target.rlReplayY = Utils.findRequiredViewAsType(source, R.id.rl_replay_y, "field 'rlReplayY'", RelativeLayout.class);
    target.rlReplauyNor = Utils.findRequiredViewAsType(source, R.id.rl_replay_nor, "field 'rlReplauyNor'", RelativeLayout.class);
    target.tvReplayImprove = Utils.findRequiredViewAsType(source, R.id.tv_replay_improve, "field 'tvReplayImprove'", TextView.class);
    // btn_replay, tv_server_all and tv_task_all only get listeners. The activity holds no field
    // for them, so they are reachable afterwards only through the private fields kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_replay, "method 'onClick'");
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server_all, "method 'onClick'");
    view7f090f55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_all, "method 'onClick'");
    view7f090fa9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkFlowActivity target = this.target;
    // Checking and clearing target before anything else makes a repeated unbind throw rather than
    // run the clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, including those that also carry listeners, so
    // the activity holds no views after unbind.
    target.back = null;
    target.title = null;
    target.tvTemplate = null;
    target.recyclerViewSever = null;
    target.llRecommend = null;
    target.recyclerViewRecommendServer = null;
    target.recyclerViewPersonList = null;
    target.tvMyServerText = null;
    target.rlMyServer = null;
    target.rlReplayHome = null;
    target.progressBarJx = null;
    target.tvProgerssJx = null;
    target.tvEditjx = null;
    target.tvJxContent = null;
    target.tvToMubiao = null;
    target.ivMubiaoCenter = null;
    target.ivMubiaoTop = null;
    target.typeRecycler = null;
    target.rlAcqusition = null;
    target.rlTarget = null;
    target.tvServerContent = null;
    target.tvAcquisition = null;
    target.rlHomeTask = null;
    target.rlReplay = null;
    target.ivReplayNorArrow = null;
    target.rlReplayY = null;
    target.rlReplauyNor = null;
    target.tvReplayImprove = null;

    // Each anonymous listener captures target. Removing it from the view drops that reference, and
    // nulling the field drops this binding's hold on the view; there is one pair for each of the
    // seven click sources set in the constructor.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090a3c.setOnClickListener(null);
    view7f090a3c = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090a18.setOnClickListener(null);
    view7f090a18 = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f090f55.setOnClickListener(null);
    view7f090f55 = null;
    view7f090fa9.setOnClickListener(null);
    view7f090fa9 = null;
  }
}
