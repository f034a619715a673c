// Small stand-in for a type of the ads SDK the app carried: the Mobile Ads initialization: its start time, its executor, the status
// logged for each initialized component, the finished flag and the result task.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class MobileAdsInitializer {
    public static final class Status {
        public final boolean ready;
        public final String description;
        public final int latencyMillis;

        Status(boolean ready, String description, int latencyMillis) {
            this.ready = ready;
            this.description = description;
            this.latencyMillis = latencyMillis;
        }
    }

    public final Map<String, Status> statuses = new ConcurrentHashMap<>();
    public final SettableResultFuture<String> resultTask = new SettableResultFuture<>();
    private final long startTime = AdsCore.getClock().now();
    private final Executor executor;
    public boolean initialized;

    public MobileAdsInitializer(Executor executor) {
        this.executor = executor;
    }

    public static void setInitialized(MobileAdsInitializer owner, boolean initialized) {
        owner.initialized = initialized;
    }

    public static void logInitEvent(MobileAdsInitializer owner, String name, boolean ready, String description, int latencyMillis) {
        owner.statuses.put(name, new Status(ready, description, latencyMillis));
    }

    public static long getStartTime(MobileAdsInitializer owner) {
        return owner.startTime;
    }

    public static Executor getExecutor(MobileAdsInitializer owner) {
        return owner.executor;
    }

    public static SettableResultFuture<String> getResultTask(MobileAdsInitializer owner) {
        return owner.resultTask;
    }
}
