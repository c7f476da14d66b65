/*
 * Connects MasteryKnowledgeDetailsActivity to its layout. The constructor finds each bound view by
 * ID under the source view, casts it to the field's type and stores it in the activity. The back
 * button and both tab labels also get a DebouncingOnClickListener that forwards to the activity's
 * onClick, and those views are kept so that unbind can detach the listeners. unbind clears every
 * field and listener and may be called only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.ellavik.neiquan.company.R;

public class MasteryKnowledgeDetailsActivity_ViewBinding implements Unbinder {
  private MasteryKnowledgeDetailsActivity target;

  private View titleBackView;

  private View tvCommentView;

  private View tvClassView;

  public MasteryKnowledgeDetailsActivity_ViewBinding(MasteryKnowledgeDetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MasteryKnowledgeDetailsActivity_ViewBinding(final MasteryKnowledgeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the source; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // Each of the three clickable views gets its own listener, and all of them forward to the same
    // onClick, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'xrecyclerview'", RecyclerView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComent' and method 'onClick'");
    target.tvComent = Utils.castView(view, R.id.tv_comment, "field 'tvComent'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewComment = Utils.findRequiredView(source, R.id.v_comment, "field 'viewComment'");
    target.viewClass = Utils.findRequiredView(source, R.id.v_class, "field 'viewClass'");
    target.recyclerViewH = Utils.findRequiredViewAsType(source, R.id.recycleview_h, "field 'recyclerViewH'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasteryKnowledgeDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.barChart = null;
    target.tvComent = null;
    target.tvClass = null;
    target.viewComment = null;
    target.viewClass = null;
    target.recyclerViewH = null;

    // Detaching the listeners removes the references the views hold to this binding and, through
    // it, to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
  }
}
