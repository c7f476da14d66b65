/*
 * Connects a TaskTemplateFrigment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields, and gives tv_new and tv_hot click
 * listeners that forward to the fragment's onClick. unbind reverses this: it nulls every field and
 * removes both listeners, so the views stop referencing the fragment. unbind needs the constructor
 * to have run first, and it may run only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class TaskTemplateFrigment_ViewBinding implements Unbinder {
  private TaskTemplateFrigment target;

  /**
   * Holds the tv_hot view, which the constructor assigns, so unbind can remove its click listener
   * after the fragment's fields are nulled.
   */
  private View view7f090dd7;

  /**
   * Holds the tv_new view so unbind can detach its listener.
   */
  private View view7f090e9e;

  public TaskTemplateFrigment_ViewBinding(final TaskTemplateFrigment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view has a different type, each
    // findRequiredViewAsType call throws an exception naming the quoted field, so a layout
    // mismatch shows up here rather than as a later null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // tv_new is fetched untyped first because the same view is cast into tvNew and also kept in
    // view7f090e9e. The debouncing listener drops clicks that come too close together.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    view7f090e9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view7f090dd7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.typeRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview_type, "field 'typeRecycleview'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recycleview_label, "field 'recyclerViewLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskTemplateFrigment target = this.target;
    // A second call throws because the first call cleared target. target is nulled before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xrecyclerview = null;
    target.tvContent = null;
    target.llBg = null;
    target.popLinear = null;
    target.llTop = null;
    target.tvNew = null;
    target.tvHot = null;
    target.typeRecycleview = null;
    target.radioGroup = null;
    target.llType = null;
    target.recyclerViewLabel = null;

    // Listeners are removed last, through the saved views, because the fragment's own fields have
    // just been nulled.
    view7f090e9e.setOnClickListener(null);
    view7f090e9e = null;
    view7f090dd7.setOnClickListener(null);
    view7f090dd7 = null;
  }
}
