// Small stand-in for a type of the ads SDK the app carried: the information on a mediation adapter.
package unnamed;

public class AdapterInfo {
}
