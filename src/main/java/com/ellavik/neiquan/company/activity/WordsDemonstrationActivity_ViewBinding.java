/*
 * Binds the views of a WordsDemonstrationActivity layout to its fields and sends clicks on the
 * back button to the activity's onClick. The one-argument constructor searches from the window's
 * decor view. The two-argument constructor looks up each required id and throws if a view is
 * absent or has the wrong type. Only the back button gets a listener, and it is also kept in a
 * field so unbind can detach it. unbind clears everything once; a second call finds the target
 * already null and throws.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class WordsDemonstrationActivity_ViewBinding implements Unbinder {
  private WordsDemonstrationActivity target;

  /**
   * Holds the back button so unbind can still reach it and remove its listener after the target
   * reference is dropped.
   */
  private View view2131821279;

  @UiThread
  public WordsDemonstrationActivity_ViewBinding(WordsDemonstrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsDemonstrationActivity_ViewBinding(final WordsDemonstrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView= Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llNor= Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    target.tvTry= Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvTry'", TextView.class);
    target.tvContent= Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);


      // The back button is both a bound field and a click source, so it is found once as a plain
      // View and then cast for the field.
      view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_back, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsDemonstrationActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, so a repeat call
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.recyclerView=null;
      target.llNor=null;
      target.tvTry=null;
      target.tvContent=null;

      target.back = null;
    target.title = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's hold on the activity, which it captured
    // through the final constructor parameter.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
  }
}
