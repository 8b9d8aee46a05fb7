/*
 * Stand-in for the IM service's message manager (the IM service cannot be had): this build holds
 * no conversations, so there are no unread messages to clear.
 */
package im;

public class ImMessageManager {

    private static final ImMessageManager sInstance = new ImMessageManager();

    public static ImMessageManager getInstance() {
        return sInstance;
    }

    /** Marks the conversation with uid read; with no IM service there is nothing to mark. */
    public void markAllMessagesAsRead(String uid, boolean notify) {
    }
}
