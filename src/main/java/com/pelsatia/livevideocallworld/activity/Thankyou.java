/*
 * Shows a closing screen with a native ad; its close button and the back key both end the app's
 * task through finishAffinity.
 */
package com.pelsatia.livevideocallworld.activity;

import android.os.Bundle;
import android.view.View;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;

import unnamed.AdLoader;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.ActivityThankyouBinding;

public class Thankyou extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThankyouBinding binding = BindingUtils.setContentView(this, R.layout.activity_thankyou);
        // Loads a native ad into binding.nativeTemplate and also passes binding.adLayout.
        AdLoader.loadTemplateNativeAdHidingView(this, binding.nativeTemplate, binding.adLayout);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Goes through onBackPressed so the close button and the back key share one exit.
                onBackPressed();

            }
        });

    }

    @Override
    public void onResume() {
        // Registered as the current activity before super.onResume runs.
        AppController.getInstance().currentActivity = Thankyou.this;
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it with the same affinity,
        // instead of returning to the previous screen.
        finishAffinity();
    }
}
