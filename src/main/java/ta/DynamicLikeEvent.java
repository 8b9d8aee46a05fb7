package ta;

/**
 * Posted when a post was liked or unliked: its new like count, and isLike 1 when liked.
 */
public class DynamicLikeEvent {

    private final String dynamicId;
    private final int likes;
    private final int isLike;

    public DynamicLikeEvent(String dynamicId, int likes, int isLike) {
        this.dynamicId = dynamicId;
        this.likes = likes;
        this.isLike = isLike;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public int getLikes() {
        return likes;
    }

    public int getIsLike() {
        return isLike;
    }
}
