/*
 * Playback contract with four commands, each taking a position together with a list of strings.
 */
package com.ellavik.neiquan.company.service;

import java.util.ArrayList;

public interface IMusicService {

    void play(int position, ArrayList<String> list);

    void previous(int position, ArrayList<String> list);

    void next(int position, ArrayList<String> list);

    void pause(int position, ArrayList<String> list);
}
