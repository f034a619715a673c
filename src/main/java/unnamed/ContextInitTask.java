/*
 * Callable that asks the initializer's loader to load with the stored application context and
 * returns what the loader returns.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextInitTask implements Callable {
    public final Context appContext;
    public final AdInitializer initializer;

    @Override
    public final Object call() {
        return initializer.getLoader().load(appContext);
    }

    public ContextInitTask(AdInitializer initializer, Context appContext)
    {
        this.initializer = initializer;
        this.appContext = appContext;
    }
}
