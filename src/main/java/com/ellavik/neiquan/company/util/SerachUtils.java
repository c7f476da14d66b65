/*
 * Keeps a keyword history per name, with one shared instance per name that is loaded once from a
 * text file in the app's files directory. The in-memory list and the file change separately.
 * saveSearch only changes the list, while the file changes only when saveFile writes a list or
 * clear deletes it. A caller that wants the history to outlast the process must pass the list to
 * saveFile.
 */
package com.ellavik.neiquan.company.util;

import com.ellavik.neiquan.company.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//搜索历史，每个名字一份，存在应用目录的文件里，一行一条
public class SerachUtils {
    /**
     * Instances cached by name. Access goes through the synchronized getInstance, so each name's
     * file is read at most once per process.
     */
    private static final Map<String, SerachUtils> instances = new HashMap<>();
    private final File file;
    private final List<String> searchList = new ArrayList<>();

    private SerachUtils(String name) {
        file = new File(MyApplication.applicationContext.getFilesDir(), "search_" + name + ".txt");
        // A missing or unreadable file leaves the list empty instead of failing.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                searchList.add(line);
            }
        } catch (IOException e) {
            //还没有历史
        }
    }

    public static SerachUtils getInstance() {
        return getInstance("default");
    }

    public static synchronized SerachUtils getInstance(String name) {
        SerachUtils utils = instances.get(name);
        if (utils == null) {
            utils = new SerachUtils(name);
            instances.put(name, utils);
        }
        return utils;
    }

    /**
     * Returns the live list, so any change the caller makes also changes this history.
     */
    public List<String> getSearchList() {
        return searchList;
    }

    //最新的在最前
    public void saveSearch(String keyword) {
        // Adds to the front without removing an earlier copy, so a keyword searched twice appears
        // twice.
        searchList.add(0, keyword);
    }

    /**
     * Overwrites the whole file with the given list, which need not be this instance's list. Write
     * errors are printed and then dropped.
     */
    public void saveFile(List<String> list) {
        try (FileWriter writer = new FileWriter(file)) {
            for (String s : list) {
                // Newlines inside a keyword become spaces, so each entry stays on one line and
                // reads back as one item.
                writer.write(s.replace('\n', ' ') + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the list and removes the file, so a later load for this name also starts empty.
     */
    public void clear() {
        searchList.clear();
        file.delete();
    }
}
