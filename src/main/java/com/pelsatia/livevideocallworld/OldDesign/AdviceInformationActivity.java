/*
 * Screen that shows native ads and offers a button into RoomActivity. onCreate runs the common ad
 * setup, inflates the layout, then wires its buttons and loads ads into the binding's views. Its
 * two on-screen close paths call finish directly, while the system back key goes through
 * AdManager.handleSplash.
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
import unnamed.AdviceInformationBinding;
import unnamed.BaseActivity;
import unnamed.BindingUtils;

public class AdviceInformationActivity extends BaseActivity implements View.OnClickListener {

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
        AdviceInformationBinding binding = BindingUtils.inflate(this, R.layout.activity_advice_information_new);
        binding.roomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RoomActivity without finishing this screen.
                startActivity(new Intent(AdviceInformationActivity.this, RoomActivity.class));
            }
        });
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);
        // The close button uses this class's onClick, which finishes no matter which view was
        // tapped.
        binding.closeButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the system back key, this button skips handleSplash and closes the screen
                // at once.
                finish();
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
        finish();
    }
}
