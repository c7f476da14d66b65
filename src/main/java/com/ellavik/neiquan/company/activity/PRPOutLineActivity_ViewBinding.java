/*
 * ButterKnife view binding for PRPOutLineActivity: the constructor looks up each required view
 * under a root view, assigns the activity's fields, and attaches a debouncing click listener that
 * forwards to target.onClick. Each view given a listener is kept in its own field so unbind can
 * detach it. unbind clears the activity's view fields and those listeners, and a second call
 * throws because target is already null.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class PRPOutLineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private PRPOutLineActivity target;

  /**
   * Each View field below holds one view that received a click listener, kept only so unbind can
   * remove it.
   */
  private View view2131821279;

  private View view2131822107;

  private View view2131821598;

  private View view2131822242;

  private View view2131822223;

  private View view2131822224;

  private View view2131822225;

  private View view2131822227;

  private View view2131822228;

  private View view2131822240;

  private View view2131822230;

  private View view2131822233;

  private View view2131822237;

  @UiThread
  public PRPOutLineActivity_ViewBinding(PRPOutLineActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PRPOutLineActivity_ViewBinding(final PRPOutLineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, with no field kept for
    // unbinding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = Utils.castView(view, R.id.title_iv, "field 'ivTitleRight'", ImageView.class);
    view2131822107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNoPRP = Utils.findRequiredViewAsType(source, R.id.rl_noPrp, "field 'rlNoPRP'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivCreatPrp' and method 'onClick'");
    target.ivCreatPrp = Utils.castView(view, R.id.iv_add, "field 'ivCreatPrp'", ImageView.class);
    view2131821598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_creatprp_blue, "field 'tvCreatPrp' and method 'onClick'");
    target.tvCreatPrp = Utils.castView(view, R.id.tv_creatprp_blue, "field 'tvCreatPrp'", TextView.class);
    view2131822242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // rl_person only gets a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_person, "method 'onClick'");
    view2131822223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_object, "method 'onClick'");
    view2131822224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_baobiao, "method 'onClick'");
    view2131822225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_fudao, "method 'onClick'");
    view2131822227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_paiming, "method 'onClick'");
    view2131822228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_oldprp also forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_oldprp, "method 'onClick'");
    view2131822240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_yykh, "method 'onClick'");
    view2131822230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_bdgl, "method 'onClick'");
    view2131822233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_a, "method 'onClick'");
    view2131822237 = view;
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
    PRPOutLineActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected after the activity is gone.
    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.avatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.ivTitleRight = null;
    target.rlNoPRP = null;
    target.ivCreatPrp = null;
    target.tvCreatPrp = null;
    target.llTop = null;

    // Removing each listener stops later clicks from reaching the activity.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131822107.setOnClickListener(null);
    view2131822107 = null;
    view2131821598.setOnClickListener(null);
    view2131821598 = null;
    view2131822242.setOnClickListener(null);
    view2131822242 = null;
    view2131822223.setOnClickListener(null);
    view2131822223 = null;
    view2131822224.setOnClickListener(null);
    view2131822224 = null;
    view2131822225.setOnClickListener(null);
    view2131822225 = null;
    view2131822227.setOnClickListener(null);
    view2131822227 = null;
    view2131822228.setOnClickListener(null);
    view2131822228 = null;
    view2131822240.setOnClickListener(null);
    view2131822240 = null;
    view2131822230.setOnClickListener(null);
    view2131822230 = null;
    view2131822233.setOnClickListener(null);
    view2131822233 = null;
    view2131822237.setOnClickListener(null);
    view2131822237 = null;
  }
}
