/*
 * Binds MyServerActivity's layout views to the activity's fields and sends clicks on four views to
 * the one target.onClick; unbind undoes both. The constructor must run after the activity's
 * content view is set. Each lookup is required and throws if the id is missing or the view has the
 * wrong type. unbind may run only once, because it clears target and a second call finds it null.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MyServerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private MyServerActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other view7f fields
   * below do the same for their own clickable views.
   */
  private View view7f090c30;

  private View view7f090ab5;

  private View view7f090c35;

  private View view7f091149;

  public MyServerActivity_ViewBinding(MyServerActivity target) {
    // Searches from the window's decor view, so ids are resolved across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MyServerActivity_ViewBinding(final MyServerActivity target, View source) {
    this.target = target;

    View view;
    // One lookup fills the back field and also receives the click handler; the quoted description
    // is used only in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // Every listener forwards to the same target.onClick, which must tell views apart by id; the
    // debouncing base ignores clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivRightTitle' and method 'onClick'");
    target.ivRightTitle = Utils.castView(view, R.id.title_iv, "field 'ivRightTitle'", ImageView.class);
    view7f090c35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The voice input switch is bound for clicks only, so no activity field is set and unbind only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.voice_input_switch, "method 'onClick'");
    view7f091149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyServerActivity target = this.target;
    // The target is copied to a local and this.target is nulled before any field is cleared, so a
    // second call fails at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.editText = null;
    target.recyclerView = null;
    target.llBtm = null;
    target.tvSendBtn = null;
    target.ivRightTitle = null;
    target.popLinear = null;

    // Listeners are removed as well as fields nulled, because each anonymous listener captures
    // target and would keep the activity reachable through its views.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090ab5.setOnClickListener(null);
    view7f090ab5 = null;
    view7f090c35.setOnClickListener(null);
    view7f090c35 = null;
    view7f091149.setOnClickListener(null);
    view7f091149 = null;
  }
}
