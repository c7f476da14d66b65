/*
 * Finds the five row views of ClassLibraryAdapter.ViewHolder by id in the row's view and stores
 * them in its fields, and sets every field back to null on unbind. If an id is missing or the view
 * has the wrong type, the lookup throws an exception that names the field, so the row layout must
 * contain all five ids.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ClassLibraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassLibraryAdapter.ViewHolder target;

  public ClassLibraryAdapter$ViewHolder_ViewBinding(ClassLibraryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.learning_now_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.learning_now_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassLibraryAdapter.ViewHolder target = this.target;
    // unbind works only once, because target is nulled right after this check and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.imageView = null;
    target.tvLabel = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
