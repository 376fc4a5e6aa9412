/*
 * Application whose Resources are wrapped once, lazily, by TestManifest.wrap, so manifest reads
 * through the application context see the JSON a test supplies.
 */
package com.billing.sdkplus;

import android.app.Application;
import android.content.res.Resources;

/** The test Application (robolectric.properties): serves the manifest a test supplies. */
public class TestApp extends Application {
    private Resources resources;

    @Override
    public Resources getResources() {
        if (resources == null) {
            resources = TestManifest.wrap(super.getResources());
        }
        return resources;
    }
}
