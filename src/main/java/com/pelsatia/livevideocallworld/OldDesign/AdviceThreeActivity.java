/*
 * Advice screen with no onward links: it runs the ad setup, inflates its layout, wires the back
 * button and fills the binding's ad views. Both the back button and the system back key end up in
 * AdManager.handleSplash rather than the default back handling.
 */
package com.pelsatia.livevideocallworld.OldDesign;

import android.os.Bundle;
import android.view.View;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;

import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdviceThreeBinding;
import unnamed.BaseActivity;
import unnamed.BindingUtils;

public class AdviceThreeActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        AdManager.handleSplash(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AdConfig(this);
        AdManager.reportLoadFailure(this);
        AdManager.preloadAd(this);
        AdviceThreeBinding binding = BindingUtils.inflate(this, R.layout.activity_advice_three_new);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the on-screen button and the back key share one
                // path.
                onBackPressed();
            }
        });
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
