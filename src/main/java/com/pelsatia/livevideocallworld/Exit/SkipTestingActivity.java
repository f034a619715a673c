/*
 * Shows a native ad from SkipNativeAdHelper in the activity_skip_testing layout. When the helper
 * reports continue, it opens StartActivity and finishes this screen, so back from the start screen
 * doesn't come back here. On resume it records itself as the app's current activity.
 */
package com.pelsatia.livevideocallworld.Exit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.OldDesign.StartActivity;
import com.pelsatia.livevideocallworld.R;

import unnamed.BaseActivity;
import unnamed.SkipNativeAdHelper;

public class SkipTestingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_testing);
        LinearLayout nativeAdsLayout = findViewById(R.id.LL_NativeAds);
        SkipNativeAdHelper nativeAdHelper = new SkipNativeAdHelper();
        nativeAdsLayout.addView(nativeAdHelper.getView(this));
        nativeAdHelper.setListener(new SkipNativeAdHelper.Listener() {
            @Override
            public void onContinue() {
                Intent intent = new Intent(SkipTestingActivity.this, StartActivity.class);
                startActivity(intent);
                // Finishing after the start call takes this screen out of the back stack.
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
