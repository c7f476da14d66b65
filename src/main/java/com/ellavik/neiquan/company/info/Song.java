/*
 * Holds one audio file's title, file path and length in milliseconds, plus two flags, isvib and
 * selected. The flags are plain state that screens read and change through their getters and
 * setters.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** An audio file on the device: title, path and length in ms, with its shown and picked flags. */
public class Song implements Serializable {
    private String title;
    private String fileUrl;
    private int duration;
    /**
     * Starts true while selected starts false, so a newly made Song has isvib on and is not picked
     * until its setters change them.
     */
    private boolean isvib = true;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isIsvib() {
        return isvib;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsvib(boolean isvib) {
        this.isvib = isvib;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
