/*
 * Fills the activity's annotated fields with views found under a given root, and routes clicks on
 * the back icon, the "新建" button and the rlNull row to target.onClick. The one-argument
 * constructor uses the window's decor view as the root. unbind nulls every field and detaches the
 * three listeners, and it may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class CustomerAddressBookActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value there means the bindings were already released, and a second
     * unbind then throws IllegalStateException.
     */
    private CustomerAddressBookActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View titleBackView;
    private View titleCompleteView;
    private View rlNullView;

    @UiThread
    public CustomerAddressBookActivity_ViewBinding(CustomerAddressBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerAddressBookActivity_ViewBinding(final CustomerAddressBookActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is absent under source; the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        titleBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a
        // double tap does not run onClick twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click binding are looked up and cast in one step and are not kept for
        // unbind.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
        titleCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_null, "field 'rlNull' and method 'onClick'");
        target.rlNull = Utils.castView(view, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
        rlNullView = view;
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
        CustomerAddressBookActivity target = this.target;
        // Guard against a second unbind: target is read into a local first and then nulled, so the
        // field clearing below runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvComplete = null;
        target.llSearch = null;
        target.etContent = null;
        target.xrecyclerview = null;
        target.rlNull = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleCompleteView.setOnClickListener(null);
        titleCompleteView = null;

        rlNullView.setOnClickListener(null);
        rlNullView = null;
    }
}
