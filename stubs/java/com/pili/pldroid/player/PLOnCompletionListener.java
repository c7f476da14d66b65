// Stand-in for PLDroidPlayer (Qiniu pili, not served): player callback.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
