package initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's AdapterStatus: one mediation adapter's state.
 */
public final class AdapterState {
}
