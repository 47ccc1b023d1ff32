package com.jalvolia.sdk;

import android.graphics.Typeface;

/**
 * The typefaces of the get-ready dialog: headers and subtexts, body text, and buttons.
 */
final class Typefaces {
  static Typeface subtext = Typeface.create("sans-serif-light", Typeface.NORMAL);
  static Typeface text = Typeface.create("sans-serif", Typeface.NORMAL);
  static Typeface button = Typeface.create("sans-serif-medium", Typeface.NORMAL);

  private Typefaces() {
  }
}
