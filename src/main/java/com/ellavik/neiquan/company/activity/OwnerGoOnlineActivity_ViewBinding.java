/*
 * Connects the activity's annotated fields and click handler to its views. The constructor looks
 * up each view by id, stores it in the activity's fields, and attaches a debounced listener that
 * routes clicks on the back icon, tv_select_calea and the submit button to onClick. unbind clears
 * the fields and removes those listeners.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OwnerGoOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OwnerGoOnlineActivity target;

  /**
   * Keeps the clickable views so unbind can remove their listeners; tv_select_calea and the submit
   * button have no field on the activity.
   */
  private View view2131299376;

  private View view2131300163;

  private View view2131296596;

  public OwnerGoOnlineActivity_ViewBinding(OwnerGoOnlineActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerGoOnlineActivity_ViewBinding(final OwnerGoOnlineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131299376 = view;
    // The debouncing listener drops repeat clicks that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvAddre = Utils.findRequiredViewAsType(source, R.id.tv_addre, "field 'tvAddre'", TextView.class);
    target.etAddre = Utils.findRequiredViewAsType(source, R.id.et_addre, "field 'etAddre'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_calea, "method 'onClick'");
    view2131300163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subment, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OwnerGoOnlineActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.radioGroup = null;
    target.etPrice = null;
    target.tvAddre = null;
    target.etAddre = null;

    // Removes the listeners so the views no longer reference the activity through onClick.
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131300163.setOnClickListener(null);
    view2131300163 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
