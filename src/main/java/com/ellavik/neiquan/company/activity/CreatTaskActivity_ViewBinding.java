/*
 * Connects CreatTaskActivity's fields to its layout views, routes every clickable one to the
 * activity's onClick, and reverses all of this in unbind. Construction resolves each required id
 * from the source view and casts it to the field's declared type. For the thirteen clickable views
 * it also stores the view in a private field. unbind nulls the target first, then each activity
 * field, then detaches each stored view's listener. The assignments in the constructor and the
 * clearing in unbind must stay in step, or a field or listener outlives the binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CreatTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled in unbind, which marks the bindings as gone.
   */
  private CreatTaskActivity target;

  /**
   * One field per clickable view, holding the exact View that received a listener; only unbind
   * reads these fields.
   */
  private View view7f090c30;

  private View view7f09014a;

  private View view7f090105;

  private View view7f090147;

  private View view7f090119;

  private View view7f090143;

  private View view7f0904fd;

  private View view7f090149;

  private View view7f09014c;

  private View view7f09014b;

  private View view7f09014d;

  private View view7f09014e;

  private View view7f090136;

  public CreatTaskActivity_ViewBinding(CreatTaskActivity target) {
    // Uses the activity's decor view as the search root, so every id below must exist somewhere in
    // the window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CreatTaskActivity_ViewBinding(final CreatTaskActivity target, View source) {
    this.target = target;

    View view;
    // title_back gets both a field and a click handler; the same View is cast for the field and
    // stored for unbinding.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which does the lookup and the cast in one
    // call and keeps no extra reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerView_group, "field 'recyclerViewGroup'", RecyclerView.class);
    // btnSelect must be a Button; castView throws an IllegalStateException naming the field if the
    // found view has another type.
    view = Utils.findRequiredView(source, R.id.btn_slelect, "field 'btnSelect' and method 'onClick'");
    target.btnSelect = Utils.castView(view, R.id.btn_slelect, "field 'btnSelect'", Button.class);
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like every clickable binding here, this view gets its own DebouncingOnClickListener, and all
    // of them call the same target.onClick.
    view = Utils.findRequiredView(source, R.id.btn_addday, "field 'benAddDay' and method 'onClick'");
    target.benAddDay = Utils.castView(view, R.id.btn_addday, "field 'benAddDay'", Button.class);
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sendTask, "field 'btnSendTask' and method 'onClick'");
    target.btnSendTask = Utils.castView(view, R.id.btn_sendTask, "field 'btnSendTask'", Button.class);
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_editTask, "field 'btnEditTask' and method 'onClick'");
    target.btnEditTask = Utils.castView(view, R.id.btn_editTask, "field 'btnEditTask'", Button.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveTask, "field 'btnSaveTask' and method 'onClick'");
    // btnSaveTask is bound as a TextView, not a Button, so the layout view must be a TextView or a
    // subclass of it.
    target.btnSaveTask = Utils.castView(view, R.id.btn_saveTask, "field 'btnSaveTask'", TextView.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivClear is an ImageView that also routes to onClick, so onClick receives iv_clear taps as
    // well.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // benShareTask is a TextView with a click handler; its view is stored in view7f090149 for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_shareTask, "field 'benShareTask' and method 'onClick'");
    target.benShareTask = Utils.castView(view, R.id.btn_shareTask, "field 'benShareTask'", TextView.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // popLinear and llGroup are bound only as fields, with no click routing; llGroup must be a
    // RelativeLayout.
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_slelect_group, "field 'btnSelectGroup' and method 'onClick'");
    target.btnSelectGroup = Utils.castView(view, R.id.btn_slelect_group, "field 'btnSelectGroup'", TextView.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_slelect_fiting, "field 'btnSlelectFiting' and method 'onClick'");
    target.btnSlelectFiting = Utils.castView(view, R.id.btn_slelect_fiting, "field 'btnSlelectFiting'", TextView.class);
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id tv_teamsize1 binds to tvTeamSize; the id and field names differ, so search by id when
    // changing the layout.
    target.tvTeamSize = Utils.findRequiredViewAsType(source, R.id.tv_teamsize1, "field 'tvTeamSize'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    // btn_slelect_group_tl binds to the field tvGroupTaskLseect as a TextView and also forwards
    // clicks.
    view = Utils.findRequiredView(source, R.id.btn_slelect_group_tl, "field 'tvGroupTaskLseect' and method 'onClick'");
    target.tvGroupTaskLseect = Utils.castView(view, R.id.btn_slelect_group_tl, "field 'tvGroupTaskLseect'", TextView.class);
    view7f09014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_slelect_mi, "field 'tvSelectMi' and method 'onClick'");
    target.tvSelectMi = Utils.castView(view, R.id.btn_slelect_mi, "field 'tvSelectMi'", TextView.class);
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnPay is the last clickable binding. Adding another needs a view field, a listener here and
    // matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreatTaskActivity target = this.target;
    // The check runs before anything is cleared, so a second call throws and leaves every field
    // untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view hierarchy; any field added
    // in the constructor needs a line here.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewGroup = null;
    target.btnSelect = null;
    target.benAddDay = null;
    target.btnSendTask = null;
    target.etTitle = null;
    target.btnEditTask = null;
    target.btnSaveTask = null;
    target.ivClear = null;
    target.benShareTask = null;
    target.popLinear = null;
    target.llGroup = null;
    target.btnSelectGroup = null;
    target.btnSlelectFiting = null;
    target.tvTeamSize = null;
    target.etInfo = null;
    target.tvGroupTaskLseect = null;
    target.tvSelectMi = null;
    target.btnPay = null;

    // Each listener is detached before its stored View is dropped, which removes the path from the
    // view back to the target through the anonymous listener.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
  }
}
