package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for AndroidX appcompat's AppCompatTextView: a plain TextView.
 */
public class AppCompatTextView extends TextView {
    /**
     * A plain TextView, without the tinting and compat text handling that AppCompatTextView
     * applies.
     */
    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
