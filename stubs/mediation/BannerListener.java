package mediation;

/**
 * Stand-in for the Google Mobile Ads SDK's MediationBannerListener.
 */
public interface BannerListener {
}
