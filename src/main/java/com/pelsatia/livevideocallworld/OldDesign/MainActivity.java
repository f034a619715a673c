/*
 * Top-level menu that leads to the Advice, AdviceInformation, Information and Details screens and,
 * through two separate call buttons, to Chatroom. onCreate runs the ad setup, inflates the layout
 * and loads template and native ads. It then registers all seven tappable views with this class's
 * onClick, which picks the target screen by view id. Unlike the other screens, back here simply
 * finishes instead of calling AdManager.handleSplash.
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
import unnamed.MainBinding;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        // Closes the screen directly; the imgbackk case in onClick does the same.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AdConfig(this);
        AdManager.reportLoadFailure(this);
        AdManager.preloadAd(this);
        MainBinding binding = BindingUtils.inflate(this, R.layout.activity_main_new);
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);
        binding.imgBannerOne.setOnClickListener(this);
        binding.imgBannerTwo.setOnClickListener(this);
        binding.imgBannerThree.setOnClickListener(this);
        binding.imgBannerFour.setOnClickListener(this);
        binding.imgbackk.setOnClickListener(this);
        binding.call.setOnClickListener(this);
        binding.call1.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The order of cases does not matter; call and call1 build the same Chatroom intent, so
        // either button leads to the same screen.
        switch (v.getId()) {
            case R.id.imgBannerOne:
                intent = new Intent(MainActivity.this, AdviceActivity.class);
                startActivity(intent);
                break;
            case R.id.imgBannerThree:
                intent = new Intent(MainActivity.this, InformationActivity.class);
                startActivity(intent);
                break;
            case R.id.imgBannerFour:
                intent = new Intent(MainActivity.this, DetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.imgBannerTwo:
                intent = new Intent(MainActivity.this, AdviceInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.call:
                intent = new Intent(MainActivity.this, Chatroom.class);
                startActivity(intent);
                break;
            case R.id.call1:
                intent = new Intent(MainActivity.this, Chatroom.class);
                startActivity(intent);
                break;
            // Finishes directly rather than through onBackPressed, with the same result as the
            // system back key on this screen.
            case R.id.imgbackk:
                finish();
                break;

        }
    }
}
