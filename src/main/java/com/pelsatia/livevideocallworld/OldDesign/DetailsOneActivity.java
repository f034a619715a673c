/*
 * Details screen whose two banners lead across to AdviceOneActivity and AdviceThreeActivity.
 * onCreate runs the ad setup and inflates the layout but loads only the template ad. It then sends
 * both banners to the onClick switch and the back button to onBackPressed, which defers to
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
import unnamed.DetailsOneBinding;

public class DetailsOneActivity extends BaseActivity implements View.OnClickListener {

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
        DetailsOneBinding binding = BindingUtils.inflate(this, R.layout.activity_details_one_new);
        // Only the template ad is requested; this screen makes no AdLoader.loadNativeAd call.
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        binding.imgBannerFour.setOnClickListener(this);
        binding.imgBannerEight.setOnClickListener(this);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the button and the back key behave the same.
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
        Intent intent;
        // Any id without a case falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.imgBannerFour:
                intent = new Intent(DetailsOneActivity.this, AdviceOneActivity.class);
                startActivity(intent);
                break;
            case R.id.imgBannerEight:
                intent = new Intent(DetailsOneActivity.this, AdviceThreeActivity.class);
                startActivity(intent);
                break;
        }
    }
}
