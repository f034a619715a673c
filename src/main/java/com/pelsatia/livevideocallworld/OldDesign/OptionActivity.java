/*
 * Shows a menu screen with up to four option buttons, each of which starts a different screen,
 * alongside native and banner ad slots. onCreate reads an app mode string from an AdConfig, uses
 * it to choose which buttons are visible, and then wires each button to mark itself as selected
 * and start its target activity. Each button's selected look is built from four views: a
 * background image, an overlay, a text background and a text colour. Every click handler rewrites
 * all four buttons, so only one appears selected. onResume clears the selection again, so
 * returning to this screen shows every button unselected.
 */
package com.pelsatia.livevideocallworld.OldDesign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.LiveVideoCall.RoomActivity;
import com.pelsatia.livevideocallworld.OldDesign.FakeCall.ActivityMain2;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.newVideoCode.RegisterActivity;
import com.pelsatia.livevideocallworld.newVideoCode.RoomActivityOne;

import unnamed.ActivityOptionNewBinding;
import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BindingUtils;

public class OptionActivity extends BaseActivity {

    /**
     * View binding for activity_option_new. It is null until onCreate inflates it, and the click
     * handlers and onResume all depend on that having happened first, which the activity lifecycle
     * guarantees for onResume.
     */
    public ActivityOptionNewBinding binding;
    /**
     * Created once per activity instance. The app mode is read from it in onCreate, and the
     * registration state is read from it each time the chat button is tapped.
     */
    public AdConfig session;
    /**
     * Display width in pixels, captured once in onCreate and used only to work out the options
     * container's minimum height.
     */
    public int screenWidth;

    @Override
    public void onBackPressed() {
        AdManager.handleSplash(OptionActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be built before the mode checks below, and before the chat handler can run, since
        // both read from it.
        session = new AdConfig(OptionActivity.this);
        AdManager.reportLoadFailure(OptionActivity.this);

        AdManager.preloadAd(OptionActivity.this);

        // Read from the window manager's default display rather than from a laid-out view, so the
        // value is available before setContentView has run.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();


        // Inflates the layout and sets it as the content view. This must come before the ad
        // loaders and every binding access below, because they reference its container and button
        // views.
        binding = BindingUtils.setContentView(this, R.layout.activity_option_new);
        AdLoader.loadTemplateNativeAd(OptionActivity.this, binding.nativeAdContainer);
        AdLoader.loadAdaptiveBanner(OptionActivity.this, binding.bannerAdContainer);

        // The mode is compared with equals in each branch below, so getAppMode must not return
        // null or onCreate throws before any button is wired.
        Log.e("TAG", session.getAppMode());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The configured mode decides which options are offered
        if (session.getAppMode().equals("3")) {
            // Mode "3" shows room, fake call and main, and hides chat. The container's minimum
            // height becomes 62% of the width: a 1080 px wide screen gives 1080*62/100 = 66960/100
            // = 669 px after integer division. Multiplying before dividing keeps that precision.
            binding.roomOptionButton.setVisibility(View.VISIBLE);
            binding.fakeCallOptionButton.setVisibility(View.VISIBLE);
            binding.chatOptionButton.setVisibility(View.GONE);
            binding.mainOptionButton.setVisibility(View.VISIBLE);
            binding.optionsContainer.setMinimumHeight(screenWidth * 62 / 100);
        } else if (session.getAppMode().equals("2")) {
            // Mode "2" reaches exactly the same state as mode "3"; only the order of the
            // statements differs.
            binding.roomOptionButton.setVisibility(View.VISIBLE);
            binding.fakeCallOptionButton.setVisibility(View.VISIBLE);
            binding.optionsContainer.setMinimumHeight(screenWidth * 62 / 100);

            binding.mainOptionButton.setVisibility(View.VISIBLE);
            binding.chatOptionButton.setVisibility(View.GONE);
        } else if (session.getAppMode().equals("1")) {
            // Mode "1" leaves only chat visible, and the container keeps whatever minimum height
            // the layout gives it.
            binding.roomOptionButton.setVisibility(View.GONE);
            binding.fakeCallOptionButton.setVisibility(View.GONE);
            binding.mainOptionButton.setVisibility(View.GONE);
            binding.chatOptionButton.setVisibility(View.VISIBLE);
        } else {
            // Any other mode shows all four buttons and leaves the minimum height unchanged.
            binding.roomOptionButton.setVisibility(View.VISIBLE);
            binding.fakeCallOptionButton.setVisibility(View.VISIBLE);
            binding.mainOptionButton.setVisibility(View.VISIBLE);
            binding.chatOptionButton.setVisibility(View.VISIBLE);
        }

        // All four click handlers follow one pattern. The tapped button's background gets
        // option_button_back, its overlay is hidden and its text gets option_button_text_back. The
        // other three get the un variants and visible overlays. Every text colour is set to white
        // in every handler, so colour never marks the selected button.
        binding.mainOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onResume forces visibility only on the chat background, so each handler makes
                // its own background visible before applying the selected image.
                binding.mainOptionBackground.setVisibility(View.VISIBLE);
                binding.mainOptionBackground.setImageResource(R.drawable.option_button_back);
                binding.mainOptionOverlay.setVisibility(View.GONE);
                binding.chatOptionBackground.setImageResource(R.drawable.option_button_un_back);
                binding.fakeCallOptionBackground.setImageResource(R.drawable.option_button_un_back);
                binding.roomOptionBackground.setImageResource(R.drawable.option_button_un_back);

                binding.roomOptionOverlay.setVisibility(View.VISIBLE);
                binding.fakeCallOptionOverlay.setVisibility(View.VISIBLE);
                binding.chatOptionOverlay.setVisibility(View.VISIBLE);


                binding.mainOptionText.setBackgroundResource(R.drawable.option_button_text_back);
                binding.mainOptionText.setTextColor(Color.parseColor("#FFFFFF"));

                binding.chatOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.fakeCallOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.roomOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);

                binding.chatOptionText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.roomOptionText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.fakeCallOptionText.setTextColor(Color.parseColor("#FFFFFF"));

                // Starts MainActivity without flags. The selected look set above stays in place
                // until onResume resets it when the user comes back.
                startActivity(new Intent(OptionActivity.this, MainActivity.class));
            }
        });

        binding.roomOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.chatOptionBackground.setImageResource(R.drawable.option_button_un_back);
                binding.fakeCallOptionBackground.setImageResource(R.drawable.option_button_un_back);
                binding.mainOptionBackground.setImageResource(R.drawable.option_button_un_back);

                binding.roomOptionBackground.setVisibility(View.VISIBLE);
                binding.roomOptionBackground.setImageResource(R.drawable.option_button_back);
                binding.roomOptionOverlay.setVisibility(View.GONE);
                binding.mainOptionOverlay.setVisibility(View.VISIBLE);
                binding.fakeCallOptionOverlay.setVisibility(View.VISIBLE);
                binding.chatOptionOverlay.setVisibility(View.VISIBLE);


                binding.roomOptionText.setBackgroundResource(R.drawable.option_button_text_back);
                binding.roomOptionText.setTextColor(Color.parseColor("#FFFFFF"));

                binding.chatOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.fakeCallOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.mainOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);

                binding.chatOptionText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.mainOptionText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.fakeCallOptionText.setTextColor(Color.parseColor("#FFFFFF"));


                // Opens RoomActivity from the LiveVideoCall package, a different class from the
                // RoomActivityOne that the chat handler starts.
                startActivity(new Intent(OptionActivity.this, RoomActivity.class));
            }
        });
        // Sets the same final state as the other handlers, though its statements run in a
        // different order.
        binding.fakeCallOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.chatOptionBackground.setImageResource(R.drawable.option_button_un_back);
                binding.roomOptionBackground.setImageResource(R.drawable.option_button_un_back);
                binding.mainOptionBackground.setImageResource(R.drawable.option_button_un_back);

                binding.fakeCallOptionBackground.setVisibility(View.VISIBLE);
                binding.fakeCallOptionBackground.setImageResource(R.drawable.option_button_back);
                binding.fakeCallOptionOverlay.setVisibility(View.GONE);
                binding.mainOptionOverlay.setVisibility(View.VISIBLE);
                binding.roomOptionOverlay.setVisibility(View.VISIBLE);
                binding.chatOptionOverlay.setVisibility(View.VISIBLE);


                binding.fakeCallOptionText.setBackgroundResource(R.drawable.option_button_text_back);
                binding.fakeCallOptionText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.chatOptionText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.roomOptionText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.mainOptionText.setTextColor(Color.parseColor("#FFFFFF"));


                binding.chatOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.roomOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.mainOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
                // Opens ActivityMain2 without flags, like the main and room handlers.
                startActivity(new Intent(OptionActivity.this, ActivityMain2.class));
            }
        });

        // The only handler that checks registration and adds intent flags before starting its
        // target.
        binding.chatOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.fakeCallOptionBackground.setImageResource(R.drawable.option_button_un_back);
                binding.roomOptionBackground.setImageResource(R.drawable.option_button_un_back);
                binding.mainOptionBackground.setImageResource(R.drawable.option_button_un_back);
                binding.chatOptionBackground.setVisibility(View.VISIBLE);
                binding.chatOptionBackground.setImageResource(R.drawable.option_button_back);
                binding.chatOptionOverlay.setVisibility(View.GONE);
                binding.mainOptionOverlay.setVisibility(View.VISIBLE);
                binding.roomOptionOverlay.setVisibility(View.VISIBLE);
                binding.fakeCallOptionOverlay.setVisibility(View.VISIBLE);


                binding.chatOptionText.setBackgroundResource(R.drawable.option_button_text_back);
                binding.chatOptionText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.fakeCallOptionText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.roomOptionText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.mainOptionText.setTextColor(Color.parseColor("#FFFFFF"));


                binding.fakeCallOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.roomOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.mainOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);

                // Registered users go straight to the room, others register first
                if (session.isRegistered()) {
                    // CLEAR_TOP closes any activities above an existing instance of
                    // RoomActivityOne in its task instead of stacking a new copy on top. NEW_TASK
                    // is combined with it on both branches.
                    startActivity(new Intent(OptionActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    // isRegistered is read at tap time, so a registration completed elsewhere
                    // takes effect on the next tap without recreating this screen.
                    startActivity(new Intent(OptionActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });


    }

    @Override
    public void onResume() {
        // Records this screen as the controller's current activity before super.onResume. Because
        // this runs on every resume, the value is restored each time the screen returns to the
        // foreground, not only on creation.
        AppController.getInstance().currentActivity = OptionActivity.this;
        super.onResume();
        // Restores the unselected look for all four buttons, undoing whatever the last click
        // handler set before leaving. The buttons' own visibility is untouched, so buttons hidden
        // by the mode stay hidden.
        binding.fakeCallOptionBackground.setImageResource(R.drawable.option_button_un_back);
        binding.roomOptionBackground.setImageResource(R.drawable.option_button_un_back);
        binding.mainOptionBackground.setImageResource(R.drawable.option_button_un_back);
        binding.chatOptionBackground.setImageResource(R.drawable.option_button_un_back);
        // Only the chat background's visibility is forced here; the other three backgrounds keep
        // whatever visibility they had before.
        binding.chatOptionBackground.setVisibility(View.VISIBLE);
        binding.chatOptionOverlay.setVisibility(View.VISIBLE);
        binding.mainOptionOverlay.setVisibility(View.VISIBLE);
        binding.roomOptionOverlay.setVisibility(View.VISIBLE);
        binding.fakeCallOptionOverlay.setVisibility(View.VISIBLE);

        binding.chatOptionText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.fakeCallOptionText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.roomOptionText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.mainOptionText.setTextColor(Color.parseColor("#FFFFFF"));


        binding.chatOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
        binding.fakeCallOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
        binding.roomOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
        binding.mainOptionText.setBackgroundResource(R.drawable.option_button_text_back_un);
    }
}
