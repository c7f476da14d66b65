package com.ellavik.neiquan.company.chatim.utils;

import java.util.Comparator;

/**
 * Orders rows by their group letter, A to Z, with the "#" group last.
 */
public class PinyinComparator implements Comparator<AZItemEntity<?>> {

    @Override
    public int compare(AZItemEntity<?> o1, AZItemEntity<?> o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
