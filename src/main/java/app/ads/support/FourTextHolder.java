/*
 * A holder with fields only and no logic; the code that builds a message row fills the four views
 * and reads them back.
 */
package app.ads.support;

import android.widget.TextView;

/**
 * ViewHolder caching the four text views of a message row.
 */
public final class FourTextHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView dateView;
}
