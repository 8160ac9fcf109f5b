package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adclient.MediaContentHolder;

/**
 * Stand-in for the Google Mobile Ads SDK's MediaView: holds the media content it is given.
 */
public final class MediaView extends FrameLayout {
    public MediaContentHolder mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContentHolder mediaContent) {
        // Stored only; nothing is drawn.
        this.mediaContent = mediaContent;
    }
}
