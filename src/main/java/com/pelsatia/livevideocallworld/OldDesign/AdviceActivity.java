/*
 * Menu screen that shows native ads and a blinking view, and sends three banner taps to the
 * numbered advice screens. onCreate first runs the ad setup calls, then inflates the layout
 * through BindingUtils and hands the binding's ad views to AdLoader, so those loads have to follow
 * the inflate. The back arrow and the system back key both go through AdManager.handleSplash
 * instead of the default back behavior.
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
import unnamed.AdviceBinding;
import unnamed.BaseActivity;
import unnamed.BindingUtils;

public class AdviceActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so whether the screen closes depends on
        // handleSplash.
        AdManager.handleSplash(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AdConfig(this);
        AdManager.reportLoadFailure(this);
        AdManager.preloadAd(this);
        AdviceBinding binding = BindingUtils.inflate(this, R.layout.activity_advice_new);
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);


        Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        binding.blinkView.startAnimation(blinkAnimation);
        binding.imgBannerFive.setOnClickListener(this);
        binding.imgBannerSix.setOnClickListener(this);
        binding.imgBannerEight.setOnClickListener(this);
        binding.imgbackkk.setOnClickListener(this);


    }

    @Override
    public void onResume() {
        // Records this screen as AppController's currentActivity each time it resumes.
        AppController.getInstance().currentActivity = this;
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgBannerFive:
                intent = new Intent(AdviceActivity.this, AdviceOneActivity.class);
                startActivity(intent);
                break;
            case R.id.imgBannerSix:
                intent = new Intent(AdviceActivity.this, AdviceTwoActivity.class);
                startActivity(intent);
                break;
            case R.id.imgBannerEight:
                intent = new Intent(AdviceActivity.this, AdviceThreeActivity.class);
                startActivity(intent);
                break;
            case R.id.imgbackkk:
                // Goes through onBackPressed so the arrow behaves exactly like the system back
                // key.
                onBackPressed();
                break;

        }
    }
}
