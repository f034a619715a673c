/*
 * Lets the user choose between two options and then continue to the room list. Tapping the image
 * or label of either side sets gender (0 for the man controls, 1 for the woman controls) and swaps
 * the circle images, label colors and slider animation to match. Next marks the user as registered
 * and opens RoomActivityOne. Ads are requested once the layout is bound.
 */
package com.pelsatia.livevideocallworld.newVideoCode;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;

import unnamed.ActivityRegisterBinding;
import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BindingUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    public ActivityRegisterBinding binding;
    public AdConfig session;
    /**
     * Current choice: 0 for the man side, 1 for the woman side. It starts at 0, so the man side
     * counts as chosen until the user taps the other one.
     */
    public int gender = 0;

    /**
     * Each call inflates a new Animation object from the given resource id.
     */
    public Animation createSlideAnimation(int id) {
        return AnimationUtils.loadAnimation(getApplicationContext(), id);
    }

    @Override
    public void onClick(View view) {
        // img2 and txtWoMan always reapply the woman selection and replay slide_left, even when it
        // is already chosen. img1 and txtMan act only when the woman side was selected, so
        // slide_right plays only on a real change.
        switch (view.getId()) {
            case R.id.img2:
                gender = 1;
                binding.imgWomanCircle.setImageResource(R.drawable.res_circle_sel);
                binding.imgManCircle.setImageResource(R.drawable.res_circle);
                binding.genderSlider.startAnimation(createSlideAnimation(R.anim.slide_left));
                binding.txtMan.setTextColor(Color.parseColor("#89898A"));
                binding.txtWoMan.setTextColor(Color.parseColor("#FFFFFF"));
                return;
            case R.id.img1:
            case R.id.txtMan:
                if (gender != 0) {
                    gender = 0;
                    binding.txtWoMan.setTextColor(Color.parseColor("#89898A"));
                    binding.txtMan.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.genderSlider.startAnimation(createSlideAnimation(R.anim.slide_right));
                    binding.imgManCircle.setImageResource(R.drawable.res_circle_sel);
                    binding.imgWomanCircle.setImageResource(R.drawable.res_circle);
                    return;
                }
                return;
            case R.id.txtWoMan:
                gender = 1;
                binding.imgWomanCircle.setImageResource(R.drawable.res_circle_sel);
                binding.imgManCircle.setImageResource(R.drawable.res_circle);
                binding.genderSlider.startAnimation(createSlideAnimation(R.anim.slide_left));
                binding.txtMan.setTextColor(Color.parseColor("#89898A"));
                binding.txtWoMan.setTextColor(Color.parseColor("#FFFFFF"));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the ad loader and the listener setup below, because both
        // read its views.
        binding = BindingUtils.setContentView(RegisterActivity.this, R.layout.activity_register);
        AdManager.reportLoadFailure(this);
        AdManager.preloadAd(this);
        AdLoader.loadTemplateNativeAdHidingView(RegisterActivity.this, binding.nativeAdContainer, binding.adLayout);

        session = new AdConfig(this);
        binding.img1.setOnClickListener(this);
        binding.img2.setOnClickListener(this);
        binding.txtMan.setOnClickListener(this);
        binding.txtWoMan.setOnClickListener(this);
        // This registration is overwritten by the lambda set below, so taps on Next never reach
        // onClick.
        binding.btnNext.setOnClickListener(this);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.btnNext.setOnClickListener(view -> {
            session.setRegistered(true);
            // CLEAR_TOP closes activities above an existing RoomActivityOne. finish then drops
            // this screen, so Back does not return to registration.
            startActivity(new Intent(RegisterActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the app's current activity each time it comes back to the
        // foreground.
        AppController.getInstance().currentActivity = RegisterActivity.this;
    }


}
