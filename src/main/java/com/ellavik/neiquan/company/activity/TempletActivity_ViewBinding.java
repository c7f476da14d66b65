/*
 * Generated ButterKnife binding for TempletActivity. The constructor looks up the two lists, the
 * title, the name input, the TSR heading and the buttons, assigns them to the activity's fields,
 * and sends clicks from back, sure and title_complete to the activity's onClick, which tells them
 * apart by id. unbind clears the fields and the listeners, and it throws if called twice.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class TempletActivity_ViewBinding implements Unbinder {
  private TempletActivity target;

  private View titleBackView;

  private View sureView;

  /**
   * title_complete is bound only for clicks and the activity has no field for it, so this
   * reference is the only way unbind can reach that view.
   */
  private View titleCompleteView;

  @UiThread
  public TempletActivity_ViewBinding(TempletActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempletActivity_ViewBinding(final TempletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent, so a layout missing any of these views
    // fails at bind time.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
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
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSelectTsr = Utils.findRequiredViewAsType(source, R.id.tv_select_ter, "field 'tvSelectTsr'", TextView.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.title_complete, "method 'onClick'");
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.back = null;
    target.title = null;
    target.name = null;
    target.sure = null;
    target.recyclerView = null;
    target.tvSelectTsr = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null at this point.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
  }
}
