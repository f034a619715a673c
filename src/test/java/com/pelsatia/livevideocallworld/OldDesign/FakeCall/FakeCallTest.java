/*
 * Tests the fake-call screens. ActivityMain2 collects a caller's name, number, picture and video,
 * and ActivitySeconds and ActivitySet_Schedule set an alarm whose intent starts ActivityFakeRinger
 * with the same extras. The ringer plays a video on answer. caller() builds the intent these
 * screens open with, and assertCaller checks that name, number, position and video path survive
 * each hop. Alarms are read from Robolectric's shadow AlarmManager, and one test reads the
 * contacts table through the screen's writable database. VideoUrls.list is static, so the tests
 * that rely on it set it themselves.
 */
package com.pelsatia.livevideocallworld.OldDesign.FakeCall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelsatia.livevideocallworld.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import unnamed.ContactDbHelper;
import unnamed.VideoUrls;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {

    /**
     * The caller extras each schedule and ringer screen is opened with: an empty path, position 1,
     * and the second sample url as videoPath.
     */
    static Intent caller(Class<?> screen) {
        return new Intent().setClassName("com.pelsatia.livevideocallworld", screen.getName())
                .putExtra(ContactDbHelper.KEY_NAME, "Ann").putExtra(ContactDbHelper.KEY_NUMBER, "555-01")
                .putExtra("path", "").putExtra("position", 1).putExtra("videoPath", "http://v/02.mp4");
    }

    /**
     * path is left out because it differs per screen: the main screen passes the picked image URI,
     * while caller() passes an empty one.
     */
    static void assertCaller(Intent it) {
        assertEquals("Ann", it.getStringExtra(ContactDbHelper.KEY_NAME));
        assertEquals("555-01", it.getStringExtra(ContactDbHelper.KEY_NUMBER));
        assertEquals(1, it.getIntExtra("position", -1));
        assertEquals("http://v/02.mp4", it.getStringExtra("videoPath"));
    }

    /**
     * The next alarm the shadow AlarmManager holds, or null when none was set.
     */
    static ShadowAlarmManager.ScheduledAlarm alarm(Activity act) {
        return shadowOf((AlarmManager) act.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    @Test
    public void main2OpensEachSchedulerWithTheCallersExtras() {
        // Two videos, so that the spinner has a position 1 to select.
        VideoUrls.list = new ArrayList<>(Arrays.asList("http://v/01.mp4", "http://v/02.mp4"));
        ActivityMain2 act = Robolectric.buildActivity(ActivityMain2.class).setup().get();
        act.binding.nameInput.setText("Ann");
        act.binding.numberInput.setText("555-01");
        // Selecting 1 gives position 1 and the second url as videoPath, as assertCaller expects.
        act.binding.videoSpinner.setSelection(1);
        act.binding.pictureButton.performClick();
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/7")));

        // The same caller data must reach both the seconds screen and the schedule screen.
        for (View button : new View[]{act.binding.secondsButton, act.binding.scheduleButton}) {
            button.performClick();
            Intent opened = shadowOf(act).getNextStartedActivity();
            assertEquals(button == act.binding.secondsButton ? ActivitySeconds.class.getName() : ActivitySet_Schedule.class.getName(),
                    opened.getComponent().getClassName());
            assertCaller(opened);
            assertEquals("content://pics/7", opened.getStringExtra("path"));
        }
    }

    @Test
    public void secondsSetOnTheSeekBarScheduleTheRingerWithTheCaller() throws Exception {
        ActivitySeconds act = Robolectric.buildActivity(ActivitySeconds.class, caller(ActivitySeconds.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        View seekBar = act.findViewById(R.id.seekBar1);
        TextView seconds = act.findViewById(R.id.secondsText);
        assertEquals("2", seconds.getText().toString()); // the bar's start, so Set works untouched
        long t = SystemClock.uptimeMillis();
        // a touch at 3 o'clock is a quarter of the bar: progress 25, shown as 27 seconds
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.getWidth(), seekBar.getHeight() / 2f, 0));
        assertEquals("27", seconds.getText().toString());

        // The alarm must fire 27 seconds after the click; the window up to 28 s allows for the
        // time the click itself takes.
        long before = System.currentTimeMillis();
        act.findViewById(R.id.setCallButton).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(act);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() - before >= 27000 && alarm.getTriggerAtMs() - before < 28000);
        // After setting the alarm, the screen starts the home screen and finishes.
        assertTrue(shadowOf(act).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(act.isFinishing());

        // Firing the alarm's PendingIntent and idling the looper shows what it starts:
        // ActivityFakeRinger, from the application, with the caller extras.
        alarm.operation.send();
        shadowOf(getMainLooper()).idle();
        Intent ringer = shadowOf(act.getApplication()).getNextStartedActivity();
        assertEquals(ActivityFakeRinger.class.getName(), ringer.getComponent().getClassName());
        assertCaller(ringer);
    }

    @Test
    public void pickedTimeSetsTheScheduledCallsTime() {
        ActivitySet_Schedule act = Robolectric.buildActivity(ActivitySet_Schedule.class, caller(ActivitySet_Schedule.class)).setup().get();
        act.binding.timeText.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7:30 in the picker must become the alarm's hour and minute and appear in the time text
        // in the screen's dateFormat.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        act.binding.setCallButton.performClick();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm(act).getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(act.dateFormat.format(at.getTime()), act.binding.timeText.getText().toString());
        // The intent saved in the alarm's PendingIntent carries the caller extras.
        assertCaller(shadowOf(alarm(act).operation).getSavedIntent());

        // midnight has passed today: the call is tomorrow's, not one that rings at once
        long before = Calendar.getInstance().getTimeInMillis();
        act = Robolectric.buildActivity(ActivitySet_Schedule.class, caller(ActivitySet_Schedule.class)).setup().get();
        act.binding.timeText.performClick();
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        act.binding.setCallButton.performClick();
        long trigger = alarm(act).getTriggerAtMs();
        assertTrue(trigger >= before && trigger < before + 86_400_000L);
    }

    @Test
    public void saveStoresTheCallerAndSchedulesNothing() {
        ActivitySet_Schedule act = Robolectric.buildActivity(ActivitySet_Schedule.class, caller(ActivitySet_Schedule.class)).setup().get();
        // Save must close the screen, set no alarm and write one contacts row with the caller's
        // name and number.
        act.binding.saveButton.performClick();
        assertTrue(act.isFinishing());
        assertNull(alarm(act));
        // The query reads the table through the screen's own writableDb, and try-with-resources
        // closes the cursor.
        try (Cursor c = act.writableDb.rawQuery(
                "SELECT " + ContactDbHelper.KEY_NAME + ", " + ContactDbHelper.KEY_NUMBER + " FROM contacts", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Ann", c.getString(0));
            assertEquals("555-01", c.getString(1));
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void ringerShowsTheCallerAnswerPlaysTheChosenVideoDeclineCloses() {
        VideoUrls.list = new ArrayList<>(Arrays.asList("http://v/01.mp4", "http://v/02.mp4", "http://v/03.mp4"));
        // The ringer's own videoPath, the third url, is played rather than the entry at position
        // 1.
        Intent ring = caller(ActivityFakeRinger.class).putExtra("videoPath", "http://v/03.mp4");
        ActivityFakeRinger answered = Robolectric.buildActivity(ActivityFakeRinger.class, ring).setup().get();
        assertEquals("Ann", ((TextView) answered.findViewById(R.id.nameText)).getText().toString());
        assertEquals("555-01", ((TextView) answered.findViewById(R.id.numberText)).getText().toString());
        answered.findViewById(R.id.answerButton).performClick();
        // Answering shows the video view with that url and starts no other screen.
        assertEquals(View.VISIBLE, answered.videoView.getVisibility());
        assertEquals("http://v/03.mp4", shadowOf(answered.videoView).getVideoURIString());
        assertNull(shadowOf(answered).getNextStartedActivity());
        answered.findViewById(R.id.endCallButton).performClick();
        assertTrue(answered.isFinishing());

        // with no videoPath the entry at "position" plays
        Intent noPath = caller(ActivityFakeRinger.class);
        // Without videoPath, position 1 picks the second url of VideoUrls.list, since list indexes
        // start at 0.
        noPath.removeExtra("videoPath");
        ActivityFakeRinger byPosition = Robolectric.buildActivity(ActivityFakeRinger.class, noPath).setup().get();
        byPosition.findViewById(R.id.answerButton).performClick();
        assertEquals("http://v/02.mp4", shadowOf(byPosition.videoView).getVideoURIString());

        ActivityFakeRinger declined = Robolectric.buildActivity(ActivityFakeRinger.class, ring).setup().get();
        // Declining only finishes the screen and starts nothing.
        declined.findViewById(R.id.declineButton).performClick();
        assertNull(shadowOf(declined).getNextStartedActivity());
        assertTrue(declined.isFinishing());
    }
}
