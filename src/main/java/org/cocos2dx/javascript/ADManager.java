/*
 * Static entry points for ads, analytics, store links, screenshots, in-app reviews and purchases.
 * Most of them log and then post work to the UI thread through the stored activity. setActivity
 * must be called first: it stores the activity, creates the messaging, banner, interstitial,
 * reward-video and pay helpers in static fields, and starts loadPay. initSDK must follow it, since
 * it sets up MobileAds and starts the banner, interstitial and reward-video loads on those
 * helpers. Those two are instance methods while the rest are static, so all shared state lives in
 * the static fields.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import e.b.a.b.f.i;
import e.b.a.c.a.a.b_2;
import e.b.a.c.a.a.c_2;
import e.b.a.c.a.a.d_2;

import java.io.FileNotFoundException;
import java.util.Locale;

public class ADManager {
    /**
     * Set only by setActivity. Most static methods here use it or a helper created alongside it,
     * so they need setActivity to have run.
     */
    private static Activity _activity = null;
    public static MessagingManager _msg = null;
    public static ADBannerView _banner = null;
    public static ADInterstialView _interstitial = null;
    public static ADRewardVideoView _rewardvideo = null;
    public static PayManager _pay = null;

    public static void addAdmobInterstitial() {
        // addAdmob then loads only if no interstitial is currently held.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _interstitial.addAdmob();
            }
        });
    }

    //ADD_FIREBASE_INFO
    public static void addFirebaseInfo(String info) {
        Log.i("java_", "addFirebaseInfo---" + info);
        // Logs an event named by info, with a long parameter of the same name set to 1. For
        // example, info "win" logs event win with character=character and win=1.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(_activity);
        Bundle bundle = new Bundle();
        bundle.putString("character", "character");
        bundle.putLong(info,1);
        mFirebaseAnalytics.logEvent(info, bundle);
    }

    //ADD_FIREBASE_LEVEL
    public static void addFirebaseLevel(int level) {
        Log.i("java_", "addFirebaseLevel---" + level);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(_activity);
        Bundle bundle = new Bundle();
        bundle.putString("character", "character");
        // Every level reports under the same event name level_up; only the long level parameter
        // differs.
        bundle.putLong("level", level);
        mFirebaseAnalytics.logEvent("level_up",bundle);
    }

    public static void addRewardVideo() {
    }

    public static void closeNative()
    {

    }

    //GETL_BANNER_HEIGHT
    public static int getBannerHeight() {
        // Builds a fresh AdSize through getAdSize instead of reading the shown view. The result
        // follows the current screen width and needs only the activity, not a loaded banner.
        int height = ADBannerView.getAdSize().b(_activity);
        Log.i("java_", "getBannerHeight---" + height);
        return height;
    }

    //GETC_COUNTRY
    public static String getCountry() {
        String country = Locale.getDefault().getCountry();
        Log.i("java_", "getCountry---" + country);
        return country;
    }


    //GETL_LANGUAGE
    public static String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        Log.i("java_", "getLanguage---" + language);
        return language;
    }

    //GETC_SD_PICTURES
    static String _pic_url;
    public static String getSDPictures() {
        // With phoneName IcePrincessWorldLife, the path ends in /IcePrincessWorldLife.png under
        // the app's external files directory.
        _pic_url = _activity.getExternalFilesDir(null) + "/" + ADConfig.phoneName + ".png";
        Log.i("java_", "getSDPictures---" + _pic_url);
        return _pic_url;
    }

    //HIDE_BANNER
    public static void hideBanner() {
        Log.i("java_", "hideBanner");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _banner.setVisible(false);
            }
        });
    }

    //HUIFU_NEIGOU
    public static void huiFuNeiGou() {
        Log.i("java_", "huiFuNeiGou");

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread, which is where the pay helper is called throughout this
                // class.
                _pay.queryPurchaseHistory();
            }
        });
    }

    //INIT_FIREBASE
    private void initFirebase() {
        // Private; called only from initSDK, after the ad loads have started.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(_activity);
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "game_client");
        mFirebaseAnalytics.logEvent("select_content", bundle);
    }

    //INIT_SDK
    public void initSDK(){
        // The MobileAds calls run before the three loads, and the loads use the helpers that
        // setActivity created.
        MobileAds.b(_activity, null);
        MobileAds.c(
                MobileAds.a()
                        .f()
                        .c(1)
                        .b("G")
                        .a()
        );

        // 加载横幅广告
        _banner.loaderAdView();

        // 刷新全屏广告
        _interstitial.loaderAdmob();

        // 刷新激励视频
        _rewardvideo.loaderAdmob();

        //添加火焰埋点
        initFirebase();
    }

    //ON_COMMON
    public static void onCommon() {
        Log.i("java_", "onCommon");
        try{
            // A market URI restricted to the Play Store package. If that app is missing,
            // startActivity throws ActivityNotFoundException, which is only logged.
            Uri uri = Uri.parse("market://details?id="+ _activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            intent.setPackage("com.android.vending");
            _activity.startActivity(intent);
        }catch (ActivityNotFoundException anf){
            Log.i("common", "store no found!");
        }

    }

    //ON_MORE
    public static void onMore() {
        try{
            //自定义GooglePlay的更多游戏URL
            Uri uri = Uri.parse(ADConfig.moreUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // Pinning the package sends moreUrl to the Play Store app instead of a browser; if
            // that app is absent, the exception is caught and logged.
            intent.setPackage("com.android.vending");
            _activity.startActivity(intent);
        }catch (ActivityNotFoundException anf){
            Log.i("common", "store no found!");
        }

    }

    //ON_OPEN_OTHER
    public static void onOpenOther(String url) {
        Log.i("java_", "onOpenOther---" + url);
        try{

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // Any URL is forced to the Play Store package, so a link that app cannot handle ends
            // in the caught exception.
            intent.setPackage("com.android.vending");
            _activity.startActivity(intent);
        }catch (ActivityNotFoundException anf){
            Log.i("common", "store no found!");
        }

    }

    //ON_YINSI_ZHENGCE
    public static void onYinSiZhengCe() {
        Log.i("java_", "onYinSiZhengCe");

        // Unlike the store links above, this runs on the UI thread, sets no package so any handler
        // for the URL may open it, and catches no exception.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setData(Uri.parse(ADConfig.yinsiUrl));
                intent.setAction(Intent.ACTION_VIEW);
                _activity.startActivity(intent); //启动浏览器
            }
        });

    }

    //SAVE_INTO_SD
    public static void savePrintScreen(String str) {
        Log.i("java_", "savePrintScreen---" + str);

        try {
            // insertImage copies the image file at path str into the gallery and returns the new
            // content URI string, or null. Both a missing file and a null result return before the
            // dialog.
            _pic_url = MediaStore.Images.Media.insertImage(_activity.getContentResolver(), str, ADConfig.phoneName, "save");
        } catch (FileNotFoundException fileNotFoundException) {
            return;
        }
        if (_pic_url == null) {
            return;
        }

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The confirmation dialog is shown only after a successful insert.
                new AlertDialog.Builder(_activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setTitle("Success！")
                        .setMessage("The picture has been saved to your Photo Album!")
                        .setPositiveButton("Yes", null).show();
            }
        });
    }

    //SEND_EMAIL_PRINT_SCREEN
    public static void sendEmailPrintScreen(final String imagePath) {
        // Shares plain text only: subject E-mail and a Play Store link built from this app's
        // package name, e.g. details?id= followed by the package.
        String packName = _activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_SUBJECT, "E-mail");
        intent.putExtra(Intent.EXTRA_TEXT, "Here is the free app for you!" + "https://play.google.com/store/apps/details?id=" + packName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        _activity.startActivity(Intent.createChooser(intent, "E-mail"));
    }

    //SHOW_ADMOB_INTERSTIAL
    public static void showAdmobInterstitial() {
        Log.i("java_", "showAdmobInterstitial");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _interstitial.showAdmob();
            }
        });
    }

    //SHOW_BANNER
    public static void showBanner() {
        Log.i("java_", "showBanner");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _banner.setVisible(true);
            }
        });
    }

    //SHOW_COMMON
    public static void showCommon() {
        Log.i("java_", "showCommon");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The positive button calls onCommon to open this app's store page; the negative
                // button only dismisses the dialog.
                new AlertDialog.Builder(_activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setTitle("Rate this APP")
                        .setMessage("Please rate our app if you like it !")
                        .setPositiveButton("Rate it now", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onCommon();
                            }
                        }).setNegativeButton("No now", null).show();
            }
        });
    }

    //SHOW_NATIVE
    public static void showNative() {

    }

    //SHOW_NEIGOU
    public static void showNeiGou(final String goodid) {
        Log.i("java_", "showNeiGou---" + goodid);

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // goodid is passed unchanged to the pay helper on the UI thread.
                _pay.launchPay(goodid);
            }
        });

    }

    //OPEN_OPEN
    public static void showOpen() {

    }

    //OPEN_OPEN_BACK
    public static void showOpenBack() {

    }

    //showReview
    public static void showReview(){
        Log.i("java_", "showReview");
        // Two chained asynchronous steps. The task from reviewManager.b() gets a listener; when
        // task.m() is true, that listener passes task.j() and the activity to reviewManager.a and
        // attaches a second listener to the result. Otherwise it only logs.
        c_2 reviewManager = d_2.a(_activity);
        i<b_2> request = reviewManager.b();
        request.b(task -> {
            if (task.m()) {
                Log.i("show_review", "show Review Success");
                b_2 reviewInfo = task.j();
                // We can get the ReviewInfo object
                i<Void> ret = reviewManager.a(_activity, reviewInfo);
                ret.b(task2 -> {
                    // The flow has finished.
                    Log.i("show_review", "show Review submit Success");
                });
            } else {
                // There was some problem, log or handle the error code.
                Log.i("show_review", "show Review Fail");
            }
        });
    }

    //SHOW_REWARDEVIDEO
    public static void showRewardVideo() {
        Log.i("java_", "showRewardVideo");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reward-video helper's showRewardVideo runs on the UI thread, like the other
                // show calls.
                _rewardvideo.showRewardVideo();
            }
        });
    }

    // 设置activtiy
    public void setActivity(Activity activity){
        // The activity is stored first, because each helper below receives it and loadPay runs
        // immediately.
        _activity = activity;

        // Each call replaces all five helpers with new instances, so state held by earlier ones is
        // no longer referenced from here.
        _msg = new MessagingManager();
        _msg.setActivity(_activity);

        _banner = new ADBannerView();
        _banner.setActivity(_activity);

        _interstitial = new ADInterstialView();
        _interstitial.setActivity(_activity);

        _rewardvideo = new ADRewardVideoView();
        _rewardvideo.setActivity(_activity);

        _pay = new PayManager();
        _pay.setActivity(_activity);
        // The purchase setup starts here, not in initSDK, so it begins as soon as the activity is
        // set.
        _pay.loadPay();
    }
}
