package unnamed;

/** NativeAdHelper on the way into the app (SkipTestingActivity): the same ad slot and continue button. */
public class SkipNativeAdHelper extends NativeAdHelper {
}
