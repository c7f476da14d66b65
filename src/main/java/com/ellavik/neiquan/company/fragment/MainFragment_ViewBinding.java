/*
 * Connects MainFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's field, and attaches debounced click listeners to the search and
 * message views, both routed to MainFragment.onClick. unbind undoes this, clearing the fragment's
 * view fields and detaching the listeners so the fragment no longer holds the old views.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View llSearchView;
  private View ivMessageView;

  /**
   * Utils.findRequiredView throws IllegalStateException naming the field when an id is missing
   * from the layout, so while bound the fragment never sees a null view field.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.viewDuc = Utils.findRequiredView(source, R.id.view_duc, "field 'viewDuc'");
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'floatingActionButton'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid repeated taps produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws because target was already cleared by the first.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.viewDuc = null;
    target.recyclerViewLabel = null;
    target.floatingActionButton = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
