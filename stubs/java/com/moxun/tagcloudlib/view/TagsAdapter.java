// Stand-in for tagcloudlib's TagsAdapter: the base of an adapter that supplies a tag cloud's tag views.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagsAdapter {
    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    /** Weight of the tag at position; a higher one draws it more prominently. */
    public abstract int getPopularity(int position);

    public abstract void onThemeColorChanged(View view, int themeColor);
}
