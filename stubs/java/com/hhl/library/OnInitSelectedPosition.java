// Stand-in for FlowTagLayout's OnInitSelectedPosition (com.hhl.library): lets a tag adapter say
// which tags start selected.
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
