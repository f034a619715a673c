// Stand-in for the Google Mobile Ads SDK's AdRequest as the rewarded loader takes it
// (AdRequestParams).
package unnamed;

public class AdRequestParams {
    public static class Builder {
        public AdRequestParams build() {
            return new AdRequestParams();
        }
    }
}
