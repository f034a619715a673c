// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.Ad): any ad the SDK loads.
package com.facebook.ads;

public interface Ad {
}
