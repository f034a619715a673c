// Small stand-in for a type of the ads SDK the app carried: a named, versioned feature a remote service offers.
package unnamed;

public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
