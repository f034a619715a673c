package com.pelsatia.livevideocallworld.OldDesign.FakeCall;

import android.app.Activity;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelsatia.livevideocallworld.OldDesign.Videocall.VideoCallActivity;
import com.pelsatia.livevideocallworld.R;

import unnamed.ContactDbHelper;

/**
 * The incoming-call screen MyBroadcastReceiver opens: rings with the caller's name and number;
 * answering opens the video call, declining closes it.
 */
public class ActivityFakeRinger extends Activity {
    public Ringtone ringtone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_ringer);
        ((TextView) findViewById(R.id.nameText)).setText(getIntent().getStringExtra(ContactDbHelper.KEY_NAME));
        ((TextView) findViewById(R.id.numberText)).setText(getIntent().getStringExtra(ContactDbHelper.KEY_NUMBER));
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        // Null where no ringtone is set (and on the test host): the screen then shows without sound.
        if (ringtone != null) ringtone.play();

        findViewById(R.id.answerButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video call screen; it reads no extras.
                startActivity(new Intent(ActivityFakeRinger.this, VideoCallActivity.class));
                finish();
            }
        });
        findViewById(R.id.declineButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (ringtone != null) ringtone.stop();
        super.onDestroy();
    }
}
