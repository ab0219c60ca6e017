// Stand-in for the ad network SDK's AdError: why no ad was loaded.
package com.facebook.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
