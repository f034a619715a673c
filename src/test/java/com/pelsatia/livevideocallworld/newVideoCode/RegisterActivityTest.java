/*
 * Tests the registration screen: clicking either side's circle or label sets the gender field and
 * swaps the selected circle drawable and label colour, and Next marks the session registered,
 * starts RoomActivityOne and finishes the screen.
 */
package com.pelsatia.livevideocallworld.newVideoCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import com.pelsatia.livevideocallworld.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void genderSwitchesAndNextRegistersIntoTheRoom() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // img2 picks gender 1, showing the woman's circle with res_circle_sel and her label in
        // white.
        activity.binding.img2.performClick();
        assertEquals(1, activity.gender);
        assertEquals(R.drawable.res_circle_sel, shadowOf(activity.binding.imgWomanCircle.getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#FFFFFF"), activity.binding.txtWoMan.getCurrentTextColor());
        // The man's label switches back to gender 0, and the woman's label turns grey.
        activity.binding.txtMan.performClick();
        assertEquals(0, activity.gender);
        assertEquals(R.drawable.res_circle_sel, shadowOf(activity.binding.imgManCircle.getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#89898A"), activity.binding.txtWoMan.getCurrentTextColor());
        activity.binding.txtWoMan.performClick();
        assertEquals(1, activity.gender);

        // Next uses the current gender 1 from the woman's label click.
        activity.binding.btnNext.performClick();
        assertTrue(activity.session.isRegistered());
        assertEquals(RoomActivityOne.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
