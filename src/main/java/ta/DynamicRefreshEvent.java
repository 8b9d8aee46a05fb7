package ta;

/**
 * Posted when a user's post list changed, so that lists of it reload.
 */
public class DynamicRefreshEvent {
}
