/*
 * Connects SharePersonDetailsListActivity to its layout. The constructor finds each view by id
 * under the source view, casts it to the field's type and assigns it to the activity. It also
 * routes clicks on the back arrow and both tab labels to the activity's onClick. unbind reverses
 * this by clearing every bound field and click listener, and it may be called only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class SharePersonDetailsListActivity_ViewBinding implements Unbinder {
  private SharePersonDetailsListActivity target;

  /**
   * Kept so that unbind can detach the click listeners from these three views after the activity's
   * fields are cleared.
   */
  private View titleBackView;
  private View tvCommentView;
  private View tvClassView;

  public SharePersonDetailsListActivity_ViewBinding(SharePersonDetailsListActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SharePersonDetailsListActivity_ViewBinding(final SharePersonDetailsListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    target.viewComment = Utils.findRequiredView(source, R.id.v_comment, "field 'viewComment'");
    target.viewClass = Utils.findRequiredView(source, R.id.v_class, "field 'viewClass'");
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComent' and method 'onClick'");
    target.tvComent = Utils.castView(view, R.id.tv_comment, "field 'tvComent'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivAatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recyclerView_person, "field 'recyclerViewPerson'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SharePersonDetailsListActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.llNor = null;
    target.viewComment = null;
    target.viewClass = null;
    target.tvComent = null;
    target.tvClass = null;
    target.ivAatar = null;
    target.tvTitle = null;
    target.recyclerViewPerson = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
  }
}
