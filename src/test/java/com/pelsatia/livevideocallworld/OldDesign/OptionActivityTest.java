/*
 * Robolectric tests of OptionActivity: each case stores an app mode through AdConfig, builds the
 * activity through its full setup, and then reads its binding to check which of the four option
 * buttons show and which screen each click starts. The helper open writes the mode before it
 * builds the activity, so each mode needs a newly built activity rather than a reused one.
 */
package com.pelsatia.livevideocallworld.OldDesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.LiveVideoCall.RoomActivity;
import com.pelsatia.livevideocallworld.OldDesign.FakeCall.ActivityMain2;
import com.pelsatia.livevideocallworld.newVideoCode.RegisterActivity;
import com.pelsatia.livevideocallworld.newVideoCode.RoomActivityOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityOptionNewBinding;
import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

    /**
     * Stores the mode first and only then runs the activity through create, start and resume with
     * setup(), so the activity sees the new mode while it is being created; the AdConfig is a new
     * instance over the application.
     */
    static OptionActivity open(String mode) {
        new AdConfig(AppController.getInstance()).setAppMode(mode);
        return Robolectric.buildActivity(OptionActivity.class).setup().get();
    }

    /** Visibility of the main, room, fake-call and chat options, V or G each. */
    static String shown(ActivityOptionNewBinding b) {
        StringBuilder s = new StringBuilder();
        for (View v : new View[]{b.mainOptionButton, b.roomOptionButton, b.fakeCallOptionButton, b.chatOptionButton}) {
            // Anything other than VISIBLE counts as G, so INVISIBLE and GONE give the same letter
            // and the string cannot tell them apart.
            s.append(v.getVisibility() == View.VISIBLE ? 'V' : 'G');
        }
        return s.toString();
    }

    @Test
    public void appModeChoosesTheOptions() {
        OptionActivity three = open("3");
        assertEquals("VVVG", shown(three.binding));
        // Modes 3 and 2 also size the container, with its minimum height at 62% of screenWidth in
        // integer arithmetic; for example, a width of 480 gives 480 * 62 / 100 = 29760 / 100 =
        // 297.
        assertEquals(three.screenWidth * 62 / 100, three.binding.optionsContainer.getMinimumHeight());
        OptionActivity two = open("2");
        assertEquals("VVVG", shown(two.binding));
        assertEquals(two.screenWidth * 62 / 100, two.binding.optionsContainer.getMinimumHeight());
        // Mode 1 shows only the chat option, and mode 0 shows all four, which is why the click
        // test below opens the activity in mode 0.
        assertEquals("GGGV", shown(open("1").binding));
        assertEquals("VVVV", shown(open("0").binding));
    }

    @Test
    public void eachOptionOpensItsScreen() {
        OptionActivity activity = open("0");
        View[] options = {activity.binding.mainOptionButton, activity.binding.roomOptionButton,
                activity.binding.fakeCallOptionButton, activity.binding.chatOptionButton};
        Class<?>[] screens = {MainActivity.class, RoomActivity.class, ActivityMain2.class, RegisterActivity.class};
        // The two arrays are parallel, so option i must start screen i; getNextStartedActivity
        // pops the intent, so each assertion sees only the click just made.
        for (int i = 0; i < options.length; i++) {
            options[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(View.GONE, activity.binding.chatOptionOverlay.getVisibility());   // the chosen one
        // Once the session is marked registered, the same chat option skips RegisterActivity and
        // opens RoomActivityOne; the back button then finishes the activity.
        activity.session.setRegistered(true);
        activity.binding.chatOptionButton.performClick();
        assertEquals(RoomActivityOne.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
