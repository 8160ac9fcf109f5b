package requests;

import android.os.Bundle;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest.Builder: the request's extras.
 */
public final class RequestBuilder {
    public final Bundle extras = new Bundle();

    public RequestBuilder(int kind) {
        extras.putInt("request_kind", kind);
    }
}
