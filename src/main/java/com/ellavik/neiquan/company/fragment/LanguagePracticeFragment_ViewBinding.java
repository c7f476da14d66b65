/*
 * Connects the two recycler views and ll_nor of LanguagePracticeFragment to views found by id in
 * the given source view, and wires ll_nor to the fragment's onClick. unbind clears those fields
 * and detaches the listener, and it throws if called a second time.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class LanguagePracticeFragment_ViewBinding implements Unbinder {
  private LanguagePracticeFragment target;

  private View view2131297931;

  public LanguagePracticeFragment_ViewBinding(final LanguagePracticeFragment target,
      View source) {
    this.target = target;

    // Both recycler views are required, and each lookup throws if its id is missing or the view is
    // not a RecyclerView.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.xrecyclerviewH = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_h, "field 'xrecyclerviewH'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_nor, "field 'llNor' and method 'onClick'");
    target.llNor = Utils.castView(view, R.id.ll_nor, "field 'llNor'", LinearLayout.class);
    view2131297931 = view;
    // DebouncingOnClickListener filters out repeated taps in quick succession, so CreatBotActivity
    // is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LanguagePracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.xrecyclerviewH = null;
    target.llNor = null;

    // The ll_nor view is kept in a field only so its listener can be removed here, which drops the
    // view's reference to the fragment.
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
  }
}
