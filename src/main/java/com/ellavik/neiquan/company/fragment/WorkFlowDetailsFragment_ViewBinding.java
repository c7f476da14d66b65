/*
 * ButterKnife binding for WorkFlowDetailsFragment. The constructor finds each @BindView view in
 * the inflated root and assigns it to the fragment's field, and unbind sets those fields back to
 * null.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class WorkFlowDetailsFragment_ViewBinding implements Unbinder {
  private WorkFlowDetailsFragment target;

  /**
   * findRequiredViewAsType fails if an id is missing from the layout or has a different view type;
   * the quoted field name is used in that error message.
   */
  public WorkFlowDetailsFragment_ViewBinding(WorkFlowDetailsFragment target, View source) {
    this.target = target;

    target.tvMyServerText = Utils.findRequiredViewAsType(source, R.id.tv_myserver_text, "field 'tvMyServerText'", TextView.class);
    target.recyclerViewSever = Utils.findRequiredViewAsType(source, R.id.recycleview_sever, "field 'recyclerViewSever'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.recyclerViewRecommendServer = Utils.findRequiredViewAsType(source, R.id.recycleview_recommend_server, "field 'recyclerViewRecommendServer'", RecyclerView.class);
    target.recyclerViewServerY = Utils.findRequiredViewAsType(source, R.id.recycleview_sever_ok, "field 'recyclerViewServerY'", RecyclerView.class);
    target.tvStudyOver = Utils.findRequiredViewAsType(source, R.id.tv_studyOver, "field 'tvStudyOver'", TextView.class);
    target.ivClearAll = Utils.findRequiredViewAsType(source, R.id.iv_clearAll, "field 'ivClearAll'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkFlowDetailsFragment target = this.target;
    // A second unbind throws IllegalStateException. target is cleared first so the binding no
    // longer holds a reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyServerText = null;
    target.recyclerViewSever = null;
    target.llRecommend = null;
    target.recyclerViewRecommendServer = null;
    target.recyclerViewServerY = null;
    target.tvStudyOver = null;
    target.ivClearAll = null;
  }
}
