/*
 * Details screen linking its two banners to AdviceOneActivity and AdviceTwoActivity. onCreate runs
 * the ad setup, inflates the layout and loads both the template and native ads. It then registers
 * the banners with this class's onClick, while the back button goes through onBackPressed to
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
import unnamed.DetailsTwoBinding;

public class DetailsTwoActivity extends BaseActivity implements View.OnClickListener {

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
        DetailsTwoBinding binding = BindingUtils.inflate(this, R.layout.activity_details_two_new);
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);
        // Both banners share one listener, this activity, so a new banner must be registered here
        // and given a case in onClick.
        binding.imgBannerFour.setOnClickListener(this);
        binding.imgBannerTwo.setOnClickListener(this);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the system back key by calling onBackPressed instead of finish.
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
        // Ids other than the two banners match no case and do nothing.
        switch (v.getId()) {
            case R.id.imgBannerFour:
                intent = new Intent(DetailsTwoActivity.this, AdviceOneActivity.class);
                startActivity(intent);
                break;
            case R.id.imgBannerTwo:
                intent = new Intent(DetailsTwoActivity.this, AdviceTwoActivity.class);
                startActivity(intent);
                break;
        }
    }
}
