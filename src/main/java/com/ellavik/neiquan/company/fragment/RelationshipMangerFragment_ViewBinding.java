/*
 * Wires a RelationshipMangerFragment to its layout: the constructor looks up views under the given
 * root, stores them in the fragment's fields, and routes clicks on three of them to the fragment's
 * single onClick handler. The clicked views are also kept here so that unbind can later detach
 * their listeners. unbind works once per instance; a second call throws.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RelationshipMangerFragment_ViewBinding implements Unbinder {
  private RelationshipMangerFragment target;

  /**
   * These references exist only so unbind can clear the click listeners; tvMateOldeClick has no
   * matching field on the fragment.
   */
  private View tvFiltClick;
  private View rlAddClick;
  private View tvMateOldeClick;

  public RelationshipMangerFragment_ViewBinding(final RelationshipMangerFragment target,
      View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // Every lookup is required, so a missing id fails with an exception naming the field instead
    // of leaving a null. Each DebouncingOnClickListener forwards its click to the fragment's
    // shared onClick, passing the clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.tv_filt, "field 'tvFilt' and method 'onClick'");
    target.tvFilt = Utils.castView(view, R.id.tv_filt, "field 'tvFilt'", TextView.class);
    tvFiltClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mate_olde, "method 'onClick'");
    tvMateOldeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelationshipMangerFragment target = this.target;
    // Nulling target before anything else makes a repeat call fail here rather than touch state
    // that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.tvSize = null;
    target.rlTop = null;
    target.popLinear = null;
    target.tvFilt = null;
    target.rlAdd = null;

    tvFiltClick.setOnClickListener(null);
    tvFiltClick = null;
    rlAddClick.setOnClickListener(null);
    rlAddClick = null;
    tvMateOldeClick.setOnClickListener(null);
    tvMateOldeClick = null;
  }
}
