package adutil;

/**
 * Stand-in for the Google Mobile Ads SDK's debug-logging switch: whether it is on, and whether
 * that has been read since it went out of date.
 */
public final class DebugLogging {
    public static final Object lock = new Object();
    public static boolean enabled;
    public static boolean resolved;
}
