package app.ads.support;

import adcontrol.AdController;
import initialization.AdapterState;
import initialization.InitStatus;

import java.util.Map;
import java.util.Set;

/**
 * Reloads the {@link AdController}'s ads once the reported adapter states arrive.
 */
public final class AdSettingsHandler {
    public final AdController controller;

    public AdSettingsHandler(AdController controller) {
        this.controller = controller;
    }

    /** Walks the reported adapter states, then reloads both ads. */
    public final void applyAdMap(InitStatus adMap) {
        Map map = adMap.statusMap();
        for (String str : (Set<String>) map.keySet()) {
            AdapterState adapterState = (AdapterState) map.get(str);
        }
        // Both reloads run whatever states were reported, including an empty map.
        controller.loadInterstitialAd();
        controller.loadRewardedAd();
    }
}
