/*
 * Wraps a list of ImageInfo entries that starts empty rather than null.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageBase implements Serializable{
    public List<ImageInfo> imgUrls = new ArrayList<>();
}
