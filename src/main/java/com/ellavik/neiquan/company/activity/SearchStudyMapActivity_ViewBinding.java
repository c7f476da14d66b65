/*
 * Connects SearchStudyMapActivity's annotated fields to views in its layout. It sends taps on five
 * views to the activity's single onClick, which tells them apart by id: the clear icon, the new
 * and hot sort labels, cancel, and clear-all-history. The constructor must run after the layout is
 * set, because every lookup is required and fails if the view is absent. unbind nulls the thirteen
 * fields and detaches the five listeners, and it may run only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SearchStudyMapActivity_ViewBinding implements Unbinder {
  private SearchStudyMapActivity target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view7f0805b0;

  private View view7f08058f;

  private View view7f0806c0;

  private View view7f0806b8;

  private View view7f0805a6;

  /**
   * Searches from the window's decor view, so it works only after setContentView has run.
   */
  public SearchStudyMapActivity_ViewBinding(SearchStudyMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchStudyMapActivity_ViewBinding(final SearchStudyMapActivity target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // One lookup serves both the field and the click: the same view is cast to ImageView for
    // ivClear and then gets the listener.
    view = Utils.findRequiredView(source, R.id.clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.clear, "field 'ivClear'", ImageView.class);
    view7f0805b0 = view;
    // Each listener forwards the tapped view itself so onClick can switch on its id; the
    // debouncing base class filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlDelete and mFluidLayoutHot are plain field lookups with no listener.
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'rlDelete'", RelativeLayout.class);
    target.mFluidLayoutHot = Utils.findRequiredViewAsType(source, R.id.fluid_layout_hot, "field 'mFluidLayoutHot'", RecyclerView.class);
    target.tvStrategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'tvStrategy'", RadioButton.class);
    target.tvCommentTrategy = Utils.findRequiredViewAsType(source, R.id.tv_commentstrategy, "field 'tvCommentTrategy'", RadioButton.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", RadioButton.class);
    target.tvqa = Utils.findRequiredViewAsType(source, R.id.tv_qa, "field 'tvqa'", RadioButton.class);
    target.tvComentError = Utils.findRequiredViewAsType(source, R.id.tv_common_error, "field 'tvComentError'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    view7f08058f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view7f0806c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cancel and clear_all_history get listeners but no activity field, so only these stored
    // references reach them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0806b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_history, "method 'onClick'");
    view7f0805a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchStudyMapActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.etContent = null;
    target.ivClear = null;
    target.rlDelete = null;
    target.mFluidLayoutHot = null;
    target.tvStrategy = null;
    target.tvCommentTrategy = null;
    target.tvTopic = null;
    target.tvqa = null;
    target.tvComentError = null;
    target.radioGroup = null;
    target.tvNew = null;
    target.tvHot = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields are already null at this point.
    view7f0805b0.setOnClickListener(null);
    view7f0805b0 = null;
    view7f08058f.setOnClickListener(null);
    view7f08058f = null;
    view7f0806c0.setOnClickListener(null);
    view7f0806c0 = null;
    view7f0806b8.setOnClickListener(null);
    view7f0806b8 = null;
    view7f0805a6.setOnClickListener(null);
    view7f0805a6 = null;
  }
}
