package helpers;

/**
 * Stand-in for the Google Mobile Ads SDK's debug-menu action, which the SDK hands in.
 */
public interface ActionRunner {
    void run();
}
