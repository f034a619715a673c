// Small stand-in for a type of the ads SDK the app carried: the holder of an initialization listener.
package unnamed;

public class ListenerHolder {
}
