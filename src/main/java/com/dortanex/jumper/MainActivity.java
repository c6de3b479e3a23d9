/*
 * Cordova host activity that loads the app's launch page and then requests an interstitial ad,
 * showing it as soon as it finishes loading. onCreate drives the sequence, and showAdmobI sets up
 * the Mobile Ads SDK, builds the interstitial, starts an asynchronous load and attaches a listener
 * whose callbacks log each ad event.
 */
package com.dortanex.jumper;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {
    private InterstitialAd mInterstitialAd;
    private String ADMOB_TAG = "admob";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // enable Cordova apps to be started in the background
        Bundle extras = getIntent().getExtras();
        // The task is sent to the back only when the launching intent carries cdvStartInBackground
        // set to true; missing extras or a false flag leave it in front.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }
        loadUrl(launchUrl);
        // 显示广告 之前 初始化广告
        showAdmobI();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示Admob的 插屏广告
     */
    public void showAdmobI() {
        // Any exception thrown during SDK setup is caught and only printed, so an ad failure does
        // not stop onCreate from finishing.
        try {
            //获取AdMob SDK对象  配置AdMod应用 key
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            //获取AdMob插屏广告交易对象
            this.mInterstitialAd = new InterstitialAd(this);
            //ID每个客户端唯一，告诉Admob自己 将要接收的广告类型 插屏广告
            this.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            //Builder() 用于构造AdRequest构建器的类  build() 建立组合加载广告的 ad 请求对象
            //发送广告请求 等待admob服务端进行响应广告  和直接加载广告的区别一换回调响应 另一个为立刻加载
            this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            //广告行为状态类
            this.mInterstitialAd.setAdListener(new AdListener() {
                //广告申请加载失败
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    //errorCode = 广告加载失败的错误代码
                    Log.d(ADMOB_TAG, "onAdFailedToLoad: " + errorCode);
                }

                //广告完成加载
                @Override
                public void onAdLoaded() {
                    //com.google.android.gms.ads.AdView 为旗帜广告类  .show 显示插屏广告
                    mInterstitialAd.show();
                    // The interstitial was shown on the line above, directly from this callback,
                    // so it appears as soon as loading succeeds with no further trigger from the
                    // app.
                    Log.d(ADMOB_TAG, "onAdLoaded");
                }

                //广告界面被打开时调用
                @Override
                public void onAdOpened() {
                    // This callback, onAdLeftApplication and onAdClosed only log; closing the ad
                    // does not request another, so each showAdmobI call shows at most one
                    // interstitial.
                    Log.d(ADMOB_TAG, "onAdOpened");
                }

                //广告离开应用时调用 如当应用未安装时 点击广告跳转到google play 界面
                @Override
                public void onAdLeftApplication() {
                    Log.d(ADMOB_TAG, "onAdLeftApplication");
                }

                //当用户点击完广告关闭屏幕时回调调用
                @Override
                public void onAdClosed() {
                    Log.d(ADMOB_TAG, "onAdClosed");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
