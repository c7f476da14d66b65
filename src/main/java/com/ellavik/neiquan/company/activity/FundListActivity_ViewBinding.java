/*
 * Binds FundListActivity's search box, list and header views by id, and sends clicks on the back
 * arrow, the clear button and the title icon to its single onClick. unbind undoes all of this.
 * Each lookup throws if the id is missing under the source view. The three clickable views are
 * stored so that unbind can detach their listeners, and because target is cleared first, a second
 * unbind throws.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class FundListActivity_ViewBinding implements Unbinder {
  private FundListActivity target;

  private View view2131299376;

  private View view2131297537;

  private View view2131299381;

  /**
   * Looks ids up from the window's decor view, so the content view must already be set.
   */
  public FundListActivity_ViewBinding(FundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FundListActivity_ViewBinding(final FundListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131299376 = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'etSearch'", EditText.class);
    // ivClose is both a field and a click source, so the found view is cast into the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_object_title, "field 'llTitle'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // title_iv is looked up only to attach its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.title_iv, "method 'onClick'");
    view2131299381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FundListActivity target = this.target;
    // Throws on a second unbind, because target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.ivClose = null;
    target.rlSearch = null;
    target.llTitle = null;
    target.llBg = null;

    // Detaching the listeners removes the link from each view back to the activity through the
    // anonymous listeners.
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131299381.setOnClickListener(null);
    view2131299381 = null;
  }
}
