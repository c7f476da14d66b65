/*
 * Binds KnowledgeMapDetailsActivity's header, six count text views and three lists into its
 * fields, and routes back-button clicks to the activity's onClick. The lookups run in the
 * constructor and unbind reverses them. unbind can run once; a second call throws.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class KnowledgeMapDetailsActivity_ViewBinding implements Unbinder {
  private KnowledgeMapDetailsActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View backView;

  /**
   * Uses the window's decor view as the search root, so this needs the content view to be set
   * first.
   */
  public KnowledgeMapDetailsActivity_ViewBinding(KnowledgeMapDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeMapDetailsActivity_ViewBinding(final KnowledgeMapDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is both stored on the activity and given a debouncing listener, so rapid
    // repeated taps call onClick once.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each findRequiredViewAsType throws if its id is missing or the view is not of the given
    // class; the string names the field for that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvStudySize = Utils.findRequiredViewAsType(source, R.id.tv_studysize, "field 'tvStudySize'", TextView.class);
    target.tvStudySizeZ = Utils.findRequiredViewAsType(source, R.id.tv_studysize_z, "field 'tvStudySizeZ'", TextView.class);
    target.tvTraceSize = Utils.findRequiredViewAsType(source, R.id.tv_tracesize, "field 'tvTraceSize'", TextView.class);
    target.tvStudyDution = Utils.findRequiredViewAsType(source, R.id.tv_studydution, "field 'tvStudyDution'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_studytime, "field 'tvStudyTime'", TextView.class);
    target.tvExamSize = Utils.findRequiredViewAsType(source, R.id.tv_examsize, "field 'tvExamSize'", TextView.class);
    target.recyclerViewStudy = Utils.findRequiredViewAsType(source, R.id.recycleview_study, "field 'recyclerViewStudy'", RecyclerView.class);
    target.recyclerViewTrace = Utils.findRequiredViewAsType(source, R.id.recycleview_trace, "field 'recyclerViewTrace'", RecyclerView.class);
    target.recyclerViewExam = Utils.findRequiredViewAsType(source, R.id.recycleview_exam, "field 'recyclerViewExam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KnowledgeMapDetailsActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw here instead of failing
    // partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvStudySize = null;
    target.tvStudySizeZ = null;
    target.tvTraceSize = null;
    target.tvStudyDution = null;
    target.tvStudyTime = null;
    target.tvExamSize = null;
    target.recyclerViewStudy = null;
    target.recyclerViewTrace = null;
    target.recyclerViewExam = null;

    // Removing the listener releases the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
