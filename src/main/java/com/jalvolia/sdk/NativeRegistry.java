package com.jalvolia.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

final class NativeRegistry {
    /** The id under which a native method of PhoenixInterface is bound. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NativeBinding {
        long id();
    }

    private NativeRegistry() {
    }
}
