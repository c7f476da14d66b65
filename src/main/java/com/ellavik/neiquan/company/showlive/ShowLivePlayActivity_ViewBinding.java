/*
 * Connects ShowLivePlayActivity's fields to its layout. The constructor finds title_back and
 * title_title in the source view, assigns them to back and title, and routes clicks on back to
 * target.onClick through a debouncing listener. unbind clears both fields and the listener, and it
 * may run only once.
 */
package com.ellavik.neiquan.company.showlive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ShowLivePlayActivity_ViewBinding implements Unbinder {
  private ShowLivePlayActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f090c30;

  public ShowLivePlayActivity_ViewBinding(ShowLivePlayActivity target) {
    // Without a source view, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShowLivePlayActivity_ViewBinding(final ShowLivePlayActivity target, View source) {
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowLivePlayActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
  }
}
