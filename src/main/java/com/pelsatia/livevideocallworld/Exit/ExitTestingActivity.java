/*
 * Shows the activity_skip_testing layout with a native ad view from NativeAdHelper, and closes the
 * app when the helper reports continue or when back is pressed; both paths call finishAffinity,
 * which finishes this activity and those below it in the task with the same affinity.
 */
package com.pelsatia.livevideocallworld.Exit;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;

import unnamed.BaseActivity;
import unnamed.NativeAdHelper;

public class ExitTestingActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_testing);
        LinearLayout nativeAdsLayout = findViewById(R.id.LL_NativeAds);
        NativeAdHelper nativeAdHelper = new NativeAdHelper();
        nativeAdsLayout.addView(nativeAdHelper.getView(this));
        nativeAdHelper.setListener(new NativeAdHelper.Listener() {
            @Override
            public void onContinue() {
                finishAffinity();

            }
        });
    }
    @Override
    public void onResume() {
        // Registers this screen as the current activity in the AppController singleton before the
        // superclass resume runs.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
