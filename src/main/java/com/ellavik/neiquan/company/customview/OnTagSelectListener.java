package com.ellavik.neiquan.company.customview;

import java.util.List;

/**
 * Told the positions of the selected tags of a FlowTagLayout after each tap, in tag order.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
