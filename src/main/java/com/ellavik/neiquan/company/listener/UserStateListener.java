/*
 * Callback receiving a single string state value from its caller.
 */
package com.ellavik.neiquan.company.listener;

public interface UserStateListener {
    //fr：输出判断依据，0小组作业页面1培训项目页面
    void userState(String fr);
}
