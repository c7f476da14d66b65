/*
 * Connects a ReplayMarketingActivity to its inflated layout. The constructor looks up each
 * required view by resource id and stores it in the activity's matching field. It also wires three
 * clickable views to the activity's single onClick handler, and unbind later reverses all of this.
 * The constructor must run after the layout is set, because every lookup is required and fails
 * when its id is absent, and each binding may be unbound only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ReplayMarketingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is also how a second
   * unbind is detected.
   */
  private ReplayMarketingActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, even though rl_celue
   * and btn_next get no field on the activity.
   */
  private View titleBackView;

  private View rlCelueView;

  private View btnNextView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set when this runs.
   */
  public ReplayMarketingActivity_ViewBinding(ReplayMarketingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplayMarketingActivity_ViewBinding(final ReplayMarketingActivity target, View source) {
    this.target = target;

    View view;
    // title_back is both stored as back and given a click listener, so it is found once and then
    // cast to ImageView. The description string goes into the error thrown if the id is missing or
    // the view has another type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once. The tapped view is forwarded so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivCelueRight = Utils.findRequiredViewAsType(source, R.id.iv_celue_right, "field 'ivCelueRight'", ImageView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycleview_type, "field 'recyclerViewType'", RecyclerView.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.tvRadioJian = Utils.findRequiredViewAsType(source, R.id.tv_radio_jian, "field 'tvRadioJian'", TextView.class);
    target.tvRadioYeji = Utils.findRequiredViewAsType(source, R.id.tv_radio_yeji, "field 'tvRadioYeji'", TextView.class);
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recycleview_new, "field 'recyclerViewNew'", RecyclerView.class);
    target.tvNewSize = Utils.findRequiredViewAsType(source, R.id.tv_new_size, "field 'tvNewSize'", TextView.class);
    target.tvStrage = Utils.findRequiredViewAsType(source, R.id.tv_celue, "field 'tvStrage'", TextView.class);
    target.tvTuijinSize = Utils.findRequiredViewAsType(source, R.id.tv_tuijin_size, "field 'tvTuijinSize'", TextView.class);
    target.recyclerViewStartType = Utils.findRequiredViewAsType(source, R.id.recycleview_start_type, "field 'recyclerViewStartType'", RecyclerView.class);
    target.recyclerViewFllowList = Utils.findRequiredViewAsType(source, R.id.recycleview_fllowlist, "field 'recyclerViewFllowList'", RecyclerView.class);
    target.tvIspay = Utils.findRequiredViewAsType(source, R.id.tv_ispay, "field 'tvIspay'", TextView.class);
    target.recyclerViewIspay = Utils.findRequiredViewAsType(source, R.id.recycleview_ispay, "field 'recyclerViewIspay'", RecyclerView.class);
    // llNorBtm is bound to the id ll_btm_top; renaming either side must keep this pairing.
    target.llNorBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm_top, "field 'llNorBtm'", LinearLayout.class);
    target.llCenterTop = Utils.findRequiredViewAsType(source, R.id.ll_center_top, "field 'llCenterTop'", LinearLayout.class);
    target.llNorTop = Utils.findRequiredViewAsType(source, R.id.ll_nor_top, "field 'llNorTop'", LinearLayout.class);
    // rl_celue and btn_next are looked up only to receive clicks, so nothing is assigned to the
    // activity for them.
    view = Utils.findRequiredView(source, R.id.rl_celue, "method 'onClick'");
    rlCelueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplayMarketingActivity target = this.target;
    // A second unbind fails here instead of going on to touch views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding is marked as used before its fields are reset.
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivCelueRight = null;
    target.recyclerViewType = null;
    target.tvRadio = null;
    target.tvRadioJian = null;
    target.tvRadioYeji = null;
    target.recyclerViewNew = null;
    target.tvNewSize = null;
    target.tvStrage = null;
    target.tvTuijinSize = null;
    target.recyclerViewStartType = null;
    target.recyclerViewFllowList = null;
    target.tvIspay = null;
    target.recyclerViewIspay = null;
    target.llNorBtm = null;
    target.llCenterTop = null;
    target.llNorTop = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer keep it alive.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rlCelueView.setOnClickListener(null);
    rlCelueView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
