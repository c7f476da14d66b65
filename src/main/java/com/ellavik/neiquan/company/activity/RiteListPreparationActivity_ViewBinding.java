/*
 * Binds the RiteListPreparationActivity's views into its fields and attaches click handling. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. Four
 * clickable views get debouncing listeners that all forward to the target's single onClick. unbind
 * reverses this by nulling the fields and removing the listeners, and it may run only once per
 * binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RiteListPreparationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private RiteListPreparationActivity target;

  /**
   * References to the clickable views are kept so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View backView;
  private View nextView;
  private View changeView;
  private View yesView;

  public RiteListPreparationActivity_ViewBinding(RiteListPreparationActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RiteListPreparationActivity_ViewBinding(final RiteListPreparationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener forwards to the same target.onClick, so that method must tell the buttons
    // apart by the view it receives. The debouncing base class filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recycleview2, "field 'recyclerViewDetails'", RecyclerView.class);
    target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recycleview_all, "field 'recyclerViewAll'", RecyclerView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.msg_body_tv, "field 'tvBody'", TextView.class);
    target.rlPosition3 = Utils.findRequiredViewAsType(source, R.id.rl_position3, "field 'rlPosition3'", RelativeLayout.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rlPosition'", RelativeLayout.class);
    target.rlPosition2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rlPosition2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClick'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onClick'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiteListPreparationActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewDetails = null;
    target.recyclerViewAll = null;
    target.tvBody = null;
    target.rlPosition3 = null;
    target.rlPosition = null;
    target.rlPosition2 = null;
    target.btnNext = null;
    target.btnChange = null;
    target.btnYes = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
