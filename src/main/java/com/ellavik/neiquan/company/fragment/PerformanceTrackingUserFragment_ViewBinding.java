/*
 * Binds PerformanceTrackingUserFragment to its layout. It finds the search bar, close icon, scroll
 * container, two radio groups and two lists by id and stores them in the fragment's fields. The
 * search button, close icon and add image get debounced click listeners that all call the
 * fragment's onClick(View). unbind, allowed once, nulls those fields and removes the three
 * listeners through the View references kept here.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PerformanceTrackingUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PerformanceTrackingUserFragment target;

  /**
   * These three View fields exist only so unbind can detach the listeners it attached.
   */
  private View searchButtonView;

  private View ivCloseView;

  private View addImageView;

  public PerformanceTrackingUserFragment_ViewBinding(final PerformanceTrackingUserFragment target,
                                                     View source) {
    this.target = target;

    View view;
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // search_button fills the tvSearchButton field and also takes a click, so it is looked up
    // once, cast to TextView, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'tvSearchButton' and method 'onClick'");
    target.tvSearchButton = Utils.castView(view, R.id.search_button, "field 'tvSearchButton'", TextView.class);
    searchButtonView = view;
    // Forwards to the shared onClick, which must tell the search button, close icon and add image
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", NestedScrollView.class);
    // radioGroup and radioTime get no listener here; any checked-change handling is left to the
    // fragment.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioTime = Utils.findRequiredViewAsType(source, R.id.radiogroup_tlperson, "field 'radioTime'", RadioGroup.class);
    target.recyclerViewStrage = Utils.findRequiredViewAsType(source, R.id.recycleview_strage, "field 'recyclerViewStrage'", RecyclerView.class);
    target.recyclerViewTlPersonList = Utils.findRequiredViewAsType(source, R.id.recycleview_tlPersonList, "field 'recyclerViewTlPersonList'", RecyclerView.class);
    // iv_addImage has no fragment field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_addImage, "method 'onClick'");
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PerformanceTrackingUserFragment target = this.target;
    // Throws on a second call instead of dereferencing already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.tvSearchButton = null;
    target.editText = null;
    target.ivClose = null;
    target.scrollView = null;
    target.radioGroup = null;
    target.radioTime = null;
    target.recyclerViewStrage = null;
    target.recyclerViewTlPersonList = null;

    // Removing the listeners drops their captured reference to the fragment before these fields
    // are cleared.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
  }
}
