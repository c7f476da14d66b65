// Stand-in for the EaseUI entry point of older ease-im-kit versions (3.9.2 names it EaseIM): hands on to EaseIM.
package com.hyphenate.easeui;

import com.hyphenate.easeui.provider.EaseSettingsProvider;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return EaseIM.getInstance().getSettingsProvider();
    }
}
