/*
 * Binds MyServerDetailsActivity's layout views to seventeen activity fields and sends clicks on
 * eleven views to the single target.onClick, which must tell the views apart by id. Six of the
 * clickable views also fill a field, namely back, TitleRightIv, tvSendBtn, ivAdd, llFenxi and
 * ivDown. Five are bound for clicks only: the voice switch, tv1, tv2, tv3 and ll_owners. Every
 * lookup is required, so the layout must contain all these ids with matching types or construction
 * throws. unbind nulls every field and detaches every listener, and it may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MyServerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind's null check on it rejects a second call.
   */
  private MyServerDetailsActivity target;

  /**
   * Each view7f field holds one clickable view only so that unbind can later remove its listener;
   * none of them is read anywhere else.
   */
  private View view7f090c30;

  private View view7f090c35;

  private View view7f090ab5;

  private View view7f0904c7;

  private View view7f09065d;

  private View view7f09051c;

  private View view7f091149;

  private View view7f090c74;

  private View view7f090c78;

  private View view7f090c79;

  private View view7f09069c;

  public MyServerDetailsActivity_ViewBinding(MyServerDetailsActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyServerDetailsActivity_ViewBinding(final MyServerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception thrown when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The field name TitleRightIv keeps its capital letter; the activity must declare a field
    // spelled exactly this way for the assignment to compile.
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'TitleRightIv' and method 'onClick'");
    target.TitleRightIv = Utils.castView(view, R.id.title_iv, "field 'TitleRightIv'", ImageView.class);
    view7f090c35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.chat_message_input, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'tvSendBtn' and method 'onClick'");
    target.tvSendBtn = Utils.castView(view, R.id.send_btn, "field 'tvSendBtn'", TextView.class);
    view7f090ab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll_fenxi row becomes a LinearLayout field and is also clickable, so both checks apply:
    // it must be present and must be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_fenxi, "field 'llFenxi' and method 'onClick'");
    target.llFenxi = Utils.castView(view, R.id.ll_fenxi, "field 'llFenxi'", LinearLayout.class);
    view7f09065d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here down to popLinear, apart from ivDown, are bound as fields only and get no
    // listener, so unbind only nulls them.
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup uses findRequiredView without a type, so the view field accepts any View and no
    // cast can fail.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'rlContainer'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The next five bindings are click-only. The views are kept in view7f fields for unbind but
    // are never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.voice_input_switch, "method 'onClick'");
    view7f091149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onClick'");
    view7f090c74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onClick'");
    view7f090c78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onClick'");
    view7f090c79 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_owners, "method 'onClick'");
    view7f09069c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first means a repeated unbind throws
    // before touching any field.
    MyServerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These seventeen nulls mirror the field assignments in the constructor; a field added there
    // needs a matching line here.
    target.back = null;
    target.title = null;
    target.TitleRightIv = null;
    target.editText = null;
    target.recyclerView = null;
    target.llBtm = null;
    target.tvSendBtn = null;
    target.ivAdd = null;
    target.llFenxi = null;
    target.llRecommend = null;
    target.scrollView = null;
    target.ivDown = null;
    target.view = null;
    target.rlContainer = null;
    target.tvTips = null;
    target.llMore = null;
    target.popLinear = null;

    // Listeners are detached from all eleven stored views because each listener captures target
    // and would otherwise keep the activity reachable.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090c35.setOnClickListener(null);
    view7f090c35 = null;
    view7f090ab5.setOnClickListener(null);
    view7f090ab5 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f09065d.setOnClickListener(null);
    view7f09065d = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
    view7f091149.setOnClickListener(null);
    view7f091149 = null;
    view7f090c74.setOnClickListener(null);
    view7f090c74 = null;
    view7f090c78.setOnClickListener(null);
    view7f090c78 = null;
    view7f090c79.setOnClickListener(null);
    view7f090c79 = null;
    view7f09069c.setOnClickListener(null);
    view7f09069c = null;
  }
}
