/*
 * Binds a KnowledgeMapActivity's views into its fields and sends clicks from six views to the
 * activity's onClick, then undoes all of it in unbind. The constructor looks each id up under the
 * source view, casts and stores the views the activity keeps as fields, and attaches a debouncing
 * click listener to the back button and to rl1 through rl5. The clickable views are also held here
 * so that unbind can detach their listeners. unbind works once per binding; a second call throws.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.youth.banner.Banner;

public class KnowledgeMapActivity_ViewBinding implements Unbinder {
  private KnowledgeMapActivity target;

  /**
   * These references exist only so unbind can clear their click listeners; rl1View to rl4View have
   * no matching field on the activity.
   */
  private View backView;

  private View rl5View;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or every
   * required lookup below fails.
   */
  public KnowledgeMapActivity_ViewBinding(KnowledgeMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeMapActivity_ViewBinding(final KnowledgeMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onClick'");
    target.rl5 = Utils.castView(view, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // rl1 through rl4 are looked up only for their click listeners; the activity holds no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onClick'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'onClick'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'onClick'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "method 'onClick'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeMapActivity target = this.target;
    // Clearing target first lets a repeated call fail at once instead of running into the already
    // nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.rl5 = null;
    target.recyclerView = null;
    target.banner = null;

    // Detaching each listener drops the anonymous class, which holds a reference to the activity,
    // from a view that may outlive this binding.
    backView.setOnClickListener(null);
    backView = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
  }
}
