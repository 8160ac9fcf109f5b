package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for AndroidX appcompat's AppCompatButton: a plain Button.
 */
public class AppCompatButton extends Button {
    /**
     * A plain Button, without the background and text tinting that AppCompatButton applies.
     */
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
