// Small stand-in for a type of the ads SDK the app carried: the client of the remote ad request service.
package unnamed;

public interface AdRequestClient {
    boolean isConnected();

    boolean isConnecting();

    void disconnect();
}
