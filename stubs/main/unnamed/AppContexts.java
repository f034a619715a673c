// Small stand-in for a type of the ads SDK the app carried: the resolver of the application context.
package unnamed;

import android.content.Context;

public final class AppContexts {
    public static Context resolve(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
