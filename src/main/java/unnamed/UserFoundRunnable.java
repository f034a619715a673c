package unnamed;

import com.pelsatia.livevideocallworld.LiveVideoCall.LiveVideoCall.ConnectActivity;

import org.json.JSONObject;

/**
 * Runs when the match panel has been shown: starts the call in the room the server gave the
 * matched pair ("room_id" of the find-user event).
 */
public class UserFoundRunnable implements Runnable {

    public final ConnectActivity activity;
    public final JSONObject match;

    public UserFoundRunnable(ConnectActivity activity, JSONObject match) {
        this.activity = activity;
        this.match = match;
    }

    @Override
    public void run() {
        // optString, unlike getString, does not throw when room_id is missing, so a match without
        // one still launches a call.
        ConnectActivity.launchCall(activity, match.optString("room_id"), false, false, false, 0);
    }
}
