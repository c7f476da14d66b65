package com.ellavik.neiquan.company.base;

/** Base of the course-list fragment; it works as BaseFragment does. */
public abstract class BaseClassFragment extends BaseFragment {
}
