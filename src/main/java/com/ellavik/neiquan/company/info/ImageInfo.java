package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** One image of an image list reply. */
public class ImageInfo implements Serializable {
}
