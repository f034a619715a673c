// Stand-in for the Google Mobile Ads SDK's AdSize (named AdMobSize here): banner sizes in dp.
package unnamed;

import android.content.Context;

public class AdMobSize {
    public static final AdMobSize SMALL = new AdMobSize(320, 50);
    public static final AdMobSize LARGE = new AdMobSize(320, 100);

    public final int width;
    public final int height;

    public AdMobSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banner: the given width, about an eighth of it high (50..90 dp). */
    public static AdMobSize getAdaptiveSize(Context context, int width) {
        return new AdMobSize(width, Math.max(50, Math.min(90, width / 8)));
    }
}
