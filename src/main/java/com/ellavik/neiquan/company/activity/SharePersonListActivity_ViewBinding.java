/*
 * Connects SharePersonListActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each id under a root view and assigns the typed view to the
 * activity's field. For the four clickable views (back, both tabs and ll_1) it installs a listener
 * that calls the activity's onClick, and it keeps that view in a field of its own. unbind reverses
 * this: it clears the activity's fields and removes those listeners, and it may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class SharePersonListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind reads it as null to detect a second call.
   */
  private SharePersonListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view. The other three such
   * fields do the same for tv_comment, tv_class and ll_1.
   */
  private View view7f090c30;

  private View view7f090d16;

  private View view7f090d08;

  private View view7f090618;

  public SharePersonListActivity_ViewBinding(SharePersonListActivity target) {
    // Searches from the window's decor view, which is the whole activity content, so this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SharePersonListActivity_ViewBinding(final SharePersonListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source and puts the description
    // string in the message. A layout missing any of these ids therefore fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. All four listeners forward to the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    target.viewComment = Utils.findRequiredView(source, R.id.v_comment, "field 'viewComment'");
    target.viewClass = Utils.findRequiredView(source, R.id.v_class, "field 'viewClass'");
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComent' and method 'onClick'");
    target.tvComent = Utils.castView(view, R.id.tv_comment, "field 'tvComent'", TextView.class);
    view7f090d16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    view7f090d08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_like2, "field 'tvLookNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_comment2, "field 'tvNum'", TextView.class);
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recyclerView_person, "field 'recyclerViewPerson'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view7f090618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePersonListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of touching view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.llNor = null;
    target.viewComment = null;
    target.viewClass = null;
    target.tvComent = null;
    target.tvClass = null;
    target.tvTitle = null;
    target.tvLookNum = null;
    target.tvNum = null;
    target.recyclerViewPerson = null;
    target.ll1 = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090d16.setOnClickListener(null);
    view7f090d16 = null;
    view7f090d08.setOnClickListener(null);
    view7f090d08 = null;
    view7f090618.setOnClickListener(null);
    view7f090618 = null;
  }
}
