/*
 * Binds MessgeDetailsActivity's view fields to views in its layout, and sends taps on eleven of
 * those views to one shared onClick handler on the activity. The constructor walks the views in a
 * fixed order. Each clickable view is looked up, cast into its field where it has one, kept in its
 * own holder field, and given a debounced listener that forwards the tapped view, so onClick must
 * tell the views apart by id. Views that are only read, such as the lists, the input box and the
 * labels, are assigned with findRequiredViewAsType. unbind reverses this setup once, clearing
 * every field and every listener.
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
import com.ellavik.neiquan.company.widget.FreeView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.TIMMentionEditText;

public class MessgeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private MessgeDetailsActivity target;

  /**
   * Each holder below keeps one clickable view so unbind can remove its listener even after the
   * activity's fields are nulled.
   */
  private View view7f090a1b;

  private View view7f090a24;

  private View view7f090a21;

  private View view7f090a22;

  private View view7f090a23;

  private View view7f090494;

  private View view7f09049a;

  private View view7f09037a;

  private View view7f09037b;

  private View view7f09037c;

  private View view7f090495;

  public MessgeDetailsActivity_ViewBinding(MessgeDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessgeDetailsActivity_ViewBinding(final MessgeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if its id is absent, so the layout must contain all of these
    // views. The message text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090a1b = view;
    // All listeners forward to the same target.onClick and pass the tapped view, which is how one
    // handler serves every clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title_title, "field 'title'", TextView.class);
    view7f090a24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_title2, "field 'title2' and method 'onClick'");
    target.title2 = Utils.castView(view, R.id.title_title2, "field 'title2'", TextView.class);
    view7f090a21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'titleComplete' and method 'onClick'");
    target.titleComplete = Utils.castView(view, R.id.title_complete, "field 'titleComplete'", TextView.class);
    view7f090a22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    view7f090a23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    // The message input is cast to the chat kit's TIMMentionEditText type, so binding fails if the
    // layout holds a different view class under this id.
    target.editText = Utils.findRequiredViewAsType(source, R.id.chat_message_input, "field 'editText'", TIMMentionEditText.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'btnSned' and method 'onClick'");
    target.btnSned = Utils.castView(view, R.id.send_btn, "field 'btnSned'", TextView.class);
    view7f090494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'ivSound' and method 'onClick'");
    target.ivSound = Utils.castView(view, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'tvMsgNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClick'");
    // cardView is cast to this app's FreeView widget, and its clicks go to the same onClick as the
    // others.
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", FreeView.class);
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBotTip = Utils.findRequiredViewAsType(source, R.id.tv_bot_tip, "field 'tvBotTip'", TextView.class);
    target.llAllTask = Utils.findRequiredViewAsType(source, R.id.ll_allTask, "field 'llAllTask'", LinearLayout.class);
    target.llDayTask = Utils.findRequiredViewAsType(source, R.id.ll_dayTask, "field 'llDayTask'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_thistask, "field 'tvThisTask' and method 'onClick'");
    target.tvThisTask = Utils.castView(view, R.id.tv_thistask, "field 'tvThisTask'", TextView.class);
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oldtask, "field 'tvOldTask' and method 'onClick'");
    target.tvOldTask = Utils.castView(view, R.id.tv_oldtask, "field 'tvOldTask'", TextView.class);
    view7f09037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewOldTask = Utils.findRequiredViewAsType(source, R.id.recycleview_allTask, "field 'recyclerViewOldTask'", RecyclerView.class);
    target.tvTaskInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_info, "field 'tvTaskInfo'", TextView.class);
    // iv_bot is wired only for clicks. No activity field receives this view, so the holder below
    // is its only reference here.
    view = Utils.findRequiredView(source, R.id.iv_bot, "method 'onClick'");
    view7f090495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessgeDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the holders after they have been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, so the activity holds no view references
    // after unbind.
    target.back = null;
    target.title = null;
    target.title2 = null;
    target.titleComplete = null;
    target.ivTitle = null;
    target.recyclerView = null;
    target.editText = null;
    target.btnSned = null;
    target.ivSound = null;
    target.tvMsgNumber = null;
    target.cardView = null;
    target.tvBotTip = null;
    target.llAllTask = null;
    target.llDayTask = null;
    target.tvThisTask = null;
    target.tvOldTask = null;
    target.recyclerViewOldTask = null;
    target.tvTaskInfo = null;

    // Each listener is removed before its holder is nulled. Both steps are needed so these views
    // no longer call back into the released activity.
    view7f090a1b.setOnClickListener(null);
    view7f090a1b = null;
    view7f090a24.setOnClickListener(null);
    view7f090a24 = null;
    view7f090a21.setOnClickListener(null);
    view7f090a21 = null;
    view7f090a22.setOnClickListener(null);
    view7f090a22 = null;
    view7f090a23.setOnClickListener(null);
    view7f090a23 = null;
    view7f090494.setOnClickListener(null);
    view7f090494 = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
  }
}
