/*
 * Binds the views of NewFinishExerciseActivity. It fills seven fields for the time, minute and
 * second texts, the layout containers and the save label. It forwards clicks on the save and back
 * views to the activity's onClick through debouncing listeners. The one-argument constructor uses
 * the window's decor view, so it must run after the layout is set. unbind nulls the fields,
 * removes both listeners, and throws if bindings were already cleared.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class NewFinishExerciseActivity_ViewBinding implements Unbinder {
  private NewFinishExerciseActivity target;

  /**
   * Only the two clickable views are held, so that unbind can remove their listeners.
   */
  private View view7f090f3f;

  private View view7f090cb8;

  @UiThread
  public NewFinishExerciseActivity_ViewBinding(NewFinishExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFinishExerciseActivity_ViewBinding(final NewFinishExerciseActivity target, View source
      ) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name if the id is absent, so a layout missing any
    // of these views fails at bind time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvMiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_miao_num, "field 'tvMiaoNum'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    // tvSave is stored as a field and also receives the click handler. The same view object is
    // used for both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090f3f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back has no field. Its only role is to forward clicks to onClick, which has to
    // distinguish it from tv_save by id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090cb8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFinishExerciseActivity target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException instead of a null
    // dereference on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.popLinear = null;
    target.llContent = null;
    target.tvMiaoNum = null;
    target.tvMiao = null;
    target.tvFen = null;
    target.tvSave = null;

    view7f090f3f.setOnClickListener(null);
    view7f090f3f = null;
    view7f090cb8.setOnClickListener(null);
    view7f090cb8 = null;
  }
}
