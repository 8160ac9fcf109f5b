package adclient;

import java.util.HashMap;

/**
 * Stand-in for the Google Mobile Ads SDK's flag store: flag values by key; a flag never set reads
 * false.
 */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final HashMap<String, Object> values = new HashMap<>();
    public final Reader reader = new Reader();

    public final class Reader {
        public Object read(String key) {
            return values.containsKey(key) ? values.get(key) : Boolean.FALSE;
        }
    }
}
