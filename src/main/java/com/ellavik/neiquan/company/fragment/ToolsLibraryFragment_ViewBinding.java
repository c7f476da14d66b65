/*
 * Connects ToolsLibraryFragment to its layout: the constructor looks up the list and the TL
 * section into the fragment's fields and gives twenty clickable views a listener that forwards to
 * the fragment's onClick. Each clickable view is also kept in a field of its own so that unbind
 * can later detach its listener and drop the reference. The constructor must run once against the
 * inflated layout before any tap, and unbind may run only once after that; a second call throws.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ToolsLibraryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ToolsLibraryFragment target;

    /**
     * Each view7f… field holds one clickable view found in the constructor and is kept only so
     * unbind can remove that view's listener; they are assigned in the same order they are
     * declared here.
     */
    private View view7f0906db;
    private View view7f0906c4;
    private View view7f0906a7;
    private View view7f0906e7;
    private View view7f090771;
    private View view7f09076f;
    private View view7f0906b1;
    private View view7f0906b0;
    private View view7f0906f7;
    private View view7f0906bf;
    private View view7f090671;
    private View view7f0906f5;
    private View view7f090667;
    private View view7f0906f6;
    private View view7f0906ee;
    private View view7f0906f3;
    private View view7f0906ef;
    private View view7f09063c;
    private View view7f0906e9;
    private View view7f090660;

    public ToolsLibraryFragment_ViewBinding(final ToolsLibraryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the layout
        // lacks the id or the view is of another type, so the failure shows at bind time instead
        // of as a null field in initView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llTl = Utils.findRequiredViewAsType(source, R.id.ll_tl, "field 'llTl'", LinearLayout.class);
        // The description string names the bound method and appears in the exception text if
        // ll_topic is absent from the layout.
        view = Utils.findRequiredView(source, R.id.ll_topic, "method 'onClick'");
        view7f0906db = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
        // main thread, so a quick double tap dispatches one onClick and starts one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view itself is forwarded, so the fragment's switch on getId decides
                // which screen opens.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tape, "method 'onClick'");
        view7f0906c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_problemChecking, "method 'onClick'");
        view7f0906a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_verbalRectitation, "method 'onClick'");
        view7f0906e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Every entry from here on repeats the same find, store and listen steps; only the id and
        // the field differ.
        view = Utils.findRequiredView(source, R.id.mine_linear_job, "method 'onClick'");
        view7f090771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // mine_linear_fupan opens a different screen for TL than for other roles, but the binding
        // is identical; the choice is made in onClick.
        view = Utils.findRequiredView(source, R.id.mine_linear_fupan, "method 'onClick'");
        view7f09076f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_renwufenpei, "method 'onClick'");
        view7f0906b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_renwubaogao, "method 'onClick'");
        view7f0906b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yejipaiming, "method 'onClick'");
        view7f0906f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shujukanban, "method 'onClick'");
        view7f0906bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jijingongju, "method 'onClick'");
        view7f090671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yejidaoru, "method 'onClick'");
        view7f0906f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hebao, "method 'onClick'");
        view7f090667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // For roles other than TSR and TL, ll_yejifenpei starts no activity, yet the tap is still
        // dispatched and still clears the task fields.
        view = Utils.findRequiredView(source, R.id.ll_yejifenpei, "method 'onClick'");
        view7f0906f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiaoshoujincheng, "method 'onClick'");
        view7f0906ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xunlianfudao, "method 'onClick'");
        view7f0906f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiaozuxinxi, "method 'onClick'");
        view7f0906ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chengyuanguanli, "method 'onClick'");
        view7f09063c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wangdianguanli, "method 'onClick'");
        view7f0906e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // ll_gongjub opens the kit screen with the "工具集" title; as the last lookup, a required
        // view absent anywhere above means construction throws before reaching here and later
        // listeners are never set.
        view = Utils.findRequiredView(source, R.id.ll_gongjub, "method 'onClick'");
        view7f090660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the target field be cleared first while the fragment's view fields
        // are still reachable through it.
        ToolsLibraryFragment target = this.target;
        // A null target means unbind already ran; calling it again throws instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops it from holding the old views after its view is
        // destroyed.
        target.recyclerView = null;
        target.llTl = null;

        // Each listener is removed before its field is nulled; the listener captures the fragment,
        // so leaving it on the view would keep the fragment reachable from the view, and swapping
        // the two steps would throw a NullPointerException.
        view7f0906db.setOnClickListener(null);
        view7f0906db = null;
        view7f0906c4.setOnClickListener(null);
        view7f0906c4 = null;
        view7f0906a7.setOnClickListener(null);
        view7f0906a7 = null;
        view7f0906e7.setOnClickListener(null);
        view7f0906e7 = null;
        view7f090771.setOnClickListener(null);
        view7f090771 = null;
        view7f09076f.setOnClickListener(null);
        view7f09076f = null;
        view7f0906b1.setOnClickListener(null);
        view7f0906b1 = null;
        view7f0906b0.setOnClickListener(null);
        view7f0906b0 = null;
        view7f0906f7.setOnClickListener(null);
        view7f0906f7 = null;
        view7f0906bf.setOnClickListener(null);
        view7f0906bf = null;
        view7f090671.setOnClickListener(null);
        view7f090671 = null;
        view7f0906f5.setOnClickListener(null);
        view7f0906f5 = null;
        view7f090667.setOnClickListener(null);
        view7f090667 = null;
        view7f0906f6.setOnClickListener(null);
        view7f0906f6 = null;
        view7f0906ee.setOnClickListener(null);
        view7f0906ee = null;
        view7f0906f3.setOnClickListener(null);
        view7f0906f3 = null;
        view7f0906ef.setOnClickListener(null);
        view7f0906ef = null;
        view7f09063c.setOnClickListener(null);
        view7f09063c = null;
        view7f0906e9.setOnClickListener(null);
        view7f0906e9 = null;
        // The last pair; after this the binding holds no reference to any view or to the fragment.
        view7f090660.setOnClickListener(null);
        view7f090660 = null;
    }
}
