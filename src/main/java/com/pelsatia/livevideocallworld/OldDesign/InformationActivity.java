/*
 * Information screen with a single banner that opens InformationOneActivity. onCreate runs the ad
 * setup, inflates the layout and loads template and native ads. It then registers the banner with
 * this class's onClick and the back button with onBackPressed, which goes to
 * AdManager.handleSplash.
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
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.InformationBinding;

public class InformationActivity extends BaseActivity implements View.OnClickListener {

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
        InformationBinding binding = BindingUtils.inflate(this, R.layout.activity_information_new);
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);
        binding.imgBannerSix.setOnClickListener(this);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same path as the system back key, so super.onBackPressed is never
                // reached.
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
        // Checks the id even though imgBannerSix is the only registered view, so any other view
        // given this listener does nothing.
        if (v.getId() == R.id.imgBannerSix) {
            Intent intent = new Intent(InformationActivity.this, InformationOneActivity.class);
            startActivity(intent);
        }
    }
}
