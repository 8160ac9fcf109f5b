package adclient;

/**
 * Stand-in for the Google Mobile Ads SDK's MediaContent: wraps a native ad's media.
 */
public final class MediaContentHolder {
    public final Object content;

    public MediaContentHolder(Object content) {
        this.content = content;
    }
}
