/*
 * Runs once per process, before any activity. It sets AppState.appFolder to the app name between
 * slashes, so PreviewActivity and AppState.getSavedImages can append it straight to the external
 * storage path. launchActivity only passes the intent on to startActivity.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brarovio.textonpictures.telugutextonphoto.util.AppState;

public class PaintBrushApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The saved-pictures screen is a launcher entry of its own, so the folder is known before
        // the editor sets it.
        AppState.appFolder = "/" + getString(R.string.app_name) + "/";
    }

    /** Starts intent from activity. The flag is kept for the callers; nothing here reads it. */
    public void launchActivity(Activity activity, Intent intent, boolean flag) {
        activity.startActivity(intent);
    }
}
