/*
 * Binds SelectChannelActivity's back button, title, complete text, recycler view and save button
 * from a root view, and undoes that binding on unbind. The three clickable views get listeners
 * that all call the activity's single onClick, which tells them apart by view id. Those three
 * views are also kept in fields so unbind can detach their listeners. unbind may run only once per
 * binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SelectChannelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared; a second unbind call then
   * throws.
   */
  private SelectChannelActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297314;

  private View view2131297365;

  private View view2131299003;

  public SelectChannelActivity_ViewBinding(SelectChannelActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectChannelActivity_ViewBinding(SelectChannelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text is only used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131299003 = view;
    // The debouncing listener drops rapid repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_save is bound for its click only and gets no activity field.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.recyclerView = null;

    // Clearing listeners drops the anonymous listeners, which hold references to the activity.
    view2131299003.setOnClickListener(null);
    view2131299003 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
  }
}
