/*
 * Static shortcuts that forward each call to the AndroidThread singleton. Callers get background,
 * delayed background and main-thread posting without holding the instance, and the first call
 * creates it.
 */
package com.dortanex.jumper;

public class SdkThread {

    /**
     * 运行于异步线程
     */
    public static void runBackGround(Runnable action) {
        AndroidThread.getInstance().post(action);
    }

    /**
     * 推迟时长后在异步线程延迟运行
     */
    public static void runBackGroundDelay(Runnable action, long delayMillis) {
        AndroidThread.getInstance().postDelayed(action, delayMillis);

    }

    /**
     * 运行在UI线程
     */
    public static void runUIThread(Runnable action) {
        AndroidThread.getInstance().postToUIThread(action);
    }

    /**
     * 推迟一定时间在UI线程运行
     */
    public static void runUIThread(Runnable action, long delayMillis) {
        AndroidThread.getInstance().postToUIThread(action, delayMillis);
    }
}
