/*
 * Writes one wav file: a 44-byte header sized from the total pcm length, then the bytes of every
 * segment copied in list order.
 */
package com.ellavik.neiquan.company.util.recoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

//把 16kHz、单声道、16位的 pcm 分段拼成一个 wav 文件
public class PcmToWav {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS = 16;

    //fileName 不带扩展名；成功后 wav 文件放在 FileUtils.getWavFiles() 最前
    public static boolean mergePCMFilesToWAVFile(List<String> pcmPaths, String fileName) {
        long dataLength = 0;
        for (String path : pcmPaths) {
            // Sizes are summed first because the header must state the data length before the
            // data. A missing segment counts as 0 here and then fails when opened, which returns
            // false.
            dataLength += new File(path).length();
        }
        File wav = new File(FileUtils.getWavFileAbsolutePath(fileName));
        try (OutputStream out = new FileOutputStream(wav)) {
            out.write(header(dataLength));
            byte[] buffer = new byte[4096];
            for (String path : pcmPaths) {
                try (InputStream in = new FileInputStream(path)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Reached only after every segment was copied; on failure the list is left unchanged.
        FileUtils.getWavFiles().add(0, wav);
        return true;
    }

    //44字节的 RIFF/WAVE 文件头
    private static byte[] header(long dataLength) {
        // 16000 samples x 1 channel x 2 bytes gives 32000 bytes per second; the block align
        // written at offset 32 is 2 bytes.
        long byteRate = SAMPLE_RATE * CHANNELS * BITS / 8;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: the data plus the other 36 header
        // bytes.
        putInt(h, 4, dataLength + 36);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        // Format 1 is uncompressed PCM; two-byte fields set only their low byte, and the high byte
        // stays 0.
        h[20] = 1;
        h[22] = CHANNELS;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = CHANNELS * BITS / 8;
        h[34] = BITS;
        put(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] h, int at, long v) {
        for (int i = 0; i < 4; i++) {
            // Writes little-endian, low byte first: 32000 becomes 00 7D 00 00.
            h[at + i] = (byte) (v >> (8 * i));
        }
    }
}
