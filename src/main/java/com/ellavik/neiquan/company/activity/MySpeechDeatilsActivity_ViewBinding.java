/*
 * Finds each view of the speech-detail screen by id and stores it in the activity's fields. Ten of
 * them also get a debounced click listener that calls the activity's single onClick. Those ten
 * views are also kept in this object's own fields, so unbind can later remove their listeners. The
 * one-argument constructor searches the whole window. unbind clears the activity's fields and the
 * listeners, and it may run only once per binding.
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

public class MySpeechDeatilsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * cleared, and unbind uses that to reject a second call.
     */
    private MySpeechDeatilsActivity target;

    /**
     * Each of these fields holds a view that was given a click listener, and exists only so unbind
     * can remove that listener; views bound without a handler get no such field.
     */
    private View backView;
    private View completeView;
    private View writeView;
    private View wordView;
    private View collectionView;
    private View postView;
    private View soundpostView;
    private View ivAddView;
    private View ivShareView;
    private View tvCompleteView;

    @UiThread
    public MySpeechDeatilsActivity_ViewBinding(MySpeechDeatilsActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's view tree; the two-argument constructor allows a different root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySpeechDeatilsActivity_ViewBinding(final MySpeechDeatilsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent; the view is then
        // cast to the field's type, and the same instance is kept in backView for unbind.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap normally
        // reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the same onClick, so the activity must tell the
                // sources apart by view id.
                target.onClick(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one call and
        // keeps no extra reference, because there is no listener to remove later.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
        target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.des_write, "field 'write' and method 'onClick'");
        target.write = Utils.castView(view, R.id.des_write, "field 'write'", TextView.class);
        writeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.des_word, "field 'word' and method 'onClick'");
        // The word field is an EditText, yet it also gets a click listener, so taps on the input
        // reach onClick as well.
        target.word = Utils.castView(view, R.id.des_word, "field 'word'", EditText.class);
        wordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.des_collection, "field 'collection' and method 'onClick'");
        target.collection = Utils.castView(view, R.id.des_collection, "field 'collection'", ImageView.class);
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.des_post, "field 'post' and method 'onClick'");
        target.post = Utils.castView(view, R.id.des_post, "field 'post'", TextView.class);
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list, sound label, centre icon and text, chronometer and centre container are bound
        // without handlers; a missing id or a view of another type fails here, during
        // construction.
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        target.sound = Utils.findRequiredViewAsType(source, R.id.des_sound, "field 'sound'", TextView.class);
        target.centerIcon = Utils.findRequiredViewAsType(source, R.id.des_center_icon, "field 'centerIcon'", ImageView.class);
        target.center = Utils.findRequiredViewAsType(source, R.id.des_center, "field 'center'", TextView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
        target.centerLinear = Utils.findRequiredViewAsType(source, R.id.des_center_linear, "field 'centerLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.soundpost, "field 'soundpost' and method 'onClick'");
        target.soundpost = Utils.castView(view, R.id.soundpost, "field 'soundpost'", TextView.class);
        soundpostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_complete_tv, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete_tv, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySpeechDeatilsActivity target = this.target;
        // A second unbind finds target already null and throws, before it can touch the listener
        // fields that the first call nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree, so later use of
        // them in the activity sees null.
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

        // Each listener is detached before its view reference is dropped, so the view no longer
        // holds the anonymous listener that captures target.
        backView.setOnClickListener(null);
        backView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        writeView.setOnClickListener(null);
        writeView = null;
        wordView.setOnClickListener(null);
        wordView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        postView.setOnClickListener(null);
        postView = null;
        soundpostView.setOnClickListener(null);
        soundpostView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
