/*
 * Binds SlectMembersPersonAdapter.ViewHolder's name and content fields to their views by id when
 * the holder is built. unbind clears them and can be called only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SlectMembersPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SlectMembersPersonAdapter.ViewHolder target;

  public SlectMembersPersonAdapter$ViewHolder_ViewBinding(SlectMembersPersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks the id or the view is not a TextView.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_teamname, "field 'tvTeamName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SlectMembersPersonAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvContent = null;
  }
}
