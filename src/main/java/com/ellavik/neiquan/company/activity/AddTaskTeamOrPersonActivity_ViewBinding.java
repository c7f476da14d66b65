/*
 * Binds AddTaskTeamOrPersonActivity's header, two lists, team and member tabs, search and ratio
 * inputs and their buttons by id into the activity's fields. Clicks on the back, submit and ratio
 * buttons all go to the activity's single onClick, which tells them apart by view id. The
 * constructor does every lookup and listener hookup once. unbind undoes them and may run only
 * once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class AddTaskTeamOrPersonActivity_ViewBinding implements Unbinder {
  private AddTaskTeamOrPersonActivity target;

  /**
   * Kept only so unbind can remove the back arrow's click listener.
   */
  private View view7f090094;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View view7f090138;

  /**
   * Kept only so unbind can remove the ratio button's click listener.
   */
  private View view7f090107;

  public AddTaskTeamOrPersonActivity_ViewBinding(AddTaskTeamOrPersonActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public AddTaskTeamOrPersonActivity_ViewBinding(final AddTaskTeamOrPersonActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the quoted text names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090094 = view;
    // After a click, DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs the re-enable step it posts. So a fast double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recyclerViewPerson, "field 'recyclerViewPerson'", RecyclerView.class);
    target.tvShequ = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tvShequ'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRadio = Utils.findRequiredViewAsType(source, R.id.et_radio, "field 'etRadio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_radio, "field 'btnRadio' and method 'onClick'");
    target.btnRadio = Utils.castView(view, R.id.btn_radio, "field 'btnRadio'", Button.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRadio = Utils.findRequiredViewAsType(source, R.id.ll_radio, "field 'llRadio'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddTaskTeamOrPersonActivity target = this.target;
    // Reached on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewPerson = null;
    target.tvShequ = null;
    target.tvReport = null;
    target.etContent = null;
    target.btnSubment = null;
    target.etRadio = null;
    target.btnRadio = null;
    target.llRadio = null;

    // The views themselves are not nulled here, so their listeners are removed; otherwise each
    // listener would still hold the activity and forward clicks to it.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
  }
}
