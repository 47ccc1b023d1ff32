/*
 * Resolves string resource ids to text, preferring a replaceable override map over the
 * application's resources; initResources must run before any lookup that reaches resources.
 */
package com.jalvolia.sdk;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

final class LocalizedStrings {
  private static HashMap<Integer, String> overrides = null;
  private static Resources resources;

  static void initResources(Activity activity) {
    if (resources == null) {
      // Captured once from the application context; later calls keep the first value.
      resources = activity.getApplicationContext().getResources();
    }
  }

  @NonNull
  static String getString(@StringRes int id) {
    // Id 0 is never a valid resource, so it maps to an empty string without touching resources.
    if (id == 0) {
      return "";
    }
    String customizedString = null;
    if (overrides != null) {
      customizedString = overrides.get(id);
    }
    if (customizedString != null) {
      return customizedString;
    }
    return resources.getString(id);
  }

  static void setTextFromResource(TextView textView, @StringRes int resId) {
    if (textView == null) {
      return;
    }
    textView.setText(getString(resId));
  }

  static synchronized void setOverrides(Map<Integer, String> texts) {
    // Copies the map, so later edits to the caller's map have no effect, and each call replaces
    // all earlier overrides.
    overrides = new HashMap<>(texts);
  }
}
