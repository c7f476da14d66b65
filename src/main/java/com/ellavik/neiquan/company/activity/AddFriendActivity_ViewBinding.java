/*
 * Binds AddFriendActivity's views by id from a root view into the activity's fields, and sends
 * clicks on the back arrow and the search button to its onClick method. The constructor does every
 * lookup and listener hookup once. unbind later clears the fields and listeners, and it may run
 * only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back arrow.
   */
  private View view7f090094;

  /**
   * Kept only so unbind can remove the click listener from the search button.
   */
  private View view7f090168;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout;
   * setContentView must already have run.
   */
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'benSearch' and method 'onClick'");
    target.benSearch = Utils.castView(view, R.id.search_button, "field 'benSearch'", TextView.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMotFoundTip = Utils.findRequiredViewAsType(source, R.id.not_found_tip, "field 'tvMotFoundTip'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.editText = null;
    target.benSearch = null;
    target.tvMotFoundTip = null;

    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
