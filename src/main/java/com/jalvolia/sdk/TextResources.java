/*
 * Looks up UI strings, first in an override map keyed by string resource id, then in the
 * application Resources cached by initResources. setText pushes the result of that lookup into a
 * TextView.
 */
package com.jalvolia.sdk;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

final class TextResources {
    private static Resources resources;
    private static HashMap<Integer, String> textOverrides = null;

    static void initResources(Activity activity) {
        if (resources == null) {
            resources = activity.getApplicationContext().getResources();
        }
    }

    static String getString(@StringRes int resourceId) {
        // An id of 0 yields null without any lookup, and setText then passes that null on.
        if (resourceId == 0) {
            return null;
        }

        String override = null;
        if (textOverrides != null) {
            override = textOverrides.get(resourceId);
        }

        return override != null
                ? override
                : resources.getString(resourceId);
    }

    static void setText(TextView view, @StringRes int resourceId) {
        view.setText(getString(resourceId));
    }

    static synchronized void setTextOverrides(Map<Integer, String> textOverrides) {
        // The map is copied, so later changes to the caller's map do not apply.
        TextResources.textOverrides = new HashMap<>(textOverrides);
    }
}
