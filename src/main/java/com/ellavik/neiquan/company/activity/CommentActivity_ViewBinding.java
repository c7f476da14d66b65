/*
 * Binds the comment screen's views to CommentActivity fields. Three controls, the back arrow, the
 * cancel text and the complete text, go to the activity's one onClick, which tells them apart by
 * view id. unbind is allowed only once; it nulls the six fields and removes the three click
 * listeners it stored.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.ContainsEmojiEditText;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which checks it to reject a repeated call.
   */
  private CommentActivity target;

  /**
   * Kept so unbind can detach the listener from title_back.
   */
  private View view2131821320;

  /**
   * Kept so unbind can detach the listener from tv_title_back.
   */
  private View view2131822518;

  /**
   * Kept so unbind can detach the listener from title_complete.
   */
  private View view2131821019;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    view2131822518 = view;
    // Debounced like the other two listeners, so quick repeat taps on cancel reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131821019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast target is ContainsEmojiEditText, so the tv_content view in the layout must be that
    // class or binding throws.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'etContent'", ContainsEmojiEditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTitleBack = null;
    target.tvComplete = null;
    target.etContent = null;
    target.tvSize = null;

    // Removes each listener through its stored reference, so the views stop holding the activity.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131822518.setOnClickListener(null);
    view2131822518 = null;
    view2131821019.setOnClickListener(null);
    view2131821019 = null;
  }
}
