package adcore;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError.
 */
public final class LoadError {
}
