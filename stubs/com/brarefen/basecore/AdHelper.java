// Stand-in for the ad SDK helper, which can't be had here: it registers nothing and shows no ads.
package com.brarefen.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class AdHelper {
    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showAd(Activity activity, AdPosition position) {
    }
}
