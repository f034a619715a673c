package com.pelsatia.livevideocallworld.LiveVideoCall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatia.livevideocallworld.BackendTest;
import com.pelsatia.livevideocallworld.Idle;
import com.pelsatia.livevideocallworld.LiveVideoCall.LiveVideoCall.ConnectActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest extends BackendTest {
    @Before
    public void connect() {
        connectSocket();
    }

    @After
    public void dropSocket() {
        closeSocket();
    }

    /** A finger dragging the top card of the deck to the left edge. */
    static void swipeTopCard(RecyclerView deck) {
        // The last child is taken as the top card because RecyclerView draws later children over
        // earlier ones.
        View top = deck.getChildAt(deck.getChildCount() - 1);
        // The drag starts at three quarters of the card's width and mid-height, and ten moves 10
        // ms apart step left by x/10 until x reaches 0; for a 400-pixel card that is 300 down to 0
        // in steps of 30.
        float y = top.getTop() + top.getHeight() / 2f, x = top.getWidth() * 3 / 4f;
        long t = SystemClock.uptimeMillis();
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            deck.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * x / 10, y, 0));
        }
        // The up at x 0, 200 ms after the down, ends the drag at the left edge, and one second of
        // looper time lets the card animate out and be removed.
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 0, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsRoomsCyclesViewsSwipesTheDeckAndOpensARoom() {
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class).setup().get();
        // Waits in real time for the rooms from the backend, then idles the looper so the list
        // binds its items.
        Idle.until(() -> activity.binding.roomList.getAdapter() != null, 10000, "the rooms arrived");
        shadowOf(getMainLooper()).idle();
        assertEquals(4, activity.binding.roomList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());

        // list -> swipe deck: four cards, the top one is the first room
        activity.binding.viewModeButton.performClick();
        RecyclerView deck = activity.binding.slideList;
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, deck.getVisibility());
        assertEquals(View.GONE, activity.binding.roomList.getVisibility());
        // All four cards are laid out at once as children of the deck.
        assertEquals(4, deck.getChildCount());

        swipeTopCard(deck);
        // One swipe removes the top card from slideItems, leaving USA first.
        assertEquals(3, activity.slideItems.size());
        assertEquals("USA", activity.slideItems.get(0).getRoomName());
        swipeTopCard(deck);
        swipeTopCard(deck);
        swipeTopCard(deck);
        // the end of the deck refills it with the rooms
        assertEquals(4, activity.slideItems.size());
        // After the fourth swipe empties the deck, it holds all four rooms again, beginning at
        // India.
        assertEquals("India", activity.slideItems.get(0).getRoomName());

        // swipe deck -> card pager -> list
        activity.binding.viewModeButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.cardPager.getVisibility());
        // The pager holds the same four rooms.
        assertEquals(4, activity.binding.cardPager.getAdapter().getCount());
        activity.binding.viewModeButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.roomList.getVisibility());
        assertEquals(View.GONE, activity.binding.cardPager.getVisibility());

        // a card opens ConnectActivity with its room stored
        RecyclerView list = activity.binding.roomList;
        shadowOf(getMainLooper()).idle();
        ((RoomActivity.RoomAdapter.RoomViewHolder) list.findViewHolderForAdapterPosition(1)).binding.roomCard.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("USA", new AdConfig(app).getRoomName());
    }

    @Test
    public void theDeckShownAgainHasOneTouchHelper() {
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class).setup().get();
        Idle.until(() -> activity.binding.roomList.getAdapter() != null, 10000, "the rooms arrived");
        // list -> deck -> pager -> list -> deck
        for (int i = 0; i < 4; i++) activity.binding.viewModeButton.performClick();
        RecyclerView deck = activity.binding.slideList;
        shadowOf(getMainLooper()).idle();
        // ItemTouchHelper attaches as an item decoration, so exactly one decoration after the deck
        // is shown twice means no second helper was attached.
        assertEquals(1, deck.getItemDecorationCount());
        swipeTopCard(deck);
        assertEquals(3, activity.slideItems.size());
    }

    @Test
    public void eachRoundOfCountsRebindsTheListOnce() {
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class).setup().get();
        Idle.until(() -> activity.binding.roomList.getAdapter() != null, 10000, "the rooms arrived");
        // An array, so that the anonymous observer can increment a count the test reads
        // afterwards.
        int[] rebinds = {0};
        activity.binding.roomList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebinds[0]++;
            }
        });
        // a round: the counts run 2 s, then the next re-randomise comes 5 s later
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        // A round is 2 s plus 5 s, or 7 s, so 30 s holds four whole rounds (28 s); onChanged
        // counts only full-data change notifications.
        assertEquals(4, rebinds[0]);
    }
}
