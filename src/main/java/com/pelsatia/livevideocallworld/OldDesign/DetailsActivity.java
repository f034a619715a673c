/*
 * Hub screen with a blinking view and three banners leading to InformationOneActivity,
 * DetailsOneActivity and DetailsTwoActivity. onCreate runs the ad setup, inflates the layout,
 * starts the blink animation and loads ads. It then routes every banner and the back arrow into a
 * single onClick switch on the view id. Back, from the arrow or the system key, goes to
 * AdManager.handleSplash.
 */
package com.pelsatia.livevideocallworld.OldDesign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;

import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.DetailsBinding;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {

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
        DetailsBinding binding = BindingUtils.inflate(this, R.layout.activity_details_new);

        Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        binding.blinkView.startAnimation(blinkAnimation);
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);
        binding.imgBannerFour.setOnClickListener(this);
        binding.imgBannerTwo.setOnClickListener(this);
        binding.imgBannerEight.setOnClickListener(this);
        binding.imgbackkk.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // One handler serves all four views: the switch picks the target by id, and the arrow
        // calls onBackPressed so it matches the system back key.
        switch (v.getId()) {
            // imgBannerFour leads into the Information branch rather than to another Details
            // screen.
            case R.id.imgBannerFour:
                intent = new Intent(DetailsActivity.this, InformationOneActivity.class);
                startActivity(intent);
                break;
            case R.id.imgBannerTwo:
                intent = new Intent(DetailsActivity.this, DetailsOneActivity.class);
                startActivity(intent);
                break;
            case R.id.imgBannerEight:
                intent = new Intent(DetailsActivity.this, DetailsTwoActivity.class);
                startActivity(intent);
                break;
            case R.id.imgbackkk:
                onBackPressed();
                break;
        }
    }
}
