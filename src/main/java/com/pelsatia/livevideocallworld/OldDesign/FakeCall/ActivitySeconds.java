/*
 * Lets the user pick a delay in seconds, then schedules a one-shot alarm that later broadcasts the
 * caller's details to MyBroadcastReceiver. onCreate copies the name, number, image path, position
 * and video path from the launching intent into fields, fills the screen and wires the buttons.
 * The circular seek bar keeps secondsText current, and the set-call button passes that view to
 * scheduleCall. scheduleCall reads the fields, arms the alarm, shows a toast, sends the user to
 * the home screen and finishes. The database helper opened in onCreate is closed in onDestroy.
 */
package com.pelsatia.livevideocallworld.OldDesign.FakeCall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.OldDesign.FakeCall.Receiver.MyBroadcastReceiver;
import com.pelsatia.livevideocallworld.R;
import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;

import unnamed.ActivitySecondsNewBinding;
import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BindingUtils;
import unnamed.ContactDbHelper;

public class ActivitySeconds extends Activity {
    public Context appContext;
    public ContactDbHelper dbHelper;
    public Activity hostActivity;
    public SQLiteDatabase writableDb;
    public boolean isCall = true;
    public String imagePath, callerName, callerNumber, videoPath;
    public int callPosition;

    @SuppressLint("WrongConstant")
    public void scheduleCall(TextView time) {
        // secondsText must hold a plain integer, or Integer.parseInt throws; the seek bar listener
        // in onCreate fills it.
        int seconds = Integer.parseInt(time.getText().toString());
        // The extras copy the fields set in onCreate; isCall is true here and travels under the
        // "call" key.
        Intent intent = new Intent(ActivitySeconds.this, MyBroadcastReceiver.class);
        intent.putExtra(ContactDbHelper.KEY_NAME, callerName);
        intent.putExtra(ContactDbHelper.KEY_NUMBER, callerNumber);
        intent.putExtra("call", isCall);
        intent.putExtra("position", callPosition);
        intent.putExtra("videoPath", videoPath);
        // The PendingIntent below uses the same request code and receiver as ActivitySet_Schedule,
        // so AlarmManager.set replaces an alarm still pending from either screen.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ActivitySeconds.ALARM_SERVICE);
        // The delay is measured against wall-clock time. For example, 10 seconds gives now + 10000
        // ms.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000,
                PendingIntent.getBroadcast(getApplicationContext(),
                        234324243, intent, 0));


        Toast.makeText(ActivitySeconds.this, "Call set in " + seconds + " seconds", Toast.LENGTH_SHORT).show();

        // Going to the home screen and finishing leaves nothing of this screen in view, only the
        // pending alarm.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        finish();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Back does not call super, so this screen closes only if handleSplash finishes it.
        AdManager.handleSplash(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        new AdConfig(ActivitySeconds.this);
        AdManager.reportLoadFailure(ActivitySeconds.this);
        AdManager.preloadAd(ActivitySeconds.this);

        hostActivity = ActivitySeconds.this;
        this.appContext = this;
        final ActivitySecondsNewBinding binding = BindingUtils.setContentView(this, R.layout.activity_seconds_new);

        AdLoader.loadTemplateNativeAdHidingView(this, binding.adContainer, binding.adPlaceholder);

        dbHelper = new ContactDbHelper(this);
        // Opened here and closed in onDestroy; the save button writes through dbHelper.
        writableDb = dbHelper.getWritableDatabase();

        getIntent().getIntExtra("imageid", 20);
        callerName = getIntent().getStringExtra(ContactDbHelper.KEY_NAME);
        callerNumber = getIntent().getStringExtra(ContactDbHelper.KEY_NUMBER);
        imagePath = getIntent().getStringExtra("path");
        // Absent extras leave the strings null and the position 0, and they are passed on
        // unchanged to the alarm intent.
        callPosition = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");


        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number goes first and the name second; after saving, the screen closes
                // without scheduling anything.
                dbHelper.saveContact(callerNumber, callerName);
                finish();
            }
        });

        // The empty listener makes the layout clickable, so taps on it are consumed and do
        // nothing.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.setCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scheduleCall(binding.secondsText);
            }
        });
        HoloCircleSeekBar holoCircleSeekBar = findViewById(R.id.seekBar1);
        Log.e("skkk", "onCreate:111 " + imagePath);
        // Glide loads the picture named by the "path" extra into the profile view.
        Glide.with(appContext).load(imagePath).into(binding.profileImage);
        binding.nameText.setText(callerName);
        binding.numberText.setText(callerNumber);
        holoCircleSeekBar.setOnSeekBarChangeListener(new HoloCircleSeekBar.OnCircleSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(HoloCircleSeekBar holoCircleSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(HoloCircleSeekBar holoCircleSeekBar) {

            }

            @Override
            public void onProgressChanged(HoloCircleSeekBar holoCircleSeekBar, int progress, boolean fromUser) {
                // The progress is shifted by 2, so the smallest delay shown is 2 seconds. For
                // example, progress 8 shows 10.
                binding.secondsText.setText(String.valueOf(progress + 2));
            }
        });


    }

    @Override
    public void onResume() {
        // Registers this screen as the app-wide current activity before the superclass resumes it.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Closes the helper opened in onCreate.
        dbHelper.close();
        super.onDestroy();
    }
}
