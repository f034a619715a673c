// Small stand-in for a type of the ads SDK the app carried: the handle of a call (a media session), matched by identity.
package unnamed;

public class CallHandle {
}
