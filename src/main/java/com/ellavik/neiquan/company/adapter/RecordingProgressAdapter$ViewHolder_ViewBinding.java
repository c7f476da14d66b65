/*
 * Attaches a RecordingProgressAdapter.ViewHolder to its inflated row by finding the title and
 * content TextViews and the content ImageView by id; unbind drops those three references and can
 * run only once per binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RecordingProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordingProgressAdapter.ViewHolder target;

  @UiThread
  public RecordingProgressAdapter$ViewHolder_ViewBinding(RecordingProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups throw if an id is missing from the row or points to a view of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingProgressAdapter.ViewHolder target = this.target;
    // Because target is set to null just below, a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivContent = null;
  }
}
