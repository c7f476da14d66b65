package com.ellavik.neiquan.company.fragment;

/**
 * The course catalogue that ClassActivity hosts: NewClassFrigment's categories and course list,
 * with the top category that the host passes as the int argument "position" selected first.
 */
public class ClassFrigment extends NewClassFrigment {

    @Override
    protected void initView() {
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        super.initView();
    }
}
