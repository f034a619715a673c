// Small stand-in for a type of the ads SDK the app carried: an initializer whose loader loads against a context.
package unnamed;

import android.content.Context;

public class AdInitializer {
    public interface Loader {
        Object load(Context context);
    }

    private final Loader loader;

    public AdInitializer(Loader loader) {
        this.loader = loader;
    }

    public Loader getLoader() {
        return loader;
    }
}
