/*
 * Binds SalesSupportActivity's back image and title text from its layout. Taps on the back image
 * go through a debounced listener to onClick. unbind clears both fields and the listener, and
 * throws if it is called a second time.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SalesSupportActivity_ViewBinding implements Unbinder {
  private SalesSupportActivity target;

  /**
   * Kept only so unbind can detach the back listener after target.back has been nulled.
   */
  private View view2131299376;

  public SalesSupportActivity_ViewBinding(SalesSupportActivity target) {
    // The lookups start from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SalesSupportActivity_ViewBinding(final SalesSupportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131299376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    view2131299376.setOnClickListener(null);
    view2131299376 = null;
  }
}
