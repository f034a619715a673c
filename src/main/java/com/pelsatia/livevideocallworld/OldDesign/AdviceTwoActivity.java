/*
 * Advice screen whose room button opens RoomActivity and whose back button and system back key
 * both go to AdManager.handleSplash. onCreate runs the ad setup first, inflates the layout and
 * wires both buttons. It then loads ads into the binding's template, placeholder and container
 * views.
 */
package com.pelsatia.livevideocallworld.OldDesign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.LiveVideoCall.RoomActivity;
import com.pelsatia.livevideocallworld.R;

import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdviceTwoBinding;
import unnamed.BaseActivity;
import unnamed.BindingUtils;

public class AdviceTwoActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen is up to handleSplash.
        AdManager.handleSplash(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AdConfig(this);
        AdManager.reportLoadFailure(this);
        AdManager.preloadAd(this);
        AdviceTwoBinding binding = BindingUtils.inflate(this, R.layout.activity_advice_two_new);
        binding.roomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts RoomActivity without finishing this screen.
                startActivity(new Intent(AdviceTwoActivity.this, RoomActivity.class));
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The ad loads come after the listeners but need only the views from the inflated binding.
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
