/*
 * Stand-in for the AdMob ads SDK: no ad network; the banner is a placeholder, interstitials are logged.
 */
package com.priberio.cameratranslate.utils.admode;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdmodManager {

    private static final String TAG = "AdmodManager";

    public static void init(Context context) {
    }

    public static void loadAdmodBanner(Activity activity, FrameLayout frameBanner) {
        TextView banner = new TextView(activity);
        banner.setText("Ad banner");
        banner.setPadding(0, 40, 0, 40);
        banner.setBackgroundColor(0xFFFFE082);
        frameBanner.addView(banner);
    }

    public static void loadInterialAds() {
        Log.d(TAG, "interstitial ad requested");
    }
}
