/*
 * Advice screen that loads native ads and links one banner onward to AdviceTwoActivity. After the
 * ad setup and layout inflation, the banner is routed through this class's onClick. The back
 * button goes through onBackPressed, which delegates to AdManager.handleSplash.
 */
package com.pelsatia.livevideocallworld.OldDesign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;

import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdviceOneBinding;
import unnamed.BaseActivity;
import unnamed.BindingUtils;

public class AdviceOneActivity extends BaseActivity implements View.OnClickListener {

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
        AdviceOneBinding binding = BindingUtils.inflate(this, R.layout.activity_advice_one_new);
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);
        // Only imgBannerSix is registered, but onClick still checks the id, so taps from any other
        // view would be ignored.
        binding.imgBannerSix.setOnClickListener(this);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls onBackPressed rather than finish so the button matches the system back
                // key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBannerSix) {
            Intent intent = new Intent(AdviceOneActivity.this, AdviceTwoActivity.class);
            startActivity(intent);
        }
    }
}
