/*
 * Holds Callback5, a callback taking five untyped arguments.
 */
package org.telegram.messenger;

public final class Utilities {
    public interface Callback5 {
        void run(Object first, Object second, Object third, Object fourth, Object fifth);
    }
}
