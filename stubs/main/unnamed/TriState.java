// Small stand-in for a type of the ads SDK the app carried: a three-valued answer (only the two the code gives are here).
package unnamed;

public enum TriState {
    ENUM_FALSE,
    ENUM_TRUE
}
