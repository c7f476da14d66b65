package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** An image on the device, and whether it is picked. */
public class ImgInfo implements Serializable {
    public String imagePath;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
