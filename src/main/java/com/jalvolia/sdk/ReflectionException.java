package com.jalvolia.sdk;

/**
 * Helper Exception class for Reflection.
 */
final class ReflectionException extends Exception {

    /**
     * Helper Constructor to specify a message.
     * @param message The message.
     */
    ReflectionException(String message) {
        super(message);
    }

    /**
     * Helper Constructor to specify a Cause.
     * @param cause The Throwable Cause for this exception.
     */
    ReflectionException(Throwable cause) {
        // A null cause throws NullPointerException here. The message is the cause's own message,
        // which may be null.
        super(cause.getMessage(), cause);
    }

    /**
     * Helper Constructor to specify a message and a Cause.
     * @param message The message.
     * @param cause The Throwable Cause for this exception.
     */
    ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Helper function to determine if the cause of this Exception was an IllegalAccessException.
     * @return True if the cause of this exception is an IllegalAccessException, false otherwise.
     */
    final boolean isIllegalAccessCause() {
        // Returns false when there is no cause, since instanceof on null is false.
        return getCause() instanceof IllegalAccessException;
    }

}
