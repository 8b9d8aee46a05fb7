package ta;

/**
 * Posted when a post was deleted.
 */
public class DynamicDeleteEvent {

    private final String dynamicId;

    public DynamicDeleteEvent(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicId() {
        return dynamicId;
    }
}
