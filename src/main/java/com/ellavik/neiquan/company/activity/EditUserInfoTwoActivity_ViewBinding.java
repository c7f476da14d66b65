/*
 * Connects EditUserInfoTwoActivity's annotated fields and click handlers to its layout, in the
 * form ButterKnife.bind expects. Each required view is looked up under the source root and cast to
 * its field type, and the six clickable ids all forward to target.onClick through debouncing
 * listeners. The clickable views are kept in fields so unbind can later detach their listeners.
 * unbind nulls every field and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.FlowTagLayout;

public class EditUserInfoTwoActivity_ViewBinding implements Unbinder {
  private EditUserInfoTwoActivity target;

  private View titleBackView;
  private View rlSelectTimeView;
  private View btnBackView;
  private View btnSubmentView;
  private View rlSelectJobTimeView;
  private View titleCompleteView;

  /**
   * Uses the window decor view as the search root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public EditUserInfoTwoActivity_ViewBinding(EditUserInfoTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoTwoActivity_ViewBinding(final EditUserInfoTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields need no listener, so they are assigned directly without being
    // kept in this class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_pagesize, "field 'tvPageSize'", TextView.class);
    target.flowZhiWu = Utils.findRequiredViewAsType(source, R.id.recycle_zhiwu, "field 'flowZhiWu'", FlowTagLayout.class);
    target.flowRank = Utils.findRequiredViewAsType(source, R.id.recycle_zhiji, "field 'flowRank'", FlowTagLayout.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_jobtitle, "field 'tvJobTitle'", TextView.class);
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_jobtime, "field 'tvJobTime'", TextView.class);
    target.etCertificate = Utils.findRequiredViewAsType(source, R.id.et_certificate, "field 'etCertificate'", EditText.class);
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
    // This view is bound only for its click, so it is kept here for unbind but not assigned to any
    // target field.
    view = Utils.findRequiredView(source, R.id.rl_selecttime, "method 'onClick'");
    rlSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subment, "method 'onClick'");
    btnSubmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectjobtime, "method 'onClick'");
    rlSelectJobTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "method 'onClick'");
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserInfoTwoActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvPageSize = null;
    target.flowZhiWu = null;
    target.flowRank = null;
    target.tvJobTitle = null;
    target.tvJobTime = null;
    target.etCertificate = null;
    target.etMajor = null;

    // Detaching each listener stops the views from holding the anonymous listeners that reference
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rlSelectTimeView.setOnClickListener(null);
    rlSelectTimeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmentView.setOnClickListener(null);
    btnSubmentView = null;
    rlSelectJobTimeView.setOnClickListener(null);
    rlSelectJobTimeView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
  }
}
