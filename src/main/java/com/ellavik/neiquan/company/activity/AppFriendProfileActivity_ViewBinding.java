/*
 * Binds popLinear and routes the report button's clicks to AppFriendProfileActivity.onClick.
 * unbind clears the field and the listener and may be called only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class AppFriendProfileActivity_ViewBinding implements Unbinder {
  private AppFriendProfileActivity target;

  /**
   * Kept so that unbind can remove the report button's listener.
   */
  private View view2131296575;

  public AppFriendProfileActivity_ViewBinding(AppFriendProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppFriendProfileActivity_ViewBinding(final AppFriendProfileActivity target, View source) {
    this.target = target;

    View view;
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppFriendProfileActivity target = this.target;
    // Throws on a second call, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popLinear = null;

    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
