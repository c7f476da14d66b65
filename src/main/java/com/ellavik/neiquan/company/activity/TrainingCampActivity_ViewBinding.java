/*
 * Binds the activity's back button, title, ViewPager and XRecyclerView fields by view id. The back
 * button's clicks are forwarded to the activity's onClick through a debouncing listener. unbind
 * nulls those fields and detaches the listener, and it may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class TrainingCampActivity_ViewBinding implements Unbinder {
  private TrainingCampActivity target;

  private View titleBackView;

  public TrainingCampActivity_ViewBinding(TrainingCampActivity target) {
    // Uses the window's decor view as the lookup root, so this constructor only works after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingCampActivity_ViewBinding(final TrainingCampActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.xrecyclerview3 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview3'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainingCampActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.viewpager = null;
    target.xrecyclerview3 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
