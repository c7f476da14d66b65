/*
 * Connects a MeetingDetailsActivity to its view tree. The constructor looks up twenty views by
 * resource id and stores each in the matching field of the activity. Clicks on twelve of those
 * views are routed through debouncing listeners to the activity's single onClick(View). Each
 * clickable view is also kept in a field of this object, because unbind needs it later to remove
 * the listener. Every lookup is required, so binding only works once the activity's layout is in
 * place. unbind reverses the work and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MeetingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared in unbind, where a null value
   * marks the bindings as already released.
   */
  private MeetingDetailsActivity target;

  /**
   * Each of the twelve View fields below holds one clickable view found in the constructor, so
   * that unbind can later detach that view's click listener.
   */
  private View view2131821279;

  private View view2131820958;

  private View view2131822347;

  private View view2131821896;

  private View view2131821651;

  private View view2131821652;

  private View view2131821653;

  private View view2131822077;

  private View view2131822076;

  private View view2131821951;

  private View view2131821845;

  private View view2131822083;

  /**
   * Binds against the activity's whole window by using its decor view as the search root. The
   * layout must already be inflated, or the first required lookup throws.
   */
  @UiThread
  public MeetingDetailsActivity_ViewBinding(MeetingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, with the given
   * description, when an id is absent under source. castView and findRequiredViewAsType throw when
   * the view is not of the expected class. A layout change that drops or retypes one of these ids
   * therefore fails here, not later as a null field.
   */
  @UiThread
  public MeetingDetailsActivity_ViewBinding(final MeetingDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in four steps: the view is found, cast into the activity's
    // field, saved in this object's field for unbind, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, then passes the view on. target.onClick receives clicks from all twelve views
    // and has to tell them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and typed in one step and need no field here, since
    // unbind only has to null them on the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131820958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete2, "field 'tvComplete2' and method 'onClick'");
    target.tvComplete2 = Utils.castView(view, R.id.title_complete2, "field 'tvComplete2'", TextView.class);
    view2131822347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.meeting_et, "field 'editText'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.meeting_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    view2131821896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTvSize = Utils.findRequiredViewAsType(source, R.id.tv_tvsize, "field 'tvTvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zaohui, "field 'tvZaoHui' and method 'onClick'");
    target.tvZaoHui = Utils.castView(view, R.id.tv_zaohui, "field 'tvZaoHui'", TextView.class);
    view2131821651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuhui, "field 'tvWuHui' and method 'onClick'");
    target.tvWuHui = Utils.castView(view, R.id.tv_wuhui, "field 'tvWuHui'", TextView.class);
    view2131821652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xihui, "field 'tvXiHui' and method 'onClick'");
    target.tvXiHui = Utils.castView(view, R.id.tv_xihui, "field 'tvXiHui'", TextView.class);
    view2131821653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_tim_sf, "field 'tvTimeSf' and method 'onClick'");
    target.tvTimeSf = Utils.castView(view, R.id.meeting_tim_sf, "field 'tvTimeSf'", TextView.class);
    view2131822077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.meeting_et_title, "field 'etTitle'", EditText.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvMeetingTip = Utils.findRequiredViewAsType(source, R.id.meeting_tip, "field 'tvMeetingTip'", TextView.class);
    target.tvMeetingType = Utils.findRequiredViewAsType(source, R.id.meeting_type, "field 'tvMeetingType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sf, "field 'rlSf' and method 'onClick'");
    target.rlSf = Utils.castView(view, R.id.rl_sf, "field 'rlSf'", RelativeLayout.class);
    view2131822076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tip, "field 'rlTip' and method 'onClick'");
    target.rlTip = Utils.castView(view, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    view2131821951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view2131821845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_moban, "field 'ivMoban' and method 'onClick'");
    target.ivMoban = Utils.castView(view, R.id.iv_moban, "field 'ivMoban'", ImageView.class);
    view2131822083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared, and nulls target first so a second call fails
   * fast. It then clears every view field on the activity so the activity no longer holds the view
   * tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeetingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.tvComplete2 = null;
    target.editText = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvTvSize = null;
    target.tvZaoHui = null;
    target.tvWuHui = null;
    target.tvXiHui = null;
    target.tvTimeSf = null;
    target.etTitle = null;
    target.popLinear = null;
    target.tvMeetingTip = null;
    target.tvMeetingType = null;
    target.rlSf = null;
    target.rlTip = null;
    target.rlType = null;
    target.ivMoban = null;

    // Each anonymous listener captures the activity, so a view that outlives this call would keep
    // the activity reachable unless its listener is removed. The saved view fields are nulled
    // afterwards.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131820958.setOnClickListener(null);
    view2131820958 = null;
    view2131822347.setOnClickListener(null);
    view2131822347 = null;
    view2131821896.setOnClickListener(null);
    view2131821896 = null;
    view2131821651.setOnClickListener(null);
    view2131821651 = null;
    view2131821652.setOnClickListener(null);
    view2131821652 = null;
    view2131821653.setOnClickListener(null);
    view2131821653 = null;
    view2131822077.setOnClickListener(null);
    view2131822077 = null;
    view2131822076.setOnClickListener(null);
    view2131822076 = null;
    view2131821951.setOnClickListener(null);
    view2131821951 = null;
    view2131821845.setOnClickListener(null);
    view2131821845 = null;
    view2131822083.setOnClickListener(null);
    view2131822083 = null;
  }
}
