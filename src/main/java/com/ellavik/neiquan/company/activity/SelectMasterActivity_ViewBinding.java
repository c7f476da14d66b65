/*
 * Finds the six required views of SelectMasterActivity in its view tree, assigns them to the
 * activity's fields, and routes back-button clicks to onClick through a debouncing listener. The
 * constructor must run after setContentView, because each lookup requires its view to exist.
 * unbind clears every bound field and the click listener, and it may run only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class SelectMasterActivity_ViewBinding implements Unbinder {
  private SelectMasterActivity target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View view7f110308;

  @UiThread
  public SelectMasterActivity_ViewBinding(SelectMasterActivity target) {
    // Searches from the window's decor view, so the whole content of the activity is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMasterActivity_ViewBinding(final SelectMasterActivity target, View source) {
    this.target = target;

    View view;
    // Lookups fail when an id is absent, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f110308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.linNor = Utils.findRequiredViewAsType(source, R.id.ll_nor, "field 'linNor'", LinearLayout.class);
    target.tvNor = Utils.findRequiredViewAsType(source, R.id.tv_nor, "field 'tvNor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMasterActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.etSearch = null;
    target.linNor = null;
    target.tvNor = null;

    view7f110308.setOnClickListener(null);
    view7f110308 = null;
  }
}
