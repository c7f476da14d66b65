/*
 * Describes one document file found on the device by its name and path, with a selected flag that
 * the picking screen can switch on and off; each setter stores its value as given.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** A document file found on the device, and whether it is picked. */
public class DocFileInfo implements Serializable {
    private String name;
    private String path;
    /**
     * Starts false, so a newly made entry is not picked until setSelected(true) is called.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
