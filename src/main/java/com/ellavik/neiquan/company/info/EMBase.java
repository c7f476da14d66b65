package com.ellavik.neiquan.company.info;

import com.hyphenate.chat.adapter.EMABase;

public class EMBase<T> {
    protected T emaObject;

    /**
     * compares the wrapped emaObject when it is an EMABase, otherwise falls back to the equals method of super
     */
    @Override
    public boolean equals(Object o) {
        if (emaObject != null && emaObject instanceof EMABase && o != null && o instanceof EMBase) {
            return emaObject.equals(((EMBase<T>) o).emaObject);
        }
        if (emaObject != null && emaObject instanceof EMABase && o != null && o instanceof EMABase) {
            return emaObject.equals(o);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (emaObject != null && emaObject instanceof EMABase) {
            return emaObject.hashCode();
        }
        return super.hashCode();
    }
}
