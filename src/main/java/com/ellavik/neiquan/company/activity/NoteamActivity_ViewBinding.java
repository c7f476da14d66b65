/*
 * Binds NoteamActivity's back and title fields and sends clicks on the back image, ll_creatteam
 * and ll_jointeam to its onClick. The two team rows get listeners but no fields, so unbind clears
 * only back and title before detaching all three listeners.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class NoteamActivity_ViewBinding implements Unbinder {
  private NoteamActivity target;

  /**
   * Kept so unbind can detach the listeners; for the two team rows these are the only references
   * to the views.
   */
  private View view7f090c30;

  private View view7f09064b;

  private View view7f090674;

  public NoteamActivity_ViewBinding(NoteamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteamActivity_ViewBinding(final NoteamActivity target, View source) {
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
    // The description names only the method, because no field receives this view. A missing
    // ll_creatteam still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.ll_creatteam, "method 'onClick'");
    view7f09064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jointeam, "method 'onClick'");
    view7f090674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteamActivity target = this.target;
    // Throws on a second call, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f09064b.setOnClickListener(null);
    view7f09064b = null;
    view7f090674.setOnClickListener(null);
    view7f090674 = null;
  }
}
