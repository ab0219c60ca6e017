// Stand-in for the ad network SDK's banner view. The ad service isn't part of this app, so no ad
// can be had: loadAd reports onError on the main thread, unless destroy came first.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Ignores the placement id and size, which the SDK's banner view uses to choose the ad and to size
 * itself.
 */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdView.this, new AdError("No ad service available"));
                }
            }
        });
    }

    // Drops the listener, so a destroyed banner reports nothing more.
    public void destroy() {
        listener = null;
    }
}
