package com.pelsatia.livevideocallworld.OldDesign.FakeCall;

import android.app.Activity;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelsatia.livevideocallworld.R;

import unnamed.ContactDbHelper;
import unnamed.VideoUrls;

/**
 * The incoming-call screen MyBroadcastReceiver opens: rings with the caller's name and number;
 * answering plays the caller's video as the call, declining closes it.
 */
public class ActivityFakeRinger extends Activity {
    public Ringtone ringtone;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_ringer);
        ((TextView) findViewById(R.id.nameText)).setText(getIntent().getStringExtra(ContactDbHelper.KEY_NAME));
        ((TextView) findViewById(R.id.numberText)).setText(getIntent().getStringExtra(ContactDbHelper.KEY_NUMBER));
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        // Null where no ringtone is set (and on the test host): the screen then shows without sound.
        if (ringtone != null) ringtone.play();

        // The caller video chosen in ActivityMain2, or the list entry at its position.
        String videoPath = getIntent().getStringExtra("videoPath");
        int position = getIntent().getIntExtra("position", 0);
        // The path wins when one came. Otherwise the list entry at position is used. A position at
        // or past the list's size leaves no video, and answering then shows an empty video view.
        if (videoPath == null && position < VideoUrls.list.size()) videoPath = VideoUrls.list.get(position);
        // This is a final copy because the listener below captures it, and videoPath itself is
        // reassigned above.
        final String callVideo = videoPath;
        videoView = findViewById(R.id.callVideo);
        findViewById(R.id.answerButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answering stops the ringing and plays the caller's video as the call on this screen.
                if (ringtone != null) ringtone.stop();
                // The answer button hides itself and the decline button, so answering can happen
                // only once per screen.
                findViewById(R.id.answerButton).setVisibility(View.GONE);
                findViewById(R.id.declineButton).setVisibility(View.GONE);
                findViewById(R.id.endCallButton).setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
                if (callVideo != null) {
                    videoView.setVideoURI(Uri.parse(callVideo));
                    videoView.start();
                }
            }
        });
        findViewById(R.id.endCallButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback stops before finish so the video does not keep going while the screen
                // closes.
                videoView.stopPlayback();
                finish();
            }
        });
        findViewById(R.id.declineButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining only finishes the screen. The ringing stops in onDestroy.
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Every way off this screen (decline, end call, back) passes here, so the ringing always
        // stops. It is null-checked because no ringtone may exist.
        if (ringtone != null) ringtone.stop();
        super.onDestroy();
    }
}
