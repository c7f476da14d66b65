/*
 * Connects a DesActivity_ instance to its layout. It looks up nineteen views under a root view,
 * stores them in the target's fields, and sends clicks on ten of them to the target's single
 * onClick method. Every lookup fails if its id is absent, so the constructor must run once the
 * layout holding these ids is inside source. Each clickable view is also kept in a private field
 * here, so unbind can detach its listener, since that listener holds the target. unbind reverses
 * the whole binding once, and any later call throws.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class DesActivity__ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null in unbind, which is how a second unbind call is
     * detected.
     */
    private DesActivity_ target;

    /**
     * Holds the title_back view so unbind can remove its click listener. Each view7f… field below
     * does the same for one clickable view. They are paired by the constructor's assignments, not
     * by declaration order: view7f1105b9 is declared second but receives des_write.
     */
    private View view7f1102df;

    private View view7f1105b9;

    private View view7f11019e;

    private View view7f1105bc;

    private View view7f1105be;

    private View view7f1105bd;

    private View view7f1105bb;

    private View view7f11041e;

    private View view7f1105bf;

    private View view7f1105b4;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window.
     */
    @UiThread
    public DesActivity__ViewBinding(DesActivity_ target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws IllegalStateException, naming the given field description, if an id
     * is missing. castView throws if a view is not of the requested class. So a layout change that
     * drops or retypes one of these views fails here at bind time rather than later in use.
     */
    @UiThread
    public DesActivity__ViewBinding(final DesActivity_ target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f1102df = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, then passes the clicked view to target.onClick. All ten views share that
        // method, so it must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one step and get no view7f… field,
        // because there is no listener to remove later.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
        target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
        view7f11019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.des_write, "field 'write' and method 'onClick'");
        target.write = Utils.castView(view, R.id.des_write, "field 'write'", TextView.class);
        view7f1105b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // des_word is bound as an EditText but also gets a click listener, so tapping it reaches
        // target.onClick like the buttons do.
        view = Utils.findRequiredView(source, R.id.des_word, "field 'word' and method 'onClick'");
        target.word = Utils.castView(view, R.id.des_word, "field 'word'", EditText.class);
        view7f1105bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.des_collection, "field 'collection' and method 'onClick'");
        target.collection = Utils.castView(view, R.id.des_collection, "field 'collection'", ImageView.class);
        view7f1105be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.des_post, "field 'post' and method 'onClick'");
        target.post = Utils.castView(view, R.id.des_post, "field 'post'", TextView.class);
        view7f1105bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These nine display views (list, texts, icon, chronometer and layouts) are only stored on
        // the target; nothing here reacts to them.
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        target.sound = Utils.findRequiredViewAsType(source, R.id.des_sound, "field 'sound'", TextView.class);
        target.centerIcon = Utils.findRequiredViewAsType(source, R.id.des_center_icon, "field 'centerIcon'", ImageView.class);
        target.center = Utils.findRequiredViewAsType(source, R.id.des_center, "field 'center'", TextView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
        target.centerLinear = Utils.findRequiredViewAsType(source, R.id.des_center_linear, "field 'centerLinear'", LinearLayout.class);
        // soundpost follows the same pattern as the buttons above: find, cast to TextView, keep
        // the view for unbind, and forward clicks.
        view = Utils.findRequiredView(source, R.id.soundpost, "field 'soundpost' and method 'onClick'");
        target.soundpost = Utils.castView(view, R.id.soundpost, "field 'soundpost'", TextView.class);
        view7f1105bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view7f11041e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f1105bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_complete_tv, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete_tv, "field 'tvComplete'", TextView.class);
        view7f1105b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears this.target before anything else, so a repeat call hits the null check and throws
     * instead of clearing twice. The local copy keeps the activity reachable for the field
     * clearing below.
     */
    @Override
    @CallSuper
    public void unbind() {
        DesActivity_ target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nineteen view fields on the target are nulled, so the activity no longer refers to
        // views from this layout.
        target.back = null;
        target.title = null;
        target.complete = null;
        target.write = null;
        target.word = null;
        target.collection = null;
        target.post = null;
        target.xrecyclerview = null;
        target.sound = null;
        target.centerIcon = null;
        target.center = null;
        target.chronometer = null;
        target.centerLinear = null;
        target.soundpost = null;
        target.popLinear = null;
        target.llBottom = null;
        target.ivAdd = null;
        target.ivShare = null;
        target.tvComplete = null;

        // Listeners are detached because each anonymous listener captures target. Leaving them in
        // place would let these views keep the activity reachable after unbind.
        view7f1102df.setOnClickListener(null);
        view7f1102df = null;
        view7f11019e.setOnClickListener(null);
        view7f11019e = null;
        view7f1105b9.setOnClickListener(null);
        view7f1105b9 = null;
        view7f1105bc.setOnClickListener(null);
        view7f1105bc = null;
        view7f1105be.setOnClickListener(null);
        view7f1105be = null;
        view7f1105bd.setOnClickListener(null);
        view7f1105bd = null;
        view7f1105bb.setOnClickListener(null);
        view7f1105bb = null;
        view7f11041e.setOnClickListener(null);
        view7f11041e = null;
        view7f1105bf.setOnClickListener(null);
        view7f1105bf = null;
        view7f1105b4.setOnClickListener(null);
        view7f1105b4 = null;
    }
}
