// Small stand-in for a type of the ads SDK the app carried: a factory of the SDK's components.
package unnamed;

public class ComponentFactory {
}
