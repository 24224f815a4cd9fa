// Stand-in for the ad SDK, which no registry serves: a banner that shows a plain placeholder.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
    }

    /**
     * Sets fixed placeholder text at once; the SDK fetches an ad.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.YELLOW);
        setGravity(Gravity.CENTER);
        setPadding(0, 8, 0, 8);
    }

    public void destroy() {
        // The placeholder holds nothing to release.
    }
}
