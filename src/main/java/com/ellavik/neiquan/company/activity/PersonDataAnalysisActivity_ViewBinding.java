/*
 * Binds the views of a PersonDataAnalysisActivity to its fields, wires four clickable views to its
 * onClick, and undoes all of it in unbind. The constructor looks up each required view by id in a
 * source view and casts it to the field's type. It keeps the clickable views in private fields so
 * their listeners can be removed later. unbind may be called once after construction: it clears
 * the target's fields first, then detaches the listeners.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ellavik.neiquan.company.R;

public class PersonDataAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses a null value to reject a second call.
   */
  private PersonDataAnalysisActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back view; the three view fields
   * below play the same role for their own clickable views.
   */
  private View view7f090c30;

  private View view7f090f4b;

  private View view7f090f44;

  private View view7f090590;

  /**
   * Searches from the activity window's decor view, so the activity's content must already be set
   * or the required lookups will not find their views.
   */
  public PersonDataAnalysisActivity_ViewBinding(PersonDataAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonDataAnalysisActivity_ViewBinding(final PersonDataAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onClick once; all four clickable views call the same target.onClick, which receives the
    // clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart1, "field 'mPieChart'", PieChart.class);
    target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'tvCustomerNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewH = Utils.findRequiredViewAsType(source, R.id.recycleview_h, "field 'recyclerViewH'", RecyclerView.class);
    target.recyclerViewperoson = Utils.findRequiredViewAsType(source, R.id.recycleview_person, "field 'recyclerViewperoson'", RecyclerView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    // The field is named tvSelectStart while the id is tv_select_star; the binding goes by the id.
    view = Utils.findRequiredView(source, R.id.tv_select_star, "field 'tvSelectStart' and method 'onClick'");
    target.tvSelectStart = Utils.castView(view, R.id.tv_select_star, "field 'tvSelectStart'", TextView.class);
    view7f090f4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_ed, "field 'tvSelectEd' and method 'onClick'");
    target.tvSelectEd = Utils.castView(view, R.id.tv_select_ed, "field 'tvSelectEd'", TextView.class);
    view7f090f44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'radioThisDay'", RadioButton.class);
    target.radioThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'radioThisWeek'", RadioButton.class);
    target.radioThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'radioThisMonth'", RadioButton.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_alll, "field 'radioAll'", RadioButton.class);
    target.recyclerViewZhuanHuan = Utils.findRequiredViewAsType(source, R.id.recycleview_zhuanhuan, "field 'recyclerViewZhuanHuan'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.recyclerViewCeType = Utils.findRequiredViewAsType(source, R.id.recycleview_celuetype, "field 'recyclerViewCeType'", RecyclerView.class);
    // The view with id iv_tip is bound to the field tvTip as an ImageView; castView throws if the
    // layout declares a view of another type there.
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'tvTip' and method 'onClick'");
    target.tvTip = Utils.castView(view, R.id.iv_tip, "field 'tvTip'", ImageView.class);
    view7f090590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
  }

  /**
   * Releases every view reference and listener held for the activity.
   */
  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the target's fields still be cleared
    // after the binding is marked as cleared.
    PersonDataAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mPieChart = null;
    target.tvCustomerNumber = null;
    target.recyclerView = null;
    target.recyclerViewH = null;
    target.recyclerViewperoson = null;
    target.barChart = null;
    target.tvSelectStart = null;
    target.tvSelectEd = null;
    target.radioGroup = null;
    target.radioThisDay = null;
    target.radioThisWeek = null;
    target.radioThisMonth = null;
    target.radioAll = null;
    target.recyclerViewZhuanHuan = null;
    target.rlTop = null;
    target.recyclerViewCeType = null;
    target.tvTip = null;
    target.popLinear = null;
    target.tvTuijian = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that capture
    // the activity; nulling each field afterwards leaves this binding holding no views.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090f4b.setOnClickListener(null);
    view7f090f4b = null;
    view7f090f44.setOnClickListener(null);
    view7f090f44 = null;
    view7f090590.setOnClickListener(null);
    view7f090590 = null;
  }
}
