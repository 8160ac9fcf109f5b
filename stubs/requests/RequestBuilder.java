package requests;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest.Builder: no ad service reads a request here.
 */
public final class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
