package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's banner AdView: an empty view of the banner's height.
 */
public final class AdView extends View {
    public boolean loaded;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setMinimumHeight((int) (size.height * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Only sets the flag; nothing is fetched or shown, and no listener is told.
     */
    public void loadAd() {
        loaded = true;
    }
}
