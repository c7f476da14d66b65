// Stand-in for NewbieGuide's GuidePage: one page of a guide: the views it highlights and the layout
// shown over the dimmed screen.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> highlights = new ArrayList<>();
    public final List<HighlightOptions> highlightOptions = new ArrayList<>();
    public boolean everywhereCancelable = true;
    public int layoutResId;
    public int backgroundColor = 0xb2000000;
    public OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlights.add(view);
        highlightOptions.add(options);
        return this;
    }

    /** Whether a tap outside the highlights moves on to the next page (or closes the guide). */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        layoutResId = resId;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }
}
