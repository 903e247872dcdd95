/*
 * Immutable pair of a message and an int value; the constructor rejects a null message by calling
 * getClass on it.
 */
package com.obnerix.android.classes;

public final class Timer {
    private final String message;
    private final int value;

    public Timer(String message, int value) {
        message.getClass();
        this.message = message;
        this.value = value;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getValue() {
        return this.value;
    }
}
