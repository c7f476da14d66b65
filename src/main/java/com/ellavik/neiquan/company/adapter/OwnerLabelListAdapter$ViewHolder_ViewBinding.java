/*
 * Finds a label row's title and image views by id and stores them in the holder; unbind clears
 * them once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OwnerLabelListAdapter$ViewHolder_ViewBinding implements Unbinder {
	private OwnerLabelListAdapter.ViewHolder target;

	public OwnerLabelListAdapter$ViewHolder_ViewBinding(OwnerLabelListAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup fails if the id is missing or the view has another type.
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
		target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);

	}

	@Override
	public void unbind() {
		OwnerLabelListAdapter.ViewHolder target = this.target;
		// target is nulled first, so a repeated unbind throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mTvName = null;
		target.ivContent = null;

	}
}
