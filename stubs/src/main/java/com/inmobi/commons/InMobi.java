// Stand-in for the InMobi ad service: initialising keeps the app id that its ads are requested with.
package com.inmobi.commons;

import android.app.Activity;
import android.util.Log;

public final class InMobi {
    private static String appId;

    /**
     * Only stores the id, unlike InMobi, which starts its SDK.
     */
    public static void initialize(Activity activity, String id) {
        appId = id;
        Log.i("InMobi", "initialised with app id " + id);
    }

    /** Whether InMobi was initialised with a non-empty app id, without which no ad loads. */
    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}
