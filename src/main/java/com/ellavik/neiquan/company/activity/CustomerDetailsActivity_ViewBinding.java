/*
 * Binds the views of CustomerDetailsActivity for ButterKnife. The constructor looks up each view
 * by id in the given root and writes it into the activity's field. For the back button, the
 * cardView11 FreeView, the share icon and the edit text, it also routes clicks to the activity's
 * single onClick. Those four clickable views are kept in this object's own fields so unbind can
 * detach their listeners. unbind may run only once and clears both the activity's fields and the
 * listeners.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.FreeView;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CustomerDetailsActivity target;

  private View view7f090c30;

  private View view7f090180;

  private View view7f09057e;

  private View view7f090d82;

  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerDetailsActivity_ViewBinding(final CustomerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // DebouncingOnClickListener passes a click to doClick and drops further clicks that arrive
    // before it re-enables, so rapid taps don't call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewH = Utils.findRequiredViewAsType(source, R.id.recycleview_h, "field 'recyclerViewH'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recycleview_label, "field 'recyclerViewLabel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cardView11, "field 'freeView' and method 'onClick'");
    target.freeView = Utils.castView(view, R.id.cardView11, "field 'freeView'", FreeView.class);
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is written for the share icon; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view7f09057e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view7f090d82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDetailsActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.recyclerViewH = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.recyclerViewLabel = null;
    target.freeView = null;

    // Removing the listeners drops the anonymous listener objects, which each hold a reference to
    // the activity.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f09057e.setOnClickListener(null);
    view7f09057e = null;
    view7f090d82.setOnClickListener(null);
    view7f090d82 = null;
  }
}
