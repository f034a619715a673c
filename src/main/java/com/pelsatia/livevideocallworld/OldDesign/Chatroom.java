/*
 * Entry screen for the live room: three separate buttons all start RoomActivity the same way, and
 * the back button reuses the system back path through AdManager.handleSplash. onCreate runs the ad
 * setup, inflates the layout and loads ads into the binding's views before wiring listeners. Every
 * button gets its own anonymous listener instead of a shared onClick.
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
import unnamed.ChatroomBinding;

public class Chatroom extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AdConfig(this);
        AdManager.reportLoadFailure(this);
        AdManager.preloadAd(this);
        ChatroomBinding binding = BindingUtils.inflate(this, R.layout.activity_chatroom_new);
        AdLoader.loadTemplateNativeAdHidingView(this, binding.templateView, binding.placeholderView);
        AdLoader.loadNativeAd(this, binding.nativeAdContainer);
        // joinRoomButton, enterRoomButton and openRoomButton are interchangeable: each starts
        // RoomActivity with an identical Intent carrying no extras.
        binding.joinRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Chatroom.this,RoomActivity.class));
            }
        });
        binding.enterRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Chatroom.this,RoomActivity.class));
            }
        });
        binding.openRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Chatroom.this,RoomActivity.class));
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Also reached from backButton; super.onBackPressed is not called.
        AdManager.handleSplash(this);
    }

    @Override
    public void onResume() {
        // Records this screen as AppController's currentActivity each time it resumes.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
