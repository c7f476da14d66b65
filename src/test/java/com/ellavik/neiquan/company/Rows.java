package com.ellavik.neiquan.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.util.ScrollerNumberPicker;
import com.ellavik.neiquan.company.util.Util;

import org.robolectric.shadows.ShadowDialog;

/** Test helpers: builds and binds a list's rows the way RecyclerView would, clicks as a user would, finds fragments. */
public final class Rows {
    private Rows() {
    }

    /** Row I of LIST, created and bound by its adapter. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks VIEW and lets the main looper run (ButterKnife ignores a second click until it has). */
    public static void click(View view) {
        view.performClick();
        Screens.settle();
    }

    /** Clicks view ID of the activity and lets the looper run. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks VIEW as a user would after a pause, past Util.isFastClick's guard. */
    public static void clickLater(View view) {
        resetClicks();
        click(view);
    }

    /**
     * Util.isFastClick keeps static last-click times while Robolectric's clock restarts each test, and ButterKnife's
     * static debounce flag stays off when a test ends right after a click: forgets both.
     */
    public static void resetClicks() {
        try {
            for (String name : new String[]{"lastClick", "lastClick2"}) {
                java.lang.reflect.Field last = Util.class.getDeclaredField(name);
                last.setAccessible(true);
                last.setLong(null, 0);
            }
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Chooses entry INDEX in the picker dialog on screen and confirms it. */
    public static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ScrollerNumberPicker) dialog.findViewById(R.id.scroll_pic)).setDefault(index);
        click(dialog.findViewById(R.id.confirm_tv));
    }

    /** The intent the last action of FROM sent, checked to open CLS. */
    public static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The first fragment of class CLS added to MANAGER or to a child manager of one of its fragments. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Row I as the list lays it out on screen (1080 px wide), so clicks see its adapter position. */
    public static View shown(RecyclerView list, int i) {
        laidOut(list);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** VIEW measured and laid out as on a 1080 px wide screen, so its children (a list's rows and headers) exist. */
    public static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The fragment MainActivity shows in fl_content. */
    public static Fragment shown(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) return f;
        }
        return null;
    }

    /** True when view ID of ROW and every container between them are visible, so the row shows it. */
    public static boolean shows(View row, int id) {
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }
}
