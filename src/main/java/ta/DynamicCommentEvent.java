/*
 * Carries a post's id and its new comment count from whoever changed the count to any list that
 * shows the post.
 */
package ta;

/**
 * Posted when a post's comment count changed.
 */
public class DynamicCommentEvent {

    private final String dynamicId;
    private final int comments;

    public DynamicCommentEvent(String dynamicId, int comments) {
        this.dynamicId = dynamicId;
        this.comments = comments;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public int getComments() {
        return comments;
    }
}
