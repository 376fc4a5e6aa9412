/*
 * Holds an optional replacement for the raw resource "manifest" and serves it through wrapped
 * Resources. use reads the manifest currently served, overwrites the given keys and stores the
 * result as JSON. wrap returns a Resources whose openRawResource hands out those bytes for the
 * manifest id while json is non-null. Because json is static, every wrapped Resources sees the
 * replacement until it is set back to null.
 */
package com.billing.sdkplus;

import android.content.res.Resources;

import com.billing.sdkplus.config.StreamReader;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/** Lets a test replace res/raw/manifest with its own JSON; null keeps the shipped one. */
public final class TestManifest {
    public static String json;

    private TestManifest() {
    }

    /** The shipped manifest with the given key/value pairs replaced. */
    public static void use(String... keyValues) throws Exception {
        // Cleared first so the read below gets the shipped manifest, not an earlier replacement
        // served by the already wrapped application resources.
        json = null;
        Resources res = RuntimeEnvironment.getApplication().getResources();
        InputStream in = res.openRawResource(res.getIdentifier("manifest", "raw", "com.billing.sdkplus"));
        JSONObject manifest = new JSONObject(new StreamReader().readStream(in));
        // Pairs are read two at a time, and an odd count throws ArrayIndexOutOfBoundsException on
        // the last key. Values go in as strings, e.g. use("sdk_id", "37") stores the string "37".
        for (int i = 0; i < keyValues.length; i += 2) {
            manifest.put(keyValues[i], keyValues[i + 1]);
        }
        json = manifest.toString();
    }

    static Resources wrap(Resources base) {
        Resources wrapped = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                if (json != null && id == getIdentifier("manifest", "raw", "com.billing.sdkplus")) {
                    return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
                }
                return super.openRawResource(id);
            }
        };
        try {
            // The public constructor takes the system class loader; drawables must load in Robolectric's.
            Field loader = Resources.class.getDeclaredField("mClassLoader");
            loader.setAccessible(true);
            loader.set(wrapped, Resources.class.getClassLoader());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return wrapped;
    }
}
