// Small stand-in for a type of the ads SDK the app carried: the settings an ad object exposes.
package unnamed;

public class AdSettings {
}
