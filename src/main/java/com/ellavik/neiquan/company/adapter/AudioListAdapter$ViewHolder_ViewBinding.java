/*
 * Wires the two text views of an AudioListAdapter row holder to their views and later releases
 * them. The constructor looks each view up by id in the row's root view and stores it on the
 * holder. unbind clears both fields and the stored holder, so only the first unbind succeeds and
 * any later call throws.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class AudioListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioListAdapter.ViewHolder target;

  @UiThread
  public AudioListAdapter$ViewHolder_ViewBinding(AudioListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id makes this required lookup throw, with the quoted field name in the message.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.audio_name, "field 'mTvUserName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvContent = null;
  }
}
