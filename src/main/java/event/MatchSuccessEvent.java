package event;

/**
 * Posted when a match has come about; the home tab restyles its match buttons from
 * UserManager's match flags.
 */
public class MatchSuccessEvent {
}
