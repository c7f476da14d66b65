/*
 * Connects TeamDetailsActivity's annotated fields and click handler to the views of its layout.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor finds each required view by id and casts it to the field's type. For the five
 * clickable views it keeps a reference and installs a listener that forwards to target.onClick.
 * unbind reverses this, and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private TeamDetailsActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View viewTitleBack;

  private View viewTitleComplete;

  private View viewTvDelete;

  private View viewTvAdd;

  private View viewRlAddShiFu;

  @UiThread
  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailsActivity_ViewBinding(final TeamDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the shared
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a handler are found and cast in one step with findRequiredViewAsType.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.teamname, "field 'tvTeamName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTLName = Utils.findRequiredViewAsType(source, R.id.et_myname, "field 'tvTLName'", TextView.class);
    target.tvUMName = Utils.findRequiredViewAsType(source, R.id.et_umname, "field 'tvUMName'", TextView.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'tvPhoneCode'", TextView.class);
    target.tvAddShiFu = Utils.findRequiredViewAsType(source, R.id.tv_addshifu, "field 'tvAddShiFu'", TextView.class);
    target.tvMyShiFu = Utils.findRequiredViewAsType(source, R.id.addshifu, "field 'tvMyShiFu'", TextView.class);
    // This row also gets a listener, although onClick takes no action for its id.
    view = Utils.findRequiredView(source, R.id.rl_addshifu, "field 'rlAddShiFu' and method 'onClick'");
    target.rlAddShiFu = Utils.castView(view, R.id.rl_addshifu, "field 'rlAddShiFu'", RelativeLayout.class);
    viewRlAddShiFu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailsActivity target = this.target;
    // Guards against clearing twice; target is read into a local before the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.ivAvatar = null;
    target.tvTeamName = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.tvAdd = null;
    target.tvTLName = null;
    target.tvUMName = null;
    target.tvPhoneCode = null;
    target.tvAddShiFu = null;
    target.tvMyShiFu = null;
    target.rlAddShiFu = null;

    // Removing the listeners drops their references to the activity held by the views.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewRlAddShiFu.setOnClickListener(null);
    viewRlAddShiFu = null;
  }
}
