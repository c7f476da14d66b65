package com.ellavik.neiquan.company.chatim.utils;

/**
 * One row of a letter-grouped list: the wrapped value and the letter of its group ("A".."Z" or "#").
 */
public class AZItemEntity<T> {
    private T value;
    private String sortLetters;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
