/*
 * Looks up MessageManinFragment's five views by id in the given root: back button, title text,
 * SlidingTabLayout, ViewPager and title bar. It assigns them to the matching fields, and unbind
 * nulls the same five fields along with the stored target.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class MessageManinFragment_ViewBinding implements Unbinder {
  private MessageManinFragment target;

  public MessageManinFragment_ViewBinding(MessageManinFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class, so the layout must
    // contain all five.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageManinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws instead of
    // nulling the fields twice.
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llTitle = null;
  }
}
