package com.ellavik.neiquan.company.fragment;

/**
 * 最新 tab of the topic square: the topic list of HotTopicFragment, shown in its own page.
 */
public class NewestTopicFragment extends HotTopicFragment {
}
