/*
 * A holder with fields only and no logic; the row code fills both views and reads them back.
 */
package app.ads.support;

import android.widget.TextView;

/**
 * ViewHolder caching the two text views of an option row.
 */
public final class TwoTextHolder {
    public TextView titleView;
    public TextView subtitleView;
}
