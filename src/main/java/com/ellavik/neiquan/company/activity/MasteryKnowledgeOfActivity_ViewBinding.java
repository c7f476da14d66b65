/*
 * Connects MasteryKnowledgeOfActivity's four view fields to views found in its layout, and routes
 * taps on the back button to the activity's onClick. The constructor looks up each required view
 * in the source view and casts it to the field's type. unbind clears those fields and the click
 * listener, and it can run only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class MasteryKnowledgeOfActivity_ViewBinding implements Unbinder {
  private MasteryKnowledgeOfActivity target;

  /**
   * Holds the back button so unbind can still detach its listener after target.back has been
   * nulled.
   */
  private View view7f090a1b;

  public MasteryKnowledgeOfActivity_ViewBinding(MasteryKnowledgeOfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MasteryKnowledgeOfActivity_ViewBinding(final MasteryKnowledgeOfActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and this text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090a1b = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MasteryKnowledgeOfActivity target = this.target;
    // A second unbind throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewpager = null;

    view7f090a1b.setOnClickListener(null);
    view7f090a1b = null;
  }
}
