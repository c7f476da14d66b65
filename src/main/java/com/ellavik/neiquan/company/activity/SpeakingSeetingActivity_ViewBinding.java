/*
 * Connects SpeakingSeetingActivity's eleven annotated view fields to its layout and sends clicks
 * from eight of those views to the activity's single onClick. Each clickable view is kept in its
 * own field so unbind can remove its listener; the title and the two images are bound without
 * listeners. unbind clears all eleven activity fields and the eight stored views, and throws if
 * called again on the same binding.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SpeakingSeetingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private SpeakingSeetingActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View backClickView;
    private View xiaohuiClickView;
    private View xiaozhiClickView;
    private View puClickView;
    private View yueClickView;
    private View sichuanClickView;
    private View cardViewClickView;
    private View cardViewHuiClickView;

    @UiThread
    public SpeakingSeetingActivity_ViewBinding(SpeakingSeetingActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeakingSeetingActivity_ViewBinding(final SpeakingSeetingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, and
        // castView then fails if the view is not the field's type.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        backClickView = view;
        // Every listener leads into target.onClick through ButterKnife's debouncing listener, and
        // onClick tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a click listener, like ivXiaohui and ivXiaozhi below.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xiaohui, "field 'tvXiaohui' and method 'onClick'");
        target.tvXiaohui = Utils.castView(view, R.id.tv_xiaohui, "field 'tvXiaohui'", TextView.class);
        xiaohuiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiaozhi, "field 'tvXiaozhi' and method 'onClick'");
        target.tvXiaozhi = Utils.castView(view, R.id.tv_xiaozhi, "field 'tvXiaozhi'", TextView.class);
        xiaozhiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pu, "field 'tvPu' and method 'onClick'");
        target.tvPu = Utils.castView(view, R.id.tv_pu, "field 'tvPu'", TextView.class);
        puClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onClick'");
        target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
        yueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sichuan, "field 'tvSiChuan' and method 'onClick'");
        target.tvSiChuan = Utils.castView(view, R.id.tv_sichuan, "field 'tvSiChuan'", TextView.class);
        sichuanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cardView and cardViewHui are click targets separate from the texts, but onClick maps
        // them to the same choices as tv_xiaozhi and tv_xiaohui.
        view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClick'");
        target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", LinearLayout.class);
        cardViewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardView_xiaohui, "field 'cardViewHui' and method 'onClick'");
        target.cardViewHui = Utils.castView(view, R.id.cardView_xiaohui, "field 'cardViewHui'", LinearLayout.class);
        cardViewHuiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivXiaohui = Utils.findRequiredViewAsType(source, R.id.iv_xiaohui, "field 'ivXiaohui'", ImageView.class);
        target.ivXiaozhi = Utils.findRequiredViewAsType(source, R.id.iv_xiaozhi, "field 'ivXiaozhi'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeakingSeetingActivity target = this.target;
        if (target == null) {
            // Guards against clearing twice, since the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The anonymous listeners captured the activity through the constructor's final parameter,
        // so after these fields are cleared the listeners are detached below to drop that
        // reference.
        target.back = null;
        target.title = null;
        target.tvXiaohui = null;
        target.tvXiaozhi = null;
        target.tvPu = null;
        target.tvYue = null;
        target.tvSiChuan = null;
        target.cardView = null;
        target.cardViewHui = null;
        target.ivXiaohui = null;
        target.ivXiaozhi = null;

        // Each of the eight stored views loses its listener and is then released.
        backClickView.setOnClickListener(null);
        backClickView = null;
        xiaohuiClickView.setOnClickListener(null);
        xiaohuiClickView = null;
        xiaozhiClickView.setOnClickListener(null);
        xiaozhiClickView = null;
        puClickView.setOnClickListener(null);
        puClickView = null;
        yueClickView.setOnClickListener(null);
        yueClickView = null;
        sichuanClickView.setOnClickListener(null);
        sichuanClickView = null;
        cardViewClickView.setOnClickListener(null);
        cardViewClickView = null;
        cardViewHuiClickView.setOnClickListener(null);
        cardViewHuiClickView = null;
    }
}
