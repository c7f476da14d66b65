/*
 * Binds the four views of a WordsDemonstrationAdapter row holder by id and clears them again. The
 * constructor assigns each view to the holder's field, and unbind nulls those fields so the holder
 * no longer references the views.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class WordsDemonstrationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordsDemonstrationAdapter.ViewHolder target;

  @UiThread
  public WordsDemonstrationAdapter$ViewHolder_ViewBinding(WordsDemonstrationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain all four.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvCOntent = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvCOntent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsDemonstrationAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvContent = null;
    target.webView = null;
    target.tvCOntent = null;
  }
}
