// Small stand-in for a type of the ads SDK the app carried: the result of a connection to a remote service.
package unnamed;

public class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
