/*
 * Shows the saved images in a horizontal list along with a banner ad. onCreate starts the ad load,
 * then builds the list from AppState.getSavedImages(), showing an empty-state text instead when
 * there are none. Tapping an image opens ViewImageActivity with that image's string. If the first
 * banner fails, its error callback fills the ad container with an f_2 view set up from the
 * banner_id string.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.brarovio.textonpictures.telugutextonphoto.View.MyTextView_Bold;
import com.brarovio.textonpictures.telugutextonphoto.a.ImageAdapter;
import com.brarovio.textonpictures.telugutextonphoto.c.ImageClickListener;
import com.brarovio.textonpictures.telugutextonphoto.util.AppState;

public class ViewSavedTextArt extends Activity implements View.OnClickListener {

    RecyclerView recyclerView;
    MyTextView_Bold previewText;
    ImageView backButton;
    TextView emptyText;
    AdView adView;

    /**
     * Only the back arrow is registered with this handler, and tapping it closes the screen.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.back) {
            finish();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_saved_art);

        // Built from the fb_banner_id string at the 50-height banner size; it is added to the
        // container only in onAdLoaded, so nothing shows until a load succeeds.
        adView = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.adContainer);

// Add the ad view to your activity layout
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                //failed to load FAN Ad
                f_2 fallbackBanner = new f_2(ViewSavedTextArt.this);
                fallbackBanner.setAdUnitId(getString(R.string.banner_id));
                try {
                    if (adContainer != null) {

                        // Clears the container before inserting the fallback so only one ad view
                        // sits in it; an exception here is swallowed and the request below still
                        // runs.
                        adContainer.removeAllViews();
                        adContainer.addView(fallbackBanner);

                    }
                } catch (Exception ignored) {
                }
                // The fallback gets its size and its d_2 request only after it has been placed in
                // the container.
                d_2 adRequest = new d_2.a_2().a();
                fallbackBanner.setAdSize(e_2.g);
                fallbackBanner.a(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (adContainer != null) {
                    // adView joins the container only on success, which leaves the container free
                    // for the fallback when loading fails.
                    adContainer.addView(adView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

// Request an ad
        adView.loadAd();


        recyclerView = (RecyclerView) findViewById(R.id.rv_RecyclerView);
        previewText = findViewById(R.id.preview);
        backButton = findViewById(R.id.back);
        emptyText = findViewById(R.id.tv_text);
        // The preview label in this shared layout is not used on this screen.
        previewText.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);

        backButton.setOnClickListener(this);
        // Visibility is decided once here from the list size at creation; getSavedImages() is read
        // again for the adapter, so both come from the same source.
        if (AppState.getSavedImages().size() > 0) {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        ImageAdapter imageAdapter = new ImageAdapter(this, AppState.getSavedImages());
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnImageClickListener(new ImageClickListener() {

            @Override
            public void onImageClick(View view, String currentImage, int position) {
                // The clicked item's string travels under the key "Image", which ViewImageActivity
                // must read with that same key.
                startActivity(new Intent(getApplicationContext(), ViewImageActivity.class).putExtra("Image", currentImage));
            }


        });


    }

    @Override
    protected void onDestroy() {
        // Releases the banner and its listener, which holds this screen.
        adView.destroy();
        super.onDestroy();
    }
}
