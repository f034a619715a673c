// Stand-in for the Google Mobile Ads SDK's AdRequest as AdLoader names it (AdMobRequest): the
// test device ids a request carries.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdMobRequest {
    public final List<String> deviceIds;

    public AdMobRequest(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public static class Builder {
        public List<String> deviceIds = new ArrayList<>();

        public Builder addDeviceId(String id) {
            deviceIds.add(id);
            return this;
        }

        public AdMobRequest build() {
            return new AdMobRequest(deviceIds);
        }
    }
}
