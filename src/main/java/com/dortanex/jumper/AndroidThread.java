/*
 * Singleton helper that runs tasks either on a cached thread pool or on the main thread, through a
 * Handler bound to the main Looper. Delayed background work uses both: the main-thread Handler
 * waits out the delay and then hands the task to the pool. A null task is dropped silently by the
 * background methods, while the UI methods pass the task to the Handler unchecked.
 */
package com.dortanex.jumper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 此类为线程辅助类，具备与UI线程交互、异步线程运行、延时后在异步线程开始执行等基础功能。
 */
public class AndroidThread {
    private static AndroidThread instance;
    //cachePool 可控性 数量受内存的影响
    private ExecutorService cachePool;
    //与主线程交互的Handler。
    private Handler handler;

    /**
     * 隐藏构造函数，实现单例模式。
     */
    private AndroidThread() {
        //newCachedThreadPool线程池的数量不是固定的，而是根据当前任务的数量来判断，如有空闲线程则使 用空
        //闲线程执行任务(复用线程)，如果没有空闲线程则新建线程执行任务，而且在一定的时间内如果线
        //程池中的线程一直都没有执行任务，则进行回收停止该线程(自动销毁超过等待时长的线程)。
        cachePool = Executors.newCachedThreadPool();
        // Bound to the main Looper rather than the calling thread's, so UI posts land on the main
        // thread whichever thread built the instance.
        handler = new Handler(Looper.getMainLooper());
    }

    //实现单例
    public static AndroidThread getInstance() {
        if (instance == null) {
            instance = new AndroidThread();
        }
        return instance;
    }

    //执行异步任务
    public void post(Runnable task) {
        if (task != null) {
            cachePool.execute(task);
        }
    }

    //延时执行异步任务
    public void postDelayed(final Runnable task, long delay) {
        if (task != null) {
            // Only the wait happens on the main thread; this wrapper just forwards the task to the
            // pool, so the task itself never runs on the UI thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cachePool.execute(task);
                }
            }, delay);
        }
    }

    //延时执行UI交互
    public void postToUIThread(Runnable task, long millis) {
        handler.postDelayed(task, millis);
    }

    //立刻执行UI交互
    public void postToUIThread(Runnable task) {
        handler.post(task);
    }

}
