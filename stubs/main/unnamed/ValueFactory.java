// Small stand-in for a type of the ads SDK the app carried: a factory making a new value on each get() (injection).
package unnamed;

public interface ValueFactory {
    Object get();
}
