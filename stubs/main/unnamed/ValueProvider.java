// Small stand-in for a type of the ads SDK the app carried: a provider of values (injection).
package unnamed;

public interface ValueProvider<T> {
    T get();
}
