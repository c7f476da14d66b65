/*
 * Records 16 kHz mono 16-bit audio from the microphone. The call order is createDefaultAudio, then
 * startRecord, optionally pauseRecord and startRecord again, then stopRecord. Each start opens a
 * new numbered pcm segment and a thread that writes to it while status stays STATUS_START; status
 * is volatile because the caller's thread flips it to end that loop. Pause and stop wait for the
 * writer to finish, so stopRecord merges closed segments, in recording order, into one wav.
 */
package com.ellavik.neiquan.company.util.recoder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//录音：每次开始（含暂停后继续）写一段 pcm，停止时合成 wav
public class AudioRecorder {
    private static final int SAMPLE_RATE = 16000;
    private static AudioRecorder audioRecorder;
    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    private final List<String> pcmFiles = new ArrayList<>();
    private volatile Status status = Status.STATUS_NO_READY;
    private Thread thread;

    public enum Status {
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE, STATUS_STOP
    }

    public static AudioRecorder getInstance() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder();
        }
        return audioRecorder;
    }

    public Status getStatus() {
        return status;
    }

    //准备一次新的录音，fileName 为合成后 wav 的文件名（不带扩展名）
    public void createDefaultAudio(String fileName) {
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        this.fileName = fileName;
        pcmFiles.clear();
        status = Status.STATUS_READY;
    }

    public void startRecord(final RecordStreamListener listener) {
        if (status == Status.STATUS_NO_READY || audioRecord == null) {
            throw new IllegalStateException("录音尚未初始化");
        }
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        audioRecord.startRecording();
        status = Status.STATUS_START;
        // Segment numbers count up from 0: the first start writes fileName_0, and a start after
        // one pause writes fileName_1.
        final String pcm = FileUtils.getPcmFileAbsolutePath(fileName + "_" + pcmFiles.size());
        pcmFiles.add(pcm);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeData(pcm, listener);
            }
        });
        thread.start();
    }

    private void writeData(String pcm, RecordStreamListener listener) {
        byte[] buffer = new byte[bufferSize];
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            while (status == Status.STATUS_START) {
                // The read blocks until data arrives; after a pause or stop, audioRecord.stop()
                // lets it return and the loop then sees the new status. Negative error codes are
                // skipped.
                int n = audioRecord.read(buffer, 0, bufferSize);
                if (n > 0) {
                    out.write(buffer, 0, n);
                    if (listener != null) {
                        // buffer is reused for the next read, so a listener must copy any data it
                        // keeps; the end argument is n, the byte count.
                        listener.recordOfByte(buffer, 0, n, db(buffer, n));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //音量分贝
    private static int db(byte[] data, int length) {
        double sum = 0;
        int count = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            // Rebuilds each little-endian 16-bit sample; s * s is computed as an int and is at
            // most 32768 squared, which fits. Samples all at 1000 give a mean square of 1,000,000
            // and 60 dB.
            short s = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += s * s;
        }
        // Silence returns 0 instead of taking log10 of zero.
        return count == 0 || sum == 0 ? 0 : (int) (10 * Math.log10(sum / count));
    }

    public void pauseRecord() {
        if (status != Status.STATUS_START) {
            return;
        }
        // status changes before stop(), so the writer loop ends once its pending read returns;
        // waitThread then waits for the segment file to close.
        status = Status.STATUS_PAUSE;
        audioRecord.stop();
        waitThread();
    }

    //停止并合成 wav（可在录音回调里调用）
    public void stopRecord(Context context) {
        if (status == Status.STATUS_NO_READY || audioRecord == null) {
            return;
        }
        boolean started = status == Status.STATUS_START;
        status = Status.STATUS_STOP;
        // After a pause the recorder is already stopped, so stop() is called only while recording.
        if (started) {
            audioRecord.stop();
        }
        waitThread();
        if (!pcmFiles.isEmpty()) {
            PcmToWav.mergePCMFilesToWAVFile(new ArrayList<>(pcmFiles), fileName);
        }
        audioRecord.release();
        // Cleared so that startRecord throws until createDefaultAudio prepares a new session.
        audioRecord = null;
        status = Status.STATUS_NO_READY;
    }

    private void waitThread() {
        // Skipped on the writer thread itself, as when stopRecord runs inside a listener callback,
        // because a thread joining itself never returns.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
