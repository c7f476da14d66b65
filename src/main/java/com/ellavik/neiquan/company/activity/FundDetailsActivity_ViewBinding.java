/*
 * Binds the fund-details screen's views to the fields of a FundDetailsActivity, sends clicks on
 * the back arrow and the title icon to its onClick, and undoes all of it in unbind. The
 * constructor looks up each view by id under a source view and casts it to the field's type. The
 * two clickable views are stored so that unbind can detach their listeners. unbind clears target
 * first, so a second call throws.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ellavik.neiquan.company.R;

public class FundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private FundDetailsActivity target;

  /**
   * The back-arrow view, kept only so that unbind can remove its click listener.
   */
  private View view2131299376;

  /**
   * The title-icon view, kept only so that unbind can remove its click listener.
   */
  private View view2131299381;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public FundDetailsActivity_ViewBinding(FundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FundDetailsActivity_ViewBinding(final FundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131299376 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_fundtitle, "field 'tvFundTitle'", TextView.class);
    target.tvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_fundcode, "field 'tvFundCode'", TextView.class);
    target.tvFundMoney = Utils.findRequiredViewAsType(source, R.id.tv_fundmoney, "field 'tvFundMoney'", TextView.class);
    target.tvFundBili = Utils.findRequiredViewAsType(source, R.id.tv_fundbili, "field 'tvFundBili'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.recyclerViewXlable = Utils.findRequiredViewAsType(source, R.id.recyclerView_xlable, "field 'recyclerViewXlable'", RecyclerView.class);
    target.tvNickNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_nickname_title, "field 'tvNickNameTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stoptime, "field 'tvStopTime'", TextView.class);
    target.tvFundTime = Utils.findRequiredViewAsType(source, R.id.tv_fundtime, "field 'tvFundTime'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // title_iv has no field and is looked up only to attach the click handler. It shares onClick
    // with the back arrow, so onClick has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.title_iv, "method 'onClick'");
    view2131299381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FundDetailsActivity target = this.target;
    // Guards against a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvFundTitle = null;
    target.tvFundCode = null;
    target.tvFundMoney = null;
    target.tvFundBili = null;
    target.lineChart = null;
    target.recyclerViewXlable = null;
    target.tvNickNameTitle = null;
    target.radioGroup = null;
    target.tvStartTime = null;
    target.tvStopTime = null;
    target.tvFundTime = null;
    target.popLinear = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131299381.setOnClickListener(null);
    view2131299381 = null;
  }
}
