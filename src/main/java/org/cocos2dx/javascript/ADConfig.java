/*
 * Static settings read by the ad, store, screenshot and privacy helpers: ad unit IDs, the banner
 * flag used by getAdSize, store and policy URLs, phoneName for screenshot naming, and the payIDs
 * list. The fields are public and mutable, so a change takes effect the next time the field is
 * read.
 */
package org.cocos2dx.javascript;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ADConfig {
    public static String phoneName = "IcePrincessWorldLife"; // 项目名(保存截图等会用到)

    public static String ad_admob_bannerID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String ad_admob_interstitialID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String ad_admob_rewardVideoID = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    public static boolean ad_banner_shuping = false; // 判断横竖屏,控制广告大小

    public static String moreUrl = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"; // 更多游戏(自定义应用商店地址)
    public static String yinsiUrl = "http://www.developer.example/home/policy"; //隐私协议

    public static List<String> payIDs = new ArrayList<String>( Arrays.asList("all","yuanyeyouleyuan", "mofaxiaowu"));
}
