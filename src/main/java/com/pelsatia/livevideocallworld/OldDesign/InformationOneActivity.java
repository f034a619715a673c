/*
 * Information screen that leads into the live room: its room button starts RoomActivity, and its
 * back button and the system back key both call AdManager.handleSplash. onCreate runs the ad
 * setup, inflates the layout and loads template and native ads before wiring the two buttons.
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
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.InformationOneBinding;

public class InformationOneActivity extends BaseActivity {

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
        InformationOneBinding binding = BindingUtils.inflate(this, R.layout.activity_information_one_new);
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls onBackPressed so the override, not finish, decides what back does.
                onBackPressed();
            }
        });

        binding.roomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts RoomActivity with no extras and without finishing this screen.
                startActivity(new Intent(InformationOneActivity.this, RoomActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        // Records this screen as AppController's currentActivity on each resume.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
