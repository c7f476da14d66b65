/*
 * Connects TSRCheckingActivity's view fields to the views under a root view and sends clicks from
 * six views to the activity's single onClick method; unbind reverses both steps. The constructor
 * looks up each view by id, casts it to the field's declared type and stores it on the target. The
 * six clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Any id that cannot be found makes binding fail, and unbind may run only once
 * per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TSRCheckingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. Unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private TSRCheckingActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view. The five View fields
   * below do the same for the other clickable views.
   */
  private View view7f090c30;

  private View view7f090c9d;

  private View view7f090154;

  private View view7f090dbd;

  private View view7f090cba;

  private View view7f090de6;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * required lookups fail.
   */
  public TSRCheckingActivity_ViewBinding(TSRCheckingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final so that the anonymous click
   * listeners can call back into it.
   */
  public TSRCheckingActivity_ViewBinding(final TSRCheckingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing. back is
    // both a field and a click source, so it is found once as a plain View and then cast.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // Rapid repeat taps are debounced before doClick runs. Every listener passes on the clicked
    // view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds the view and casts it
    // in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewKpi = Utils.findRequiredViewAsType(source, R.id.recyclerView_kpi, "field 'recyclerViewKpi'", RecyclerView.class);
    target.tvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'linTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addPerson, "field 'tvAddPerson' and method 'onClick'");
    target.tvAddPerson = Utils.castView(view, R.id.tv_addPerson, "field 'tvAddPerson'", TextView.class);
    view7f090c9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJuti = Utils.findRequiredViewAsType(source, R.id.tv_juti, "field 'tvJuti'", TextView.class);
    target.llQ2 = Utils.findRequiredViewAsType(source, R.id.ll_q2, "field 'llQ2'", LinearLayout.class);
    target.llQ3 = Utils.findRequiredViewAsType(source, R.id.ll_q3, "field 'llQ3'", LinearLayout.class);
    target.llQ4 = Utils.findRequiredViewAsType(source, R.id.ll_q4, "field 'llQ4'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.tvQ2Title = Utils.findRequiredViewAsType(source, R.id.tv_q2_title, "field 'tvQ2Title'", TextView.class);
    target.etQ2Edit = Utils.findRequiredViewAsType(source, R.id.tv_q2_edit, "field 'etQ2Edit'", EditText.class);
    target.tvQ3Title = Utils.findRequiredViewAsType(source, R.id.tv_q3_title, "field 'tvQ3Title'", TextView.class);
    target.etQ3Edit = Utils.findRequiredViewAsType(source, R.id.tv_q3_edit, "field 'etQ3Edit'", EditText.class);
    target.tvQ4Title = Utils.findRequiredViewAsType(source, R.id.tv_q4_title, "field 'tvQ4Title'", TextView.class);
    target.radioButtonQ41 = Utils.findRequiredViewAsType(source, R.id.radio_q41, "field 'radioButtonQ41'", RadioButton.class);
    target.radioButtonQ42 = Utils.findRequiredViewAsType(source, R.id.radio_q42, "field 'radioButtonQ42'", RadioButton.class);
    target.radioButtonQ43 = Utils.findRequiredViewAsType(source, R.id.radio_q43, "field 'radioButtonQ43'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSunbMent' and method 'onClick'");
    target.btnSunbMent = Utils.castView(view, R.id.btn_subment, "field 'btnSunbMent'", Button.class);
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroupQ3 = Utils.findRequiredViewAsType(source, R.id.radiogroup_q3, "field 'radioGroupQ3'", RadioGroup.class);
    target.recyclerViewProblem = Utils.findRequiredViewAsType(source, R.id.recyclerView_problem, "field 'recyclerViewProblem'", RecyclerView.class);
    // These three views have no field on the activity, only a click route. The view is stored here
    // solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_goodjob_put, "method 'onClick'");
    view7f090dbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_badjob_put, "method 'onClick'");
    view7f090cba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_improve_put, "method 'onClick'");
    view7f090de6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every activity field set in the constructor and detaches all six listeners. A second
   * call throws because target is already null.
   */
  @Override
  public void unbind() {
    TSRCheckingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any clearing means a repeated call fails at the check above instead of
    // clearing twice.
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewKpi = null;
    target.tvTopContent = null;
    target.tvTopTitle = null;
    target.popLinear = null;
    target.linTop = null;
    target.tvAddPerson = null;
    target.tvJuti = null;
    target.llQ2 = null;
    target.llQ3 = null;
    target.llQ4 = null;
    target.radioGroup = null;
    target.tvQ2Title = null;
    target.etQ2Edit = null;
    target.tvQ3Title = null;
    target.etQ3Edit = null;
    target.tvQ4Title = null;
    target.radioButtonQ41 = null;
    target.radioButtonQ42 = null;
    target.radioButtonQ43 = null;
    target.btnSunbMent = null;
    target.radioGroupQ3 = null;
    target.recyclerViewProblem = null;

    // Each anonymous listener holds the activity, so the listeners are removed here to stop the
    // views from keeping it reachable.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090c9d.setOnClickListener(null);
    view7f090c9d = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f090dbd.setOnClickListener(null);
    view7f090dbd = null;
    view7f090cba.setOnClickListener(null);
    view7f090cba = null;
    view7f090de6.setOnClickListener(null);
    view7f090de6 = null;
  }
}
