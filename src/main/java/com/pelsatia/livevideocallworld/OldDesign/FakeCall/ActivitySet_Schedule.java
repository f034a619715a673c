/*
 * Lets the user pick a time of day, then schedules a one-shot alarm for it that broadcasts the
 * caller's details to MyBroadcastReceiver. onCreate copies the launching intent's extras into
 * fields and shows them. Tapping timeText opens a 24-hour TimePickerDialog. Its listener moves the
 * shared calendar to the next occurrence of the picked time and shows that time through
 * dateFormat. The set-call button then arms the alarm at calendar's time, goes to the home screen
 * and finishes; the database helper opened in onCreate is closed in onDestroy.
 */
package com.pelsatia.livevideocallworld.OldDesign.FakeCall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.OldDesign.FakeCall.Receiver.MyBroadcastReceiver;
import com.pelsatia.livevideocallworld.R;

import java.text.DateFormat;
import java.util.Calendar;

import unnamed.ActivitySetScheduleNewBinding;
import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BindingUtils;
import unnamed.ContactDbHelper;

public class ActivitySet_Schedule extends Activity {
    public Activity hostActivity;
    public Context appContext;
    public ContactDbHelper dbHelper;
    public SQLiteDatabase writableDb;
    public DateFormat dateFormat;
    public String callerName, callerNumber, imagePath, videoPath;
    public int callPosition;
    public Calendar calendar;
    public boolean isCall;
    public ActivitySetScheduleNewBinding binding;

    /**
     * calendar starts at the moment the activity is built; if no time is picked, scheduleCall uses
     * that moment, which is already past, and AlarmManager fires a past trigger time at once.
     */
    public ActivitySet_Schedule() {
        this.dateFormat = DateFormat.getDateTimeInstance();
        this.calendar = Calendar.getInstance();
        this.isCall = true;
    }

    /**
     * Uses calendar as last set by timeSetListener; the extras mirror the fields filled in
     * onCreate, with isCall sent under the "call" key.
     */
    @SuppressLint({"WrongConstant"})
    public void scheduleCall() {
        Intent intent = new Intent(ActivitySet_Schedule.this, MyBroadcastReceiver.class);
        intent.putExtra(ContactDbHelper.KEY_NAME, callerName);
        intent.putExtra(ContactDbHelper.KEY_NUMBER, callerNumber);
        intent.putExtra("call", isCall);
        intent.putExtra("position", callPosition);
        intent.putExtra("videoPath", videoPath);
        // The same request code and receiver as ActivitySeconds, so setting this alarm replaces
        // one still pending from either screen.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ActivitySet_Schedule.ALARM_SERVICE);
        // Uses the calendar's absolute time with RTC_WAKEUP. A picked time of day earlier than now
        // is tomorrow's (see timeSetListener).
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                PendingIntent.getBroadcast(getApplicationContext(),
                        234324243, intent, 0));

        // Sends the user to the home screen and closes this screen, so only the alarm remains.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; whether the screen closes depends on handleSplash.
        AdManager.handleSplash(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new AdConfig(ActivitySet_Schedule.this);
        AdManager.reportLoadFailure(ActivitySet_Schedule.this);
        AdManager.preloadAd(ActivitySet_Schedule.this);

        hostActivity = ActivitySet_Schedule.this;
        this.appContext = this;
        binding = BindingUtils.setContentView(this, R.layout.activity_set__schedule_new);

        AdLoader.loadNativeAdWithFallback(this, binding.adContainer, binding.adPlaceholder);

        dbHelper = new ContactDbHelper(this);
        // Opened here and closed in onDestroy; saveButton writes through dbHelper.
        writableDb = dbHelper.getWritableDatabase();

        getIntent().getIntExtra("imageid", 20);
        callerName = getIntent().getStringExtra(ContactDbHelper.KEY_NAME);
        callerNumber = getIntent().getStringExtra(ContactDbHelper.KEY_NUMBER);
        imagePath = getIntent().getStringExtra("path");
        callPosition = getIntent().getIntExtra("position", 0);
        // Absent extras give null strings and position 0.
        videoPath = getIntent().getStringExtra("videoPath");

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number goes first and the name second; saving closes the screen without
                // setting an alarm.
                dbHelper.saveContact(callerNumber, callerName);
                finish();
            }
        });
        // The empty listener makes the layout clickable, so taps on it are consumed.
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
                scheduleCall();
            }
        });


        // Uri.parse needs a non-null string, so the launching intent must carry the "path" extra.
        binding.profileImage.setImageURI(Uri.parse(imagePath));
        binding.nameText.setText(callerName);
        binding.numberText.setText(callerNumber);

        binding.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                // The dialog opens at calendar's current hour and minute in 24-hour mode and
                // reports the choice to timeSetListener.
                new TimePickerDialog(ActivitySet_Schedule.this, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        });
    }

    /**
     * Shared with the timeText click handler; it writes the picked time into calendar, which
     * scheduleCall reads.
     */
    public TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        @SuppressLint("WrongConstant")
        public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
            // The hour and minute are set on the current moment; a time of day already past today
            // is taken as tomorrow's.
            Calendar now = Calendar.getInstance();
            // Seconds and milliseconds are kept from now, not zeroed. At 14:30:20, picking 09:15
            // gives today 09:15:20, which is before now, so it moves to tomorrow 09:15:20. Picking
            // 14:30 gives exactly now, which is not before now, so it stays today and the alarm
            // goes off almost at once.
            calendar.setTimeInMillis(now.getTimeInMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            if (calendar.before(now)) {
                calendar.add(Calendar.DATE, 1);
            }
            // dateFormat is the default-locale date-time format built in the constructor, so the
            // text shows both the date and the time.
            binding.timeText.setText(dateFormat.format(calendar.getTime()));
        }
    };

    @Override
    public void onResume() {
        // Marks this screen as the app-wide current activity.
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
