/*
 * Runs the 60-second countdown shown on a verification-code button. startCodePlay attaches a
 * TextView and starts a single-thread scheduler that ticks once a second. Each tick lowers the
 * shared second counter and posts message 1, or posts message 2 once the counter reaches 0. The
 * Handler applies these to the TextView: message 1 shows the remaining seconds and blocks clicks,
 * and message 2 stops the scheduler and re-enables the button.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CodeUtil {
    public static ScheduledExecutorService scheduledExecutorService;//实例化定时器Service
    private TextView code;
    /**
     * getInstance creates this lazily and returns the same object on every later call.
     */
    private static CodeUtil codeUtil;//创建本类实例化对象（单例模式，防止开启多个定时器，或在同一时间调用两个不同定时器）
    /**
     * Remaining seconds, shared across the instance. It is lowered by ScrollTask and reset to 60
     * by stopCodePlay and by message 2.
     */
    public static int second=60;
    private Context context;


    private CodeUtil(){

    }

    public static CodeUtil getInstance(){
        if (codeUtil==null){
            codeUtil=new CodeUtil();
        }
        return  codeUtil;

    }

    /**
     * text and context are both used directly below, so both must be non-null. The text turns to
     * the countdown colour straight away.
     */
    public void startCodePlay(TextView text, Context context){
        if(text!=null) {
            code = text;
        }
        this.context=context;
        text.setTextColor(context.getResources().getColor(R.color.newviewcolor));
        // Shuts down any earlier scheduler first, so only one countdown ticks at a time even if
        // this is called again mid-count.
        if (scheduledExecutorService!=null){
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService= Executors.newSingleThreadScheduledExecutor();
        //启动定时任务
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(),1,1, TimeUnit.SECONDS);

    }

    /**
     * Relies on startCodePlay having set code and context. It puts back the original label and
     * colour and resets the counter.
     */
    public void stopCodePlay(){
        if (scheduledExecutorService!=null){
            scheduledExecutorService.shutdown();
            code.setText("获取验证码");
            code.setTextColor(context.getResources().getColor(R.color.newblue));
            second=60;
        }
    }

    private class ScrollTask implements Runnable{

        @Override
        public void run() {
            synchronized (this){

                // Starting from 60, ticks 1 to 60 show 59 down to 0. Tick 61 finds second at 0 and
                // sends message 2 to end the countdown.
                if(second>0){
                    second--;
                    myhandler.sendEmptyMessage(1);
                }else{
                    myhandler.sendEmptyMessage(2);
                }
            }
        }
    }

    /**
     * A Handler built without a Looper binds to the thread that first creates this instance.
     * getInstance must therefore first run on the UI thread for these TextView updates to be
     * allowed.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if(code!=null){
                        code.setText(second+"秒后重发");
                        code.setClickable(false);
                    }
                    break;
                case 2:
                    if(code!=null){
                        // stopCodePlay writes its own label and colour first. The label is then
                        // replaced here with the retry text and clicks are re-enabled.
                        stopCodePlay();
                        code.setText("重新获取");
                        code.setClickable(true);
                        second=60;
                    }
                    break;
            }
        }
    };


}
