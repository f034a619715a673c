// Small stand-in for a type of the ads SDK the app carried: the sender of ad requests to the remote ad request service.
package unnamed;

public class RequestSender {
}
