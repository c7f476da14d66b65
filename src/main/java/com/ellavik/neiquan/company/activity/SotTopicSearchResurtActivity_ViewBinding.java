/*
 * Connects SotTopicSearchResurtActivity's annotated fields to views in its layout and sends clicks
 * on the cancel and details views to its onClick. The constructor finds each view by id and keeps
 * the two clickable views so unbind can detach their listeners. unbind clears every field the
 * constructor set and can run only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class SotTopicSearchResurtActivity_ViewBinding implements Unbinder {
    private SotTopicSearchResurtActivity target;

    private View cancleClickView;
    private View detailsClickView;

    @UiThread
    public SotTopicSearchResurtActivity_ViewBinding(SotTopicSearchResurtActivity target) {
        // When only the activity is given, views are looked up in its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SotTopicSearchResurtActivity_ViewBinding(final SotTopicSearchResurtActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has a different type, so the layout and the field must agree.
        target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
        target.mHomeLinearSearch = Utils.findRequiredViewAsType(source, R.id.home_linear_search, "field 'mHomeLinearSearch'", LinearLayout.class);
        // Each clickable view is found once, cast into its field and kept in cancleClickView or
        // detailsClickView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
        target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
        cancleClickView = view;
        // The click goes through ButterKnife's debouncing listener into the activity's single
        // onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_details, "field 'ivDetails' and method 'onClick'");
        target.ivDetails = Utils.castView(view, R.id.iv_details, "field 'ivDetails'", ImageView.class);
        detailsClickView = view;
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
        SotTopicSearchResurtActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtKeyword = null;
        target.mHomeLinearSearch = null;
        target.mTvCancle = null;
        target.mRecyclerview = null;
        target.llBg = null;
        target.ivDetails = null;

        // The listeners are removed so the views stop referring to the released activity.
        cancleClickView.setOnClickListener(null);
        cancleClickView = null;
        detailsClickView.setOnClickListener(null);
        detailsClickView = null;
    }
}
