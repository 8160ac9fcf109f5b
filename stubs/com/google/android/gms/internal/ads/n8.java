package com.google.android.gms.internal.ads;

/**
 * Stand-in for one of the Google Mobile Ads SDK's flags: d gates background loading and is off.
 */
public final class n8 {
    public static final n8 d = new n8(Boolean.FALSE);

    public Object value;

    public n8(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
