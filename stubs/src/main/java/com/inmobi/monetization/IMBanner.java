// Stand-in for the InMobi ad service's banner: a plain solid placeholder where the ad would show.
package com.inmobi.monetization;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class IMBanner extends View {
    public static final int INMOBI_AD_UNIT_320X50 = 15;

    public IMBanner(Activity activity, String placementId, int adUnit) {
        super(activity);
        setBackgroundColor(Color.rgb(250, 190, 30));
    }

    public void setRefreshInterval(int seconds) {
        Log.i("InMobi", "banner refreshes every " + seconds + " s");
    }

    /**
     * Only logs, unlike InMobi, which requests and shows an ad.
     */
    public void loadBanner() {
        Log.i("InMobi", "banner loaded (placeholder)");
    }
}
