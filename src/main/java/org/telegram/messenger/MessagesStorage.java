/*
 * Holds TopicKey, an immutable key wrapping one dialog id.
 */
package org.telegram.messenger;

public final class MessagesStorage {
    public static class TopicKey {
        public final long dialogId;

        public TopicKey(long dialogId) {
            this.dialogId = dialogId;
        }
    }
}
