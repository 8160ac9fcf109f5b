/*
 * Item-click listener that takes any row position and does nothing. onItemClick switches on index
 * with no cases, so every click returns at once. The private methods take the same click arguments
 * and have empty bodies.
 */
package app.ads.support;

import android.view.View;
import android.widget.AdapterView;

/**
 * No-op click body that takes the row position — reused across lists.
 */
public final class PositionClickListener implements AdapterView.OnItemClickListener {
    // Selects which list the listener serves; every branch is a no-op.
    public final int index;

    /**
     * Any index gives the same result, since no case can match.
     */
    public PositionClickListener(int index) {
        this.index = index;
    }

    private void ignoreFirstListClick(AdapterView adapterView, View view, int position, long id) {
    }

    private void ignoreSecondListClick(AdapterView adapterView, View view, int position, long id) {
    }

    private void ignoreThirdListClick(AdapterView adapterView, View view, int position, long id) {
    }

    private void ignoreFourthListClick(AdapterView adapterView, View view, int position, long id) {
    }

    private void ignoreFifthListClick(AdapterView adapterView, View view, int position, long id) {
    }

    private void ignoreSixthListClick(AdapterView adapterView, View view, int position, long id) {
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // With no cases, a click at any position in any list has no effect.
        switch (index) {
        }
    }
}
