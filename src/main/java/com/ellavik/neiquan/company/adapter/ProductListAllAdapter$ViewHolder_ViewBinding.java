/*
 * Connects the six views of ProductListAllAdapter.ViewHolder by id under a row view and
 * disconnects them again. Construction looks up and casts each view. unbind clears the fields and
 * is allowed only once per binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ProductListAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductListAllAdapter.ViewHolder target;

  public ProductListAllAdapter$ViewHolder_ViewBinding(ProductListAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field name in the string appears in the error raised when the id is absent or the view
    // has the wrong type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStudyNmu = Utils.findRequiredViewAsType(source, R.id.tv_studynum, "field 'tvStudyNmu'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListAllAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any repeat call trips the guard.
    this.target = null;

    // All six fields are nulled so the holder no longer refers to the row views.
    target.mTvName = null;
    target.tvContent = null;
    target.tvStudyNmu = null;
    target.tvNickName = null;
    target.ivAvatar = null;
    target.tvCompany = null;
  }
}
