/*
 * Finds a time row's title and container views by id and stores them in the holder; unbind clears
 * them once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OwnerGoOnlineTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
	private OwnerGoOnlineTimeAdapter.ViewHolder target;

	public OwnerGoOnlineTimeAdapter$ViewHolder_ViewBinding(OwnerGoOnlineTimeAdapter.ViewHolder target, View source) {
		this.target = target;

		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		// Fails if rl_content is missing or is not a LinearLayout.
		target.llContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'llContent'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		OwnerGoOnlineTimeAdapter.ViewHolder target = this.target;
		// A second unbind throws, because target was already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mTvTitle = null;
		target.llContent = null;
	}
}
