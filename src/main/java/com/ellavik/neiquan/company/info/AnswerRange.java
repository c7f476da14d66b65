package com.ellavik.neiquan.company.info;

/** Character range of one answer blank in a question text: start inclusive, end exclusive. */
public class AnswerRange {
    public int start;
    public int end;

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
