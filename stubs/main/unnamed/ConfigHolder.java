// Small stand-in for a type of the ads SDK the app carried: the holder of an initialization configuration.
package unnamed;

public class ConfigHolder {
}
