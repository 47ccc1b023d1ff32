package com.jalvolia.sdk;

/**
 * The session screen: camera preview, get-ready dialog, face feedback, upload, retry and result.
 */
abstract class JalvoLiaSessionActivityImpl extends FragmentActivityCallback {
    enum PhoenixProcessingState {
        PRE_SESSION_STARTED,
        SESSION_STARTED,
        UPLOADING,
        COMPLETE
    }

    PhoenixProcessingState processingState;
}
