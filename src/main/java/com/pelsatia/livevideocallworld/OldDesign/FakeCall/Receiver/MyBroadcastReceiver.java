/*
 * Runs when a scheduled alarm fires and hands the caller details to the ringing screen. onReceive
 * copies the name, number, "photo" bytes, position and video path from the alarm intent onto a new
 * intent for ActivityFakeRinger, then starts it.
 */
package com.pelsatia.livevideocallworld.OldDesign.FakeCall.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelsatia.livevideocallworld.OldDesign.FakeCall.ActivityFakeRinger;

import unnamed.ContactDbHelper;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint({"WrongConstant"})
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra(ContactDbHelper.KEY_NAME);
        String number = intent.getStringExtra(ContactDbHelper.KEY_NUMBER);
        // Null when the sender added no photo; null is then passed on as is.
        byte[] photo = intent.getByteArrayExtra("photo");
        int position = intent.getIntExtra("position", 0);
        String videoPath = intent.getStringExtra("videoPath");
        Intent it = new Intent(context, ActivityFakeRinger.class);
        // A receiver has no activity of its own, so NEW_TASK is needed to start one, and
        // CLEAR_TASK first clears any activities already in that task.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        it.putExtra(ContactDbHelper.KEY_NAME, name);
        it.putExtra(ContactDbHelper.KEY_NUMBER, number);
        it.putExtra("photo", photo);
        it.putExtra("position", position);
        it.putExtra("videoPath", videoPath);
        context.startActivity(it);
    }
}
