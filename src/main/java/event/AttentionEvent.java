package event;

/**
 * Posted after the follow state of a user changed; isAttention 1 means followed.
 */
public class AttentionEvent {

    private final String toUid;
    private final int isAttention;

    public AttentionEvent(String toUid, int isAttention) {
        this.toUid = toUid;
        this.isAttention = isAttention;
    }

    public String getToUid() {
        return toUid;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
