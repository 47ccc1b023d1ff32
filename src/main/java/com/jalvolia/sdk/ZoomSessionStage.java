/*
 * Lists three session stages, from light-mode and expression detection to readiness to start a
 * session.
 */
package com.jalvolia.sdk;

enum ZoomSessionStage {
    DETECTING_LIGHT_MODE,
    DETECTING_FACE_EXPRESSION,
    READY_TO_START_ZOOM_SESSION
}
