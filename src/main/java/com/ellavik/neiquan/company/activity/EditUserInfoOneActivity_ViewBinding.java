/*
 * Wires EditUserInfoOneActivity's fields and clicks for ButterKnife. The constructor looks up each
 * required view in the source view, casts it into the matching activity field, and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. Each clickable view is also kept in a
 * view7f… field so that unbind can detach its listener. unbind clears every field and listener and
 * may run only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class EditUserInfoOneActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind uses the null value to reject a second call.
   */
  private EditUserInfoOneActivity target;

  private View view7f090c30;

  private View view7f09065f;

  private View view7f090630;

  private View view7f090131;

  private View view7f090a24;

  private View view7f090991;

  private View view7f090c32;

  /**
   * Binds against the window's decor view, so it must run after setContentView. The activity's
   * onCreate calls ButterKnife.bind only after setContentView.
   */
  public EditUserInfoOneActivity_ViewBinding(EditUserInfoOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoOneActivity_ViewBinding(final EditUserInfoOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string goes
    // into that error message. The view is then cast to ImageView and given the click forwarder.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, then calls the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_pagesize, "field 'tvPageSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'llGirl' and method 'onClick'");
    target.llGirl = Utils.castView(view, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
    view7f09065f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_boy, "field 'llBoy' and method 'onClick'");
    target.llBoy = Utils.castView(view, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
    view7f090630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioYinHang = Utils.findRequiredViewAsType(source, R.id.tv_yinhang, "field 'radioYinHang'", RadioButton.class);
    target.radioGongSi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'radioGongSi'", RadioButton.class);
    target.radioFuW = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'radioFuW'", RadioButton.class);
    target.tvAddre = Utils.findRequiredViewAsType(source, R.id.tv_addre, "field 'tvAddre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'buttonNext' and method 'onClick'");
    target.buttonNext = Utils.castView(view, R.id.btn_next, "field 'buttonNext'", Button.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_selecttime, rl_addre and title_complete have no activity field. They are bound only for
    // clicks and tracked solely through these view7f… fields.
    view = Utils.findRequiredView(source, R.id.rl_selecttime, "method 'onClick'");
    view7f090a24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addre, "method 'onClick'");
    view7f090991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "method 'onClick'");
    view7f090c32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserInfoOneActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field loop makes any later unbind fail fast, even if something
    // below throws.
    this.target = null;

    // Nulls every bound field on the activity so that the views are no longer referenced through
    // it.
    target.back = null;
    target.title = null;
    target.tvPageSize = null;
    target.llGirl = null;
    target.ivGirl = null;
    target.tvGirl = null;
    target.llBoy = null;
    target.ivBoy = null;
    target.tvBoy = null;
    target.tvBirthday = null;
    target.radioGroup = null;
    target.radioYinHang = null;
    target.radioGongSi = null;
    target.radioFuW = null;
    target.tvAddre = null;
    target.buttonNext = null;

    // Each stored click view has its listener removed first, so that no later click reaches the
    // activity, and is then dropped.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f09065f.setOnClickListener(null);
    view7f09065f = null;
    view7f090630.setOnClickListener(null);
    view7f090630 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090a24.setOnClickListener(null);
    view7f090a24 = null;
    view7f090991.setOnClickListener(null);
    view7f090991 = null;
    view7f090c32.setOnClickListener(null);
    view7f090c32 = null;
  }
}
