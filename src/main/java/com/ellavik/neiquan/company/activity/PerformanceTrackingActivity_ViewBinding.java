/*
 * Binds the views of PerformanceTrackingActivity's layout into that activity's fields and routes
 * clicks on three of those views to its onClick method. Binding happens in the constructor, which
 * looks up each view by resource id and assigns it. The three clickable views are also kept in
 * this object so unbind can later detach their listeners. unbind clears the activity's view fields
 * and those listeners, and it may run only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PerformanceTrackingActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind, which uses a null value to detect a second
	 * unbind call.
	 */
	private PerformanceTrackingActivity target;

	private View view7f110308;

	private View view7f1103ec;

	private View view7f1103f4;

	/**
	 * Binds against the window's decor view, so setContentView must already have run or the
	 * required lookups fail.
	 */
	@UiThread
	public PerformanceTrackingActivity_ViewBinding(PerformanceTrackingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PerformanceTrackingActivity_ViewBinding(final PerformanceTrackingActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing from source, so a layout without any of
		// these ids fails at bind time rather than later.
		view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
		target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
		view7f110308 = view;
		// The debouncing listener suppresses a click that follows another too quickly, then passes
		// the clicked view to target.onClick so one method can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
		target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.rl_qiehuan, "field 'rlQiehuan' and method 'onClick'");
		target.rlQiehuan = Utils.castView(view, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
		view7f1103ec = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvProFormance = Utils.findRequiredViewAsType(source, R.id.tv_proformance, "field 'tvProFormance'", TextView.class);
		target.tvJianShu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianShu'", TextView.class);
		target.linTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'linTop'", LinearLayout.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.linTopPerson = Utils.findRequiredViewAsType(source, R.id.ll_top_1, "field 'linTopPerson'", LinearLayout.class);
		// This view gets a click listener but no activity field, so only this binding object holds
		// it.
		view = Utils.findRequiredView(source, R.id.rl_jiqsuanqi, "method 'onClick'");
		view7f1103f4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PerformanceTrackingActivity target = this.target;
		// Clearing this.target before the field resets makes a repeated unbind throw rather than
		// touch the activity again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.back = null;
		target.title = null;
		target.xrecycle = null;
		target.rlQiehuan = null;
		target.tvProFormance = null;
		target.tvJianShu = null;
		target.linTop = null;
		target.tvTime = null;
		target.linTopPerson = null;

		// Removing the listeners drops the anonymous classes that capture target.
		view7f110308.setOnClickListener(null);
		view7f110308 = null;
		view7f1103ec.setOnClickListener(null);
		view7f1103ec = null;
		view7f1103f4.setOnClickListener(null);
		view7f1103f4 = null;
	}
}
