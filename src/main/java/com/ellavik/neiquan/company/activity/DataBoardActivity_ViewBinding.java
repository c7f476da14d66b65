/*
 * Connects the views of the DataBoardActivity layout to the activity's fields and routes their
 * clicks, in the ButterKnife Unbinder pattern. The constructor finds each view by resource id
 * under a root view, casts it to the field's declared type and assigns it. For fourteen clickable
 * views it also installs a debouncing listener that forwards to the activity's single onClick
 * method. Those clickable views are kept in this object's own fields, because unbind later needs
 * them to detach the listeners. Binding must happen after the layout is inflated, and unbind may
 * run exactly once; after it, every bound field on the activity is null.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.ellavik.neiquan.company.R;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * Holds the link between one DataBoardActivity and its views, from construction until unbind
 * releases it.
 */
public class DataBoardActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DataBoardActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can remove each listener. The last
   * five, ivDataShouqiView through llAllView, have no matching field on the activity and are bound
   * for their click alone.
   */
  private View titleBackView;
  private View ivDataChangeView;
  private View ivStudyShouqiView;
  private View tvJijinCView;
  private View tvDunJiaoCView;
  private View tvQijiaoCView;
  private View ivLookNumView;
  private View ivMyNumView;
  private View ivOtherNumView;
  private View ivDataShouqiView;
  private View titleIvView;
  private View tvShareView;
  private View llShareView;
  private View llAllView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content. Call it after setContentView; otherwise the required lookups below find nothing and
   * throw.
   */
  public DataBoardActivity_ViewBinding(DataBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source can be any ancestor of the ids below. Each required lookup throws if its id is missing
   * under source, and each cast throws if the view has a different class. A layout change that
   * drops or retypes one of these views therefore fails at bind time, with the description string
   * naming the field or method in the exception message.
   */
  public DataBoardActivity_ViewBinding(final DataBoardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are called separately whenever the view also gets a listener,
    // so the untyped reference can be stored in titleBackView for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has finished and re-enabled it, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the activity has to tell the views apart
        // by the View it receives. Adding a click target here means adding its case there.
        target.onClick(p0);
      }
    });
    // Views without a listener are found and cast in one step and are not kept here, since unbind
    // only needs to null the activity field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These three fields are cast to EditText, so the layout must declare et_goodjob, et_badjob
    // and et_improve as EditText or a subclass of it.
    target.etGoodJob = Utils.findRequiredViewAsType(source, R.id.et_goodjob, "field 'etGoodJob'", EditText.class);
    target.etBadJob = Utils.findRequiredViewAsType(source, R.id.et_badjob, "field 'etBadJob'", EditText.class);
    target.etImprove = Utils.findRequiredViewAsType(source, R.id.et_improve, "field 'etImprove'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_data_change, "field 'ivDataChange' and method 'onClick'");
    target.ivDataChange = Utils.castView(view, R.id.iv_data_change, "field 'ivDataChange'", ImageView.class);
    ivDataChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGoodJob = Utils.findRequiredViewAsType(source, R.id.ll_goodjob, "field 'llGoodJob'", LinearLayout.class);
    target.llBadJob = Utils.findRequiredViewAsType(source, R.id.ll_badjob, "field 'llBadJob'", LinearLayout.class);
    target.llImprove = Utils.findRequiredViewAsType(source, R.id.ll_improve, "field 'llImprove'", LinearLayout.class);
    // Field names and ids do not line up one to one: xrecyclerview is taken from
    // recycleview_study, while recyclerViewTlStudy further down is taken from the xrecyclerview
    // id.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview_study, "field 'xrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_study_shouqi, "field 'ivStudyShouqi' and method 'onClick'");
    target.ivStudyShouqi = Utils.castView(view, R.id.iv_study_shouqi, "field 'ivStudyShouqi'", ImageView.class);
    ivStudyShouqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recycleview_person, "field 'recyclerViewPerson'", RecyclerView.class);
    target.recyclerViewTsrPerformance = Utils.findRequiredViewAsType(source, R.id.recyclerViewTsrPerformance, "field 'recyclerViewTsrPerformance'", RecyclerView.class);
    target.llTlPerson = Utils.findRequiredViewAsType(source, R.id.ll_tlPerson, "field 'llTlPerson'", LinearLayout.class);
    // mPieChart, mPieChart2 and mPieChart3 are cast to the hellocharts PieChartView. pieChart,
    // pieChart2 and pieChartQueryPerformance further down use the MPAndroidChart PieChart class.
    // The layout must declare each id with the matching class, or the cast throws.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChartView.class);
    target.mPieChart2 = Utils.findRequiredViewAsType(source, R.id.mPieChart2, "field 'mPieChart2'", PieChartView.class);
    target.mPieChart3 = Utils.findRequiredViewAsType(source, R.id.mPieChart3, "field 'mPieChart3'", PieChartView.class);
    target.tvQijiao = Utils.findRequiredViewAsType(source, R.id.tv_qijiao, "field 'tvQijiao'", TextView.class);
    target.tvDunjiao = Utils.findRequiredViewAsType(source, R.id.tv_dunjiao, "field 'tvDunjiao'", TextView.class);
    target.tvJijin = Utils.findRequiredViewAsType(source, R.id.tv_jijin, "field 'tvJijin'", TextView.class);
    // The field is tvJijinc while the stored view is tvJijinCView; unbind clears both, under these
    // two names.
    view = Utils.findRequiredView(source, R.id.tv_jijin_c, "field 'tvJijinc' and method 'onClick'");
    target.tvJijinc = Utils.castView(view, R.id.tv_jijin_c, "field 'tvJijinc'", TextView.class);
    tvJijinCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_studyTime, "field 'tvStudyTime'", TextView.class);
    target.tvTraceNum = Utils.findRequiredViewAsType(source, R.id.tv_traceNum, "field 'tvTraceNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_lookNum, "field 'tvLookNum'", TextView.class);
    target.llTlStudy = Utils.findRequiredViewAsType(source, R.id.ll_tlStudy, "field 'llTlStudy'", LinearLayout.class);
    target.recyclerViewTlStudy = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerViewTlStudy'", RecyclerView.class);
    target.recyclerViewTrace = Utils.findRequiredViewAsType(source, R.id.recycleview_trace, "field 'recyclerViewTrace'", RecyclerView.class);
    target.recyclerViewPaper = Utils.findRequiredViewAsType(source, R.id.recycleview_paper, "field 'recyclerViewPaper'", RecyclerView.class);
    target.tvTitleTlWeek = Utils.findRequiredViewAsType(source, R.id.tv_titleWeek, "field 'tvTitleTlWeek'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'radioThisDay'", RadioButton.class);
    target.radioThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'radioThisWeek'", RadioButton.class);
    target.radioThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'radioThisMonth'", RadioButton.class);
    // Ids are matched by exact resource name, so radio_alll, rl_contnet, rl_contnet2, rl_contnet3
    // and iv_otheernum must keep these spellings in the layout.
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_alll, "field 'radioAll'", RadioButton.class);
    // The scroll container is cast to the androidx NestedScrollView, so a plain ScrollView in the
    // layout would fail this cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", NestedScrollView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.pieChart2 = Utils.findRequiredViewAsType(source, R.id.pie_chart2, "field 'pieChart2'", PieChart.class);
    target.tvCha = Utils.findRequiredViewAsType(source, R.id.tv_cha, "field 'tvCha'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dunjiao_c, "field 'tvDunJiaoC' and method 'onClick'");
    target.tvDunJiaoC = Utils.castView(view, R.id.tv_dunjiao_c, "field 'tvDunJiaoC'", TextView.class);
    tvDunJiaoCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qijiao_c, "field 'tvQijiaoC' and method 'onClick'");
    target.tvQijiaoC = Utils.castView(view, R.id.tv_qijiao_c, "field 'tvQijiaoC'", TextView.class);
    tvQijiaoCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pieChartQueryPerformance is read from the pie_chart_person id and is an MPAndroidChart
    // PieChart like pieChart and pieChart2.
    target.pieChartQueryPerformance = Utils.findRequiredViewAsType(source, R.id.pie_chart_person, "field 'pieChartQueryPerformance'", PieChart.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.ivStudyBtm = Utils.findRequiredViewAsType(source, R.id.iv_study_btm, "field 'ivStudyBtm'", ImageView.class);
    target.ivTraceBtm = Utils.findRequiredViewAsType(source, R.id.iv_trace_btm, "field 'ivTraceBtm'", ImageView.class);
    target.ivPaperBtm = Utils.findRequiredViewAsType(source, R.id.iv_paper_btm, "field 'ivPaperBtm'", ImageView.class);
    target.tvLookNumber = Utils.findRequiredViewAsType(source, R.id.tv_look_number, "field 'tvLookNumber'", TextView.class);
    target.tvZHuanfNumber = Utils.findRequiredViewAsType(source, R.id.tv_zhuanf_number, "field 'tvZHuanfNumber'", TextView.class);
    target.tvLookMyShare = Utils.findRequiredViewAsType(source, R.id.tv_look_myShare, "field 'tvLookMyShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_looknum, "field 'ivLookNum' and method 'onClick'");
    target.ivLookNum = Utils.castView(view, R.id.iv_looknum, "field 'ivLookNum'", ImageView.class);
    ivLookNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mynum, "field 'ivMyNum' and method 'onClick'");
    target.ivMyNum = Utils.castView(view, R.id.iv_mynum, "field 'ivMyNum'", ImageView.class);
    ivMyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_otheernum, "field 'ivOtherNum' and method 'onClick'");
    target.ivOtherNum = Utils.castView(view, R.id.iv_otheernum, "field 'ivOtherNum'", ImageView.class);
    ivOtherNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_contnet, "field 'rlPopup'", RelativeLayout.class);
    target.rlPopup2 = Utils.findRequiredViewAsType(source, R.id.rl_contnet2, "field 'rlPopup2'", RelativeLayout.class);
    target.rlPopup3 = Utils.findRequiredViewAsType(source, R.id.rl_contnet3, "field 'rlPopup3'", RelativeLayout.class);
    target.child1 = Utils.findRequiredViewAsType(source, R.id.ll_child1, "field 'child1'", LinearLayout.class);
    target.child2 = Utils.findRequiredViewAsType(source, R.id.ll_child2, "field 'child2'", LinearLayout.class);
    target.child3 = Utils.findRequiredViewAsType(source, R.id.ll_child3, "field 'child3'", LinearLayout.class);
    target.child4 = Utils.findRequiredViewAsType(source, R.id.ll_child4, "field 'child4'", LinearLayout.class);
    target.child5 = Utils.findRequiredViewAsType(source, R.id.ll_child5, "field 'child5'", LinearLayout.class);
    // recyclerViewType comes from the plain recycleview id and recyclerViewPoition from
    // recycleviewPosition, which has no underscore. Both lookups depend on these exact names.
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewH = Utils.findRequiredViewAsType(source, R.id.recycleview_h, "field 'recyclerViewH'", RecyclerView.class);
    target.recyclerViewPoition = Utils.findRequiredViewAsType(source, R.id.recycleviewPosition, "field 'recyclerViewPoition'", RecyclerView.class);
    target.recyclerViewStrage = Utils.findRequiredViewAsType(source, R.id.recycleview_strage, "field 'recyclerViewStrage'", RecyclerView.class);
    target.radioGroupTlPerson = Utils.findRequiredViewAsType(source, R.id.radiogroup_tlperson, "field 'radioGroupTlPerson'", RadioGroup.class);
    target.recyclerViewTlPersonList = Utils.findRequiredViewAsType(source, R.id.recycleview_tlPersonList, "field 'recyclerViewTlPersonList'", RecyclerView.class);
    target.tvCelue = Utils.findRequiredViewAsType(source, R.id.tv_celue, "field 'tvCelue'", TextView.class);
    // From here on, views are bound only for their click: no activity field receives them, so the
    // activity can reach them only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_data_shouqi, "method 'onClick'");
    ivDataShouqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv, "method 'onClick'");
    titleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything bound in the constructor, so the activity's fields and these listeners
   * stop holding views and activity for each other.
   */
  @Override
  public void unbind() {
    DataBoardActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent before any field is touched.
    this.target = null;

    // Only fields assigned in the constructor are reset. The five click-only views have no field
    // and are handled in the listener block below.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.etGoodJob = null;
    target.etBadJob = null;
    target.etImprove = null;
    target.ivDataChange = null;
    target.llGoodJob = null;
    target.llBadJob = null;
    target.llImprove = null;
    target.xrecyclerview = null;
    target.ivStudyShouqi = null;
    target.recyclerViewPerson = null;
    target.recyclerViewTsrPerformance = null;
    target.llTlPerson = null;
    target.mPieChart = null;
    target.mPieChart2 = null;
    target.mPieChart3 = null;
    target.tvQijiao = null;
    target.tvDunjiao = null;
    target.tvJijin = null;
    target.tvJijinc = null;
    target.tvStudyTime = null;
    target.tvTraceNum = null;
    target.tvLookNum = null;
    target.llTlStudy = null;
    target.recyclerViewTlStudy = null;
    target.recyclerViewTrace = null;
    target.recyclerViewPaper = null;
    target.tvTitleTlWeek = null;
    target.radioGroup = null;
    target.radioThisDay = null;
    target.radioThisWeek = null;
    target.radioThisMonth = null;
    target.radioAll = null;
    target.scrollView = null;
    target.pieChart = null;
    target.pieChart2 = null;
    target.tvCha = null;
    target.tvDunJiaoC = null;
    target.tvQijiaoC = null;
    target.pieChartQueryPerformance = null;
    target.tvTypeTitle = null;
    target.ivStudyBtm = null;
    target.ivTraceBtm = null;
    target.ivPaperBtm = null;
    target.tvLookNumber = null;
    target.tvZHuanfNumber = null;
    target.tvLookMyShare = null;
    target.ivLookNum = null;
    target.ivMyNum = null;
    target.ivOtherNum = null;
    target.rlPopup = null;
    target.rlPopup2 = null;
    target.rlPopup3 = null;
    target.child1 = null;
    target.child2 = null;
    target.child3 = null;
    target.child4 = null;
    target.child5 = null;
    target.recyclerViewType = null;
    target.recyclerViewH = null;
    target.recyclerViewPoition = null;
    target.recyclerViewStrage = null;
    target.radioGroupTlPerson = null;
    target.recyclerViewTlPersonList = null;
    target.tvCelue = null;

    // Listeners are removed because each anonymous listener captures target, and a view that still
    // held one would keep the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    ivDataChangeView.setOnClickListener(null);
    ivDataChangeView = null;
    ivStudyShouqiView.setOnClickListener(null);
    ivStudyShouqiView = null;
    tvJijinCView.setOnClickListener(null);
    tvJijinCView = null;
    tvDunJiaoCView.setOnClickListener(null);
    tvDunJiaoCView = null;
    tvQijiaoCView.setOnClickListener(null);
    tvQijiaoCView = null;
    ivLookNumView.setOnClickListener(null);
    ivLookNumView = null;
    ivMyNumView.setOnClickListener(null);
    ivMyNumView = null;
    ivOtherNumView.setOnClickListener(null);
    ivOtherNumView = null;
    // These five views had no field on the activity, so this is the only place their listeners are
    // detached.
    ivDataShouqiView.setOnClickListener(null);
    ivDataShouqiView = null;
    titleIvView.setOnClickListener(null);
    titleIvView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
