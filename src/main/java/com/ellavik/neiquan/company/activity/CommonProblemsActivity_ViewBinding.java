/*
 * Connects CommonProblemsActivity's fields to its layout. The constructor finds the back arrow,
 * title, "add problem" header button, XRecyclerView, heading text and placeholder layout under the
 * source view and assigns them to the activity. The back arrow and the header button each get a
 * debounced listener, and both forward to the activity's single onClick, which tells them apart by
 * view id. unbind clears every field and both listeners, and it can run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class CommonProblemsActivity_ViewBinding implements Unbinder {
  private CommonProblemsActivity target;

  /**
   * Keeps the back arrow so unbind can detach its listener.
   */
  private View view7f1102df;

  /**
   * Keeps the header button view so unbind can detach its listener.
   */
  private View view7f11019e;

  @UiThread
  public CommonProblemsActivity_ViewBinding(CommonProblemsActivity target) {
    // Binding against the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemsActivity_ViewBinding(final CommonProblemsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f1102df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // This view also calls target.onClick, so onClick's switch on the view id must handle both the
    // back arrow and this button.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'commlete' and method 'onClick'");
    target.commlete = Utils.castView(view, R.id.title_complete, "field 'commlete'", TextView.class);
    view7f11019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, heading and placeholder get no listeners here; the activity sets the list's
    // loading listener itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemsActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.commlete = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.llNor = null;

    // Both stored views lose their listeners, so neither keeps a reference to the activity after
    // unbinding.
    view7f1102df.setOnClickListener(null);
    view7f1102df = null;
    view7f11019e.setOnClickListener(null);
    view7f11019e = null;
  }
}
