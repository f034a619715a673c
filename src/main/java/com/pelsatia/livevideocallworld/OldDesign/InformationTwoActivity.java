/*
 * Bare information screen: after the ad setup it inflates its layout and loads only the template
 * ad, wiring no buttons. Back presses go to AdManager.handleSplash instead of the default back
 * handling.
 */
package com.pelsatia.livevideocallworld.OldDesign;

import android.os.Bundle;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;

import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.InformationTwoBinding;

public class InformationTwoActivity extends BaseActivity {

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
        // The binding is used only to hand its template and placeholder views to AdLoader.
        InformationTwoBinding binding = BindingUtils.inflate(this, R.layout.activity_information_two_new);
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
