package com.jalvolia.sdk;

/**
 * A width and a height in dp.
 */
final class JalvoLiaSize {
  final int width;
  final int height;

  JalvoLiaSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
