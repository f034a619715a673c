// Small stand-in for a type of the ads SDK the app carried: the video budget: the heap this process may use, in megabytes.
package unnamed;

public final class BudgetTracker {
    public static int currentBudget() {
        return (int) (Runtime.getRuntime().maxMemory() >> 20);
    }
}
