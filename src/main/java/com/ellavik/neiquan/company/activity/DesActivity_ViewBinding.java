/*
 * Binds DesActivity's 19 view fields from the layout, and ten of those views also receive
 * debounced click listeners that forward to the activity's single onClick. Views that need a
 * listener are found with findRequiredView, cast into the field and remembered in a private field
 * here, while display-only views use findRequiredViewAsType. unbind clears the target first, nulls
 * every activity field, then detaches all ten listeners, so a second unbind throws.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class DesActivity_ViewBinding implements Unbinder {
  private DesActivity target;

  /**
   * Each of these ten fields keeps a clickable view for unbind; none is used otherwise.
   */
  private View viewTitleBack;

  private View viewTitleComplete;

  private View viewDesWrite;

  private View viewDesWord;

  private View viewDesCollection;

  private View viewDesPost;

  private View viewIvShare;

  private View viewSoundpost;

  private View viewIvAdd;

  private View viewTitleCompleteTv;

  @UiThread
  public DesActivity_ViewBinding(DesActivity target) {
    // The root is the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesActivity_ViewBinding(final DesActivity target, View source) {
    this.target = target;

    View view;
    // Same steps for each clickable view: find it by id (throws if absent), cast it to the field's
    // declared type (throws on a type mismatch), keep the view, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // complete is an ImageView, while title_complete_tv below is bound as a separate TextView;
    // both go to the same onClick, which can only tell them apart by id.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_write, "field 'write' and method 'onClick'");
    target.write = Utils.castView(view, R.id.des_write, "field 'write'", TextView.class);
    viewDesWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // word is an EditText that also gets a click listener, so taps on the input field reach
    // onClick as well.
    view = Utils.findRequiredView(source, R.id.des_word, "field 'word' and method 'onClick'");
    target.word = Utils.castView(view, R.id.des_word, "field 'word'", EditText.class);
    viewDesWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_collection, "field 'collection' and method 'onClick'");
    target.collection = Utils.castView(view, R.id.des_collection, "field 'collection'", ImageView.class);
    viewDesCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_post, "field 'post' and method 'onClick'");
    target.post = Utils.castView(view, R.id.des_post, "field 'post'", TextView.class);
    viewDesPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // xrecyclerview, sound and centerIcon are bound without click listeners.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.sound = Utils.findRequiredViewAsType(source, R.id.des_sound, "field 'sound'", TextView.class);
    target.centerIcon = Utils.findRequiredViewAsType(source, R.id.des_center_icon, "field 'centerIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The center text, the chronometer and their enclosing layout are bound without click
    // handling.
    target.center = Utils.findRequiredViewAsType(source, R.id.des_center, "field 'center'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.centerLinear = Utils.findRequiredViewAsType(source, R.id.des_center_linear, "field 'centerLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.soundpost, "field 'soundpost' and method 'onClick'");
    target.soundpost = Utils.castView(view, R.id.soundpost, "field 'soundpost'", TextView.class);
    viewSoundpost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // popLinear and llBottom are layouts bound without click handling.
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_complete_tv is required in the layout alongside title_complete; if it is missing, the
    // exception stops binding after the earlier listeners are already attached.
    view = Utils.findRequiredView(source, R.id.title_complete_tv, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete_tv, "field 'tvComplete'", TextView.class);
    viewTitleCompleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and the field cleared before the views are released, so the guard above
    // rejects any later call.
    DesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 19 fields drops the activity's references to the views; the views themselves
    // stay in the layout.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.write = null;
    target.word = null;
    target.collection = null;
    target.post = null;
    target.xrecyclerview = null;
    target.sound = null;
    target.centerIcon = null;
    target.ivShare = null;
    target.center = null;
    target.chronometer = null;
    target.centerLinear = null;
    target.soundpost = null;
    target.popLinear = null;
    target.llBottom = null;
    target.ivAdd = null;
    target.tvComplete = null;

    // Each listener is detached so later clicks cannot reach the unbound activity, and then the
    // reference is dropped.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewDesWrite.setOnClickListener(null);
    viewDesWrite = null;
    viewDesWord.setOnClickListener(null);
    viewDesWord = null;
    viewDesCollection.setOnClickListener(null);
    viewDesCollection = null;
    viewDesPost.setOnClickListener(null);
    viewDesPost = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewSoundpost.setOnClickListener(null);
    viewSoundpost = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTitleCompleteTv.setOnClickListener(null);
    viewTitleCompleteTv = null;
  }
}
