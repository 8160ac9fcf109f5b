package app.ads.support;

import android.widget.TextView;

/**
 * ViewHolder caching the four text views of a row.
 */
public final class CallLogViewHolder {
    /**
     * Filled once per inflated row and stored as the row's tag, so recycled rows skip the id
     * lookups.
     */
    public TextView numberView;
    public TextView typeView;
    public TextView timeView;
    public TextView dateView;
}
