/*
 * Copies a map's values into a new ArrayList in the map's iteration order.
 */
package com.ellavik.neiquan.company.util;

import java.util.ArrayList;
import java.util.Map;

public class CollectionsUtil {

    //取出map中的值
    public static <K, V> ArrayList<V> covertMapToArrayList(Map<K, V> map) {
        return new ArrayList<>(map.values());
    }
}
