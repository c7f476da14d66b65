/*
 * Connects NewCustomPointActivity to its layout. The constructor finds the back button, title,
 * name input, node label, strategy label and save button. It stores all of them except save in the
 * activity's fields, and makes back, node, strategy and save all deliver clicks to the activity's
 * single onClick. The one-argument constructor searches the window's decor view, so setContentView
 * must come first. unbind clears the fields and listeners and throws if called twice.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class NewCustomPointActivity_ViewBinding implements Unbinder {
  private NewCustomPointActivity target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners. The title and
   * name views have no click handler and are not kept.
   */
  private View view7f090c30;

  private View view7f090ef2;

  private View view7f090f7f;

  private View view7f090142;

  @UiThread
  public NewCustomPointActivity_ViewBinding(NewCustomPointActivity target) {
    // All ids are looked up below the decor view, so they must exist in the inflated layout or
    // binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCustomPointActivity_ViewBinding(final NewCustomPointActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound as a field only. Its clicks are not routed to onClick here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", EditText.class);
    // tvPoint is both a field and a click source. The one view is cast and stored, and it also
    // gets the debouncing listener that opens the node picker through onClick.
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view7f090ef2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strategy, "field 'tvStrategy' and method 'onClick'");
    target.tvStrategy = Utils.castView(view, R.id.tv_strategy, "field 'tvStrategy'", TextView.class);
    view7f090f7f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_save has no field on the activity. It only forwards clicks, which onClick handles by
    // calling postInfo.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view7f090142 = view;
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
    NewCustomPointActivity target = this.target;
    // Clearing target before touching the views makes a repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etName = null;
    target.tvPoint = null;
    target.tvStrategy = null;

    // Detaching each listener releases the anonymous classes that capture the activity.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090ef2.setOnClickListener(null);
    view7f090ef2 = null;
    view7f090f7f.setOnClickListener(null);
    view7f090f7f = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
