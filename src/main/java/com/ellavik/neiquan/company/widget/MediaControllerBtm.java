package com.ellavik.neiquan.company.widget;

import android.content.Context;

/**
 * The speed bar of MediaController for the full-screen video screen, where it sits at the bottom.
 */
public class MediaControllerBtm extends MediaController {

    public MediaControllerBtm(Context context, boolean useFastForward, boolean disableProgress) {
        super(context, useFastForward, disableProgress);
    }
}
