/*
 * Checks navigation among the old design's content screens. Each test opens a fully set-up screen,
 * clicks given views and asserts the class of the activity each click starts. It then opens a
 * fresh copy to check that a back or close view finishes it. opens() takes alternating view ids
 * and target classes, and backCloses() takes one back view id, so most tests are a table of
 * clicks. informationTwoGoesBack uses the system back press instead.
 */
package com.pelsatia.livevideocallworld.OldDesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelsatia.livevideocallworld.LiveVideoCall.RoomActivity;
import com.pelsatia.livevideocallworld.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The content menus: each click opens its screen; back (ads off) closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * setup() runs the whole start-up, so the screen's views can be found and clicked.
     */
    static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks the views on one screen and checks the screen each opens. */
    static Activity opens(Class<? extends Activity> screen, Object... clicksAndScreens) {
        Activity activity = open(screen);
        // Arguments are read two at a time: an even index holds a view id and the next holds the
        // expected screen class; an odd-length array fails on the last pair's index.
        for (int i = 0; i < clicksAndScreens.length; i += 2) {
            activity.findViewById((Integer) clicksAndScreens[i]).performClick();
            // Each click's intent is popped at once, so the next pair checks the next started
            // activity, not an earlier one.
            assertEquals(((Class<?>) clicksAndScreens[i + 1]).getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        return activity;
    }

    /**
     * A new screen each time, so the back view is tested on a screen that has started nothing.
     */
    static void backCloses(Class<? extends Activity> screen, int backView) {
        Activity activity = open(screen);
        activity.findViewById(backView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainOpensTheMenusAndChatroom() {
        // Both call views open Chatroom.
        Activity main = opens(MainActivity.class, R.id.imgBannerOne, AdviceActivity.class,
                R.id.imgBannerTwo, AdviceInformationActivity.class, R.id.imgBannerThree, InformationActivity.class,
                R.id.imgBannerFour, DetailsActivity.class, R.id.call, Chatroom.class, R.id.call1, Chatroom.class);
        // The back view finishes the main screen too.
        main.findViewById(R.id.imgbackk).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adviceOpensItsThreeScreens() {
        opens(AdviceActivity.class, R.id.imgBannerFive, AdviceOneActivity.class,
                R.id.imgBannerSix, AdviceTwoActivity.class, R.id.imgBannerEight, AdviceThreeActivity.class);
        // The back check uses a fresh AdviceActivity, not the one opens() returned.
        backCloses(AdviceActivity.class, R.id.imgbackkk);
    }

    @Test
    public void adviceOneOpensAdviceTwo() {
        opens(AdviceOneActivity.class, R.id.imgBannerSix, AdviceTwoActivity.class);
        backCloses(AdviceOneActivity.class, R.id.backButton);
    }

    @Test
    public void adviceTwoOpensTheRooms() {
        opens(AdviceTwoActivity.class, R.id.roomButton, RoomActivity.class);
        backCloses(AdviceTwoActivity.class, R.id.backButton);
    }

    @Test
    public void adviceThreeGoesBack() {
        backCloses(AdviceThreeActivity.class, R.id.backButton);
    }

    @Test
    public void adviceInformationOpensTheRoomsAndCloses() {
        opens(AdviceInformationActivity.class, R.id.roomButton, RoomActivity.class);
        backCloses(AdviceInformationActivity.class, R.id.closeButton);
        // Both the close view and the back view finish this screen.
        backCloses(AdviceInformationActivity.class, R.id.backButton);
    }

    @Test
    public void informationOpensInformationOne() {
        opens(InformationActivity.class, R.id.imgBannerSix, InformationOneActivity.class);
        backCloses(InformationActivity.class, R.id.backButton);
    }

    @Test
    public void informationOneOpensTheRooms() {
        opens(InformationOneActivity.class, R.id.roomButton, RoomActivity.class);
        backCloses(InformationOneActivity.class, R.id.backButton);
    }

    @Test
    public void informationTwoGoesBack() {
        Activity activity = open(InformationTwoActivity.class);
        // This screen is closed with the system back press, not with a view.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailsOpensItsScreens() {
        // Banner four here opens InformationOneActivity, not a details screen.
        opens(DetailsActivity.class, R.id.imgBannerFour, InformationOneActivity.class,
                R.id.imgBannerTwo, DetailsOneActivity.class, R.id.imgBannerEight, DetailsTwoActivity.class);
        backCloses(DetailsActivity.class, R.id.imgbackkk);
    }

    @Test
    public void detailsOneOpensAdviceScreens() {
        opens(DetailsOneActivity.class, R.id.imgBannerFour, AdviceOneActivity.class,
                R.id.imgBannerEight, AdviceThreeActivity.class);
        backCloses(DetailsOneActivity.class, R.id.backButton);
    }

    @Test
    public void detailsTwoOpensAdviceScreens() {
        opens(DetailsTwoActivity.class, R.id.imgBannerFour, AdviceOneActivity.class,
                R.id.imgBannerTwo, AdviceTwoActivity.class);
        backCloses(DetailsTwoActivity.class, R.id.backButton);
    }

    @Test
    public void chatroomOpensTheRoomsFromEachButton() {
        // Three different buttons all open RoomActivity.
        opens(Chatroom.class, R.id.joinRoomButton, RoomActivity.class, R.id.enterRoomButton, RoomActivity.class,
                R.id.openRoomButton, RoomActivity.class);
        backCloses(Chatroom.class, R.id.backButton);
    }
}
