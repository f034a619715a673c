// Small stand-in for a type of the ads SDK the app carried: the handle of an ad's video controller.
package unnamed;

public class VideoControllerHandle {
}
