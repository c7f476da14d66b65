/*
 * Connects ListPreparationActivity's annotated fields to the views with matching ids under a root
 * view, and routes clicks on the back icon, submit button and time row to the activity's onClick.
 * Clicks pass through debouncing listeners. unbind clears the fields and listeners again and may
 * be called once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ListPreparationActivity_ViewBinding implements Unbinder {
  private ListPreparationActivity target;

  private View backView;

  private View submitView;
  private View timeView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView, as onCreate
   * does.
   */
  public ListPreparationActivity_ViewBinding(ListPreparationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListPreparationActivity_ViewBinding(ListPreparationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is absent from the layout, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // Rapid repeat clicks are dropped before reaching onClick, which keeps the submit request from
    // being sent twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recycleview_all, "field 'recyclerViewAll'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time row gets a listener but no field, since the activity declares none for it.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListPreparationActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewAll = null;
    target.tvTime = null;
    target.tvTuijian = null;
    target.btnSubment = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
