package com.ellavik.neiquan.company.util.recoder;

//录音数据回调：data[begin, end) 为本次读到的数据，db 为音量分贝
public interface RecordStreamListener {

    void recordOfByte(byte[] data, int begin, int end, int db);
}
