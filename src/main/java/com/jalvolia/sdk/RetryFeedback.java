package com.jalvolia.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The tips the retry screen lists, one line each: why the last attempt did not pass. With none,
 * the retry screen goes straight to the ready screen.
 */
final class RetryFeedback {
    private static final List<String> entries = new ArrayList<>();

    private RetryFeedback() {
    }

    static List<String> getEntries() {
        return entries;
    }
}
