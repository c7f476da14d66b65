/*
 * Binds a fragment's layout to its view fields and click handler using ButterKnife, and later
 * undoes that binding. The constructor looks up each required view by ID in the given root, casts
 * it to the field's type and stores it on the fragment. Nineteen views also get a debouncing click
 * listener that forwards to the fragment's single onClick(View). The listening views are also kept
 * in this object, so unbind() can null every fragment field, detach every listener and clear its
 * own references. The constructor must run once per inflated layout, and unbind() must come after
 * it, only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, so the owner needs only this one reference to release every view field and
 * listener it set up.
 */
public class ServerManinFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the binding is live and becomes null in unbind(), which uses that
   * null as its already-cleared signal.
   */
  private ServerManinFragment target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind() can remove that
   * listener. Views bound only as fields are not kept here.
   */
  private View myServerTextClick;
  private View acquisitonClick;
  private View rlTargetClick;
  private View replayNorClick;
  private View replayClick;
  private View serverAllClick;
  private View editDataClick;
  private View taskAllClick;
  private View titleIvClick;
  private View llMoreClick;
  private View llStudyClick;
  private View llAcquClick;
  private View llJijinClick;
  private View llHebaoClick;
  private View setingClick;
  private View messageClick;
  private View llSearchClick;
  private View studyAllClick;
  private View monthReplayNorClick;

  /**
   * Throws as soon as any listed ID is missing from source or has the wrong type. Fields assigned
   * before the failure stay set on target, and no Unbinder is returned for them. The order of
   * lookups has no effect on the result, only on which missing view is reported first.
   */
  public ServerManinFragment_ViewBinding(final ServerManinFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source, or only a click source, so the
    // same instance can be cast, stored and given a listener.
    View view;
    // findRequiredViewAsType finds the view under source and casts it to the given class. The
    // quoted description appears only in the exception raised when the view is absent.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'tvTemplate'", TextView.class);
    target.recyclerViewSever = Utils.findRequiredViewAsType(source, R.id.recycleview_sever, "field 'recyclerViewSever'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.recyclerViewRecommendServer = Utils.findRequiredViewAsType(source, R.id.recycleview_recommend_server, "field 'recyclerViewRecommendServer'", RecyclerView.class);
    target.recyclerViewPersonList = Utils.findRequiredViewAsType(source, R.id.recycleview_personList, "field 'recyclerViewPersonList'", RecyclerView.class);
    // Split into findRequiredView and castView because this view is needed twice: as the typed
    // field tvMyServerText and as the untyped view that gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_myserver_text, "field 'tvMyServerText' and method 'onClick'");
    target.tvMyServerText = Utils.castView(view, R.id.tv_myserver_text, "field 'tvMyServerText'", TextView.class);
    // Kept so unbind() can detach the listener. The fragment field alone would not do, because
    // unbind() nulls it first.
    myServerTextClick = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass. A second tap on any of these views in that window is dropped.
    // For example, tapping tv_myserver_text and then btn_replay in the same frame runs onClick
    // only for the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick(v), so that method must tell sources apart
        // by v.getId(). Nineteen IDs arrive here, from tv_myserver_text down to
        // rl_month_replay_nor. It uses the captured constructor parameter, not this.target, so
        // clearing this.target alone would not stop calls; unbind() therefore also removes each
        // listener.
        target.onClick(v);
      }
    });
    // The field rlMyServer is bound to ID rl_thisday_task. Field and ID names differ here, so
    // search by the ID when changing the layout.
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
    // rl_target is both the rlTarget field and a click source, with the same find, cast, store and
    // listen steps as above.
    view = Utils.findRequiredView(source, R.id.rl_target, "field 'rlTarget' and method 'onClick'");
    target.rlTarget = Utils.castView(view, R.id.rl_target, "field 'rlTarget'", RelativeLayout.class);
    rlTargetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvServerContent = Utils.findRequiredViewAsType(source, R.id.tv_ac_serve_title2, "field 'tvServerContent'", TextView.class);
    // ID btn_acquisiton feeds the field tvAcquisition and the click field acquisitonClick. Any
    // rename must change the ID, the field and the unbind lines together.
    view = Utils.findRequiredView(source, R.id.btn_acquisiton, "field 'tvAcquisition' and method 'onClick'");
    target.tvAcquisition = Utils.castView(view, R.id.btn_acquisiton, "field 'tvAcquisition'", TextView.class);
    acquisitonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlHomeTask = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlHomeTask'", RelativeLayout.class);
    target.rlReplay = Utils.findRequiredViewAsType(source, R.id.rl_replay, "field 'rlReplay'", RelativeLayout.class);
    target.ivReplayNorArrow = Utils.findRequiredViewAsType(source, R.id.iv_play_nor_arrow, "field 'ivReplayNorArrow'", ImageView.class);
    target.rlReplayY = Utils.findRequiredViewAsType(source, R.id.rl_replay_y, "field 'rlReplayY'", RelativeLayout.class);
    // The field rlReplauyNor keeps this spelling on the fragment, and unbind() nulls the same
    // name.
    view = Utils.findRequiredView(source, R.id.rl_replay_nor, "field 'rlReplauyNor' and method 'onClick'");
    target.rlReplauyNor = Utils.castView(view, R.id.rl_replay_nor, "field 'rlReplauyNor'", RelativeLayout.class);
    replayNorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReplayImprove = Utils.findRequiredViewAsType(source, R.id.tv_replay_improve, "field 'tvReplayImprove'", TextView.class);
    target.tvDayId = Utils.findRequiredViewAsType(source, R.id.tv_dayid, "field 'tvDayId'", TextView.class);
    // btn_replay is stored as tvisfupan and also forwards clicks to onClick.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'tvisfupan' and method 'onClick'");
    target.tvisfupan = Utils.castView(view, R.id.btn_replay, "field 'tvisfupan'", TextView.class);
    replayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYeji = Utils.findRequiredViewAsType(source, R.id.tv_yeji, "field 'tvYeji'", TextView.class);
    target.tvKehu = Utils.findRequiredViewAsType(source, R.id.tv_kehu, "field 'tvKehu'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvYejiDuc = Utils.findRequiredViewAsType(source, R.id.tv_yeji_duc, "field 'tvYejiDuc'", TextView.class);
    target.tvXiaoshou = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshoutuijin, "field 'tvXiaoshou'", TextView.class);
    target.tvXunlian = Utils.findRequiredViewAsType(source, R.id.tv_xunlian, "field 'tvXunlian'", TextView.class);
    // The field name mUltimateRefreshView holds a SwipeRefreshLayout. The ID swipe must belong to
    // that class or a subclass, or the cast fails.
    target.mUltimateRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mUltimateRefreshView'", SwipeRefreshLayout.class);
    target.llWorkAc_right = Utils.findRequiredViewAsType(source, R.id.ll_work_ac_right, "field 'llWorkAc_right'", LinearLayout.class);
    target.ivWorkAc_right = Utils.findRequiredViewAsType(source, R.id.iv_work_ac_right, "field 'ivWorkAc_right'", ImageView.class);
    target.tvWorkAc_right = Utils.findRequiredViewAsType(source, R.id.tv_work_ac_right, "field 'tvWorkAc_right'", TextView.class);
    // Banner comes from the com.youth.banner library, so the banner ID must be declared with that
    // widget in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // floatingActionButton is typed as ImageView, so the view with ID fab must be an ImageView or
    // a subclass of it.
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'floatingActionButton'", ImageView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycleview_type, "field 'recyclerViewType'", RecyclerView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.llNoServer = Utils.findRequiredViewAsType(source, R.id.ll_noserver, "field 'llNoServer'", LinearLayout.class);
    target.rlStudyTask = Utils.findRequiredViewAsType(source, R.id.rl_study_task, "field 'rlStudyTask'", RelativeLayout.class);
    // progressBar is bound to progress_bar_study, not to progress_bar, which is already bound to
    // progressBarJx. Matching the names alone would swap them.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_study, "field 'progressBar'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'progressBar4'", ProgressBar.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_studynum, "field 'tvStudyNum'", TextView.class);
    target.tvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'tvPaper'", TextView.class);
    target.tvTongGuan = Utils.findRequiredViewAsType(source, R.id.tv_tongguan, "field 'tvTongGuan'", TextView.class);
    target.tvTrace = Utils.findRequiredViewAsType(source, R.id.tv_study2, "field 'tvTrace'", TextView.class);
    target.tvPaper2 = Utils.findRequiredViewAsType(source, R.id.tv_paper2, "field 'tvPaper2'", TextView.class);
    target.tvTongguan2 = Utils.findRequiredViewAsType(source, R.id.tv_tongguan2, "field 'tvTongguan2'", TextView.class);
    // tv1 to tv4 map to text1, text22, text33 and text44. Only the first ID has a single digit, so
    // the field suffix does not give the ID.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.text33, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.text44, "field 'tv4'", TextView.class);
    target.rlYunYong = Utils.findRequiredViewAsType(source, R.id.rl_yunyong, "field 'rlYunYong'", RelativeLayout.class);
    target.rlZHuanhuan = Utils.findRequiredViewAsType(source, R.id.rl_zhuanhuan, "field 'rlZHuanhuan'", RelativeLayout.class);
    // tv_server_all and btn_edit_data follow the same pattern as the earlier field-plus-click
    // views.
    view = Utils.findRequiredView(source, R.id.tv_server_all, "field 'tvServerAll' and method 'onClick'");
    target.tvServerAll = Utils.castView(view, R.id.tv_server_all, "field 'tvServerAll'", TextView.class);
    serverAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_data, "field 'tvEditData' and method 'onClick'");
    target.tvEditData = Utils.castView(view, R.id.btn_edit_data, "field 'tvEditData'", TextView.class);
    editDataClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredView without a class does no cast, so view_doc may be any View type.
    target.viewDoc = Utils.findRequiredView(source, R.id.view_doc, "field 'viewDoc'");
    target.tvMonthYj = Utils.findRequiredViewAsType(source, R.id.tv_monthyeji, "field 'tvMonthYj'", TextView.class);
    target.tvMonthSutyd = Utils.findRequiredViewAsType(source, R.id.tv_monthstudy, "field 'tvMonthSutyd'", TextView.class);
    target.tvMonthTrace = Utils.findRequiredViewAsType(source, R.id.tv_monthtrace, "field 'tvMonthTrace'", TextView.class);
    target.tvMonthYingy = Utils.findRequiredViewAsType(source, R.id.tv_monthyingy, "field 'tvMonthYingy'", TextView.class);
    target.tvMonthZhuanhun = Utils.findRequiredViewAsType(source, R.id.tv_monthzhuanhun, "field 'tvMonthZhuanhun'", TextView.class);
    target.rlMonthReplayHome = Utils.findRequiredViewAsType(source, R.id.rl_monthreplay_home, "field 'rlMonthReplayHome'", RelativeLayout.class);
    // unread_msg_number is bound to the field unredMsgLabel. Keep that spelling when referencing
    // the field.
    target.unredMsgLabel = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unredMsgLabel'", TextView.class);
    // From here on, views get only a click listener and no fragment field. Only the click field
    // here keeps the view reachable for unbind. The description "method 'onClick'" is used only in
    // the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_task_all, "method 'onClick'");
    taskAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_iv is listened to here, while title_back and title_title are bound only as fields
    // above. Only this title view's clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.title_iv, "method 'onClick'");
    titleIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    llMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study, "method 'onClick'");
    llStudyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_acqu, "method 'onClick'");
    llAcquClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_jijin and ll_hebao follow the same click-only binding. Each tap reaches onClick with that
    // view, so onClick must tell them apart by ID.
    view = Utils.findRequiredView(source, R.id.ll_jijin, "method 'onClick'");
    llJijinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hebao, "method 'onClick'");
    llHebaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seting, "method 'onClick'");
    setingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    messageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_all, "method 'onClick'");
    studyAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last click-only binding. rl_month_replay_nor is a different ID from rl_replay_nor, which
    // is bound above with a field.
    view = Utils.findRequiredView(source, R.id.rl_month_replay_nor, "method 'onClick'");
    monthReplayNorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice, because the first call nulls this.target before
   * doing anything else. Calling it before the constructor finishes is not possible, since there
   * is then no instance.
   */
  @Override
  public void unbind() {
    // Copied into a local so the remaining lines can still reach the fragment after this.target is
    // cleared on the next line.
    ServerManinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed views, so the views are
    // not kept alive through it. After this, any use of these fields in the fragment gets null.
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
    target.tvDayId = null;
    target.tvisfupan = null;
    target.tvYeji = null;
    target.tvKehu = null;
    target.tvClass = null;
    target.tvYejiDuc = null;
    target.tvXiaoshou = null;
    target.tvXunlian = null;
    target.mUltimateRefreshView = null;
    target.llWorkAc_right = null;
    target.ivWorkAc_right = null;
    target.tvWorkAc_right = null;
    target.banner = null;
    target.floatingActionButton = null;
    target.recyclerViewType = null;
    target.tvStudy = null;
    target.llNoServer = null;
    target.rlStudyTask = null;
    target.progressBar = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.progressBar4 = null;
    target.tvStudyNum = null;
    target.tvPaper = null;
    target.tvTongGuan = null;
    target.tvTrace = null;
    target.tvPaper2 = null;
    target.tvTongguan2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.rlYunYong = null;
    target.rlZHuanhuan = null;
    target.tvServerAll = null;
    target.tvEditData = null;
    target.viewDoc = null;
    target.tvMonthYj = null;
    target.tvMonthSutyd = null;
    target.tvMonthTrace = null;
    target.tvMonthYingy = null;
    target.tvMonthZhuanhun = null;
    target.rlMonthReplayHome = null;
    target.unredMsgLabel = null;

    // Removing each listener is needed because every anonymous listener holds the fragment through
    // the captured parameter. A later click on a still-attached view would otherwise call onClick
    // on a fragment whose fields are now null.
    myServerTextClick.setOnClickListener(null);
    myServerTextClick = null;
    acquisitonClick.setOnClickListener(null);
    acquisitonClick = null;
    rlTargetClick.setOnClickListener(null);
    rlTargetClick = null;
    replayNorClick.setOnClickListener(null);
    replayNorClick = null;
    replayClick.setOnClickListener(null);
    replayClick = null;
    serverAllClick.setOnClickListener(null);
    serverAllClick = null;
    editDataClick.setOnClickListener(null);
    editDataClick = null;
    // The click-only views are cleared the same way. Their listener was the only link from them
    // back to the fragment, so this is the only place it is removed.
    taskAllClick.setOnClickListener(null);
    taskAllClick = null;
    titleIvClick.setOnClickListener(null);
    titleIvClick = null;
    llMoreClick.setOnClickListener(null);
    llMoreClick = null;
    llStudyClick.setOnClickListener(null);
    llStudyClick = null;
    llAcquClick.setOnClickListener(null);
    llAcquClick = null;
    llJijinClick.setOnClickListener(null);
    llJijinClick = null;
    llHebaoClick.setOnClickListener(null);
    llHebaoClick = null;
    setingClick.setOnClickListener(null);
    setingClick = null;
    messageClick.setOnClickListener(null);
    messageClick = null;
    llSearchClick.setOnClickListener(null);
    llSearchClick = null;
    studyAllClick.setOnClickListener(null);
    studyAllClick = null;
    // Last listener removed. After this, neither the fragment nor this object holds any bound
    // view.
    monthReplayNorClick.setOnClickListener(null);
    monthReplayNorClick = null;
  }
}
