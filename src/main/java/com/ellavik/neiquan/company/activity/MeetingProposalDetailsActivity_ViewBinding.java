/*
 * Connects a MeetingProposalDetailsActivity to its view tree. The constructor finds six views by
 * id and writes them into the activity's fields. It fails with an IllegalStateException naming the
 * field if an id is missing or the view has the wrong type. Both the back button and the title-bar
 * action are routed through debouncing listeners to the activity's onClick, which switches on the
 * view id. unbind may run once; it nulls the six fields and removes both listeners, so the views
 * no longer reference the activity.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

import uk.co.senab.photoview.PhotoView;

public class MeetingProposalDetailsActivity_ViewBinding implements Unbinder {
  private MeetingProposalDetailsActivity target;

  /**
   * view2131821279 holds the back button and view2131820958 the title-bar action, so unbind can
   * detach their listeners.
   */
  private View view2131821279;

  private View view2131820958;

  /**
   * Searches the activity's decor view, so the layout must be set before this runs.
   */
  @UiThread
  public MeetingProposalDetailsActivity_ViewBinding(MeetingProposalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingProposalDetailsActivity_ViewBinding(final MeetingProposalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", PhotoView.class);
    // The action view uses the same onClick as the back button. The activity tells the two apart
    // by id.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131820958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingProposalDetailsActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etContent = null;
    target.ivContent = null;
    target.tvComplete = null;
    target.recyclerView = null;

    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131820958.setOnClickListener(null);
    view2131820958 = null;
  }
}
