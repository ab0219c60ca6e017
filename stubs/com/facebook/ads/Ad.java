// Stand-in for the ad network SDK's Ad: whatever an AdListener hears about.
package com.facebook.ads;

public interface Ad {
}
