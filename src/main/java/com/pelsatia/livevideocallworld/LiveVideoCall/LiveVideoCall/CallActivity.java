package com.pelsatia.livevideocallworld.LiveVideoCall.LiveVideoCall;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.utils.CommonClass;

import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.LiveActivityCallBinding;

/**
 * The call screen ConnectActivity starts with the apprtc extras. The WebRTC peer connection,
 * camera and renderer are devices: a plain stand-in here, the remote video being a placeholder
 * view. Hanging up (button, back or the RUNTIME extra running out) stores the call time in
 * CommonClass.TimeCounter and sets CommonClass.videocounter to 1, which ConnectActivity's
 * onResume reads to show its call-end panel.
 */
public class CallActivity extends BaseActivity {

    public LiveActivityCallBinding binding;
    public long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtils.setContentView(this, R.layout.live_activity_call);

        binding.roomText.setText(getIntent().getStringExtra("org.appspot.apprtc.ROOMID"));
        boolean videoCallEnabled = getIntent().getBooleanExtra("org.appspot.apprtc.VIDEO_CALL", true);
        binding.remoteRenderer.setVisibility(videoCallEnabled ? View.VISIBLE : View.GONE);

        // The Chronometer counts from an elapsedRealtime base, so this one value both starts the
        // on-screen timer and measures the call length in hangUp.
        startTime = SystemClock.elapsedRealtime();
        binding.callTimer.setBase(startTime);
        binding.callTimer.start();
        binding.hangupButton.setOnClickListener(v -> hangUp());

        int runTimeMs = getIntent().getIntExtra("org.appspot.apprtc.RUNTIME", 0);
        if (runTimeMs > 0) {
            // This Handler posts to the main looper, so hangUp runs on the UI thread. If the call
            // already ended, the delayed hangUp stops at the isFinishing check.
            new Handler().postDelayed(this::hangUp, runTimeMs);
        }
    }

    public void hangUp() {
        // The button, back and the RUNTIME timer can all reach here. Only the first call stores
        // the time and the counter.
        if (isFinishing()) return;
        binding.callTimer.stop();
        // Whole seconds, rounded down. For example, 3725 s prints as "01 : 02 : 05". Hours are not
        // capped, so 100 hours or more print three digits.
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        CommonClass.TimeCounter = String.format(Locale.getDefault(), "%02d : %02d : %02d",
                seconds / 3600, seconds / 60 % 60, seconds % 60);
        CommonClass.videocounter = 1;
        finish();
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }
}
