/*
 * Binds the title bar, recycler list and empty placeholder of the improvement list screen into
 * ImproveActivity's fields and routes back-button clicks to its onClick. unbind nulls those
 * fields, detaches the listener and throws if called a second time.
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

public class ImproveActivity_ViewBinding implements Unbinder {
  private ImproveActivity target;

  private View view2131296386;

  @UiThread
  public ImproveActivity_ViewBinding(ImproveActivity target) {
    // Binding against the decor view needs setContentView to have run first, as ImproveActivity
    // does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveActivity_ViewBinding(final ImproveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    // llNothing is required even though the screen only shows it when there is nothing to list; a
    // layout without it fails here.
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xRecyclerView = null;
    target.llNothing = null;

    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
