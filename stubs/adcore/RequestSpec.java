package adcore;

import android.os.Bundle;

import requests.RequestBuilder;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest: the payload sent with a load.
 */
public final class RequestSpec {
    public final Bundle payload;

    public RequestSpec(RequestBuilder builder) {
        // The builder is ignored, so payload is always empty.
        this.payload = new Bundle();
    }
}
