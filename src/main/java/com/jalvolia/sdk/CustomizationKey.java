/*
 * Names five customization switches as bare constants with no fields or behavior.
 */
package com.jalvolia.sdk;

enum CustomizationKey {
  YOUR_ZOOM_IMAGE_OVERRIDE,
  CLICKABLE_READY_SCREEN_SUBTEXT,
  DEV_MODE_TAG,
  UNCONSTRAINED_GUIDANCE_STRING_LENGTHS,
  STANDALONE_IDSCAN_WATERMARK_CUSTOMIZATION
}
