/*
 * Runs a group chat room screen over a shared socket connection. onCreate reads the room name and
 * member count from the launching intent, wires the input views, registers this activity with
 * SocketManager and connects. When onSocketEvent sees a connection it stores the event and emits a
 * room join. call() then routes incoming JSON by its "en" field: it loads history, updates the
 * member count and the status banner, and appends new chat lines. The messages list is shared with
 * MessageAdapter, where each item's type picks a received, date or sent row. Back emits a leave
 * event and closes the screen.
 */
package com.pelsatia.livevideocallworld.chatModule;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.utils.CommonClass;
import com.pelsatia.livevideocallworld.utils.RxScheduler;
import com.pelsatia.livevideocallworld.utils.TimeAgo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityChatBinding;
import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.ChatMessage;
import unnamed.ItemLogBinding;
import unnamed.ItemMessageBinding;
import unnamed.ItemMessageSendBinding;
import unnamed.KeyboardHandler;
import unnamed.SocketListener;
import unnamed.SocketManager;
import unnamed.SocketEvent;
import unnamed.BindingUtils;

public class ChatActivity extends BaseActivity implements SocketListener {
    public ActivityChatBinding binding;
    /**
     * Holds the last connected event from onSocketEvent. sendMessage reads it to decide whether a
     * send may go out.
     */
    public SocketEvent connectEvent;
    /**
     * Static, so it is shared by every ChatActivity instance; onCreate fills it from the session's
     * nickname.
     */
    public static String nickname;


    public String roomName;
    /**
     * Kept as text and parsed on each join or leave. onCreate overwrites this default with the
     * "roomCount" intent extra.
     */
    public String memberCount = "0";

    public RecyclerView.Adapter adapter;

    /**
     * This same list instance is handed to MessageAdapter, so items appended here become visible
     * once notifyDataSetChanged runs.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public void showStatus() {
        binding.tvStatus.setVisibility(View.VISIBLE);
        hideStatusDelayed();
    }

    public void hideStatus() {
        binding.tvStatus.setVisibility(View.GONE);
    }

    public void initSocket() {
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    public AdConfig session;

    @Override
    public void call(Object... args) {
        // Each event is expected as a JSONObject in the first argument. Any missing key or wrong
        // type throws into the catch at the end, so a malformed event is logged and dropped.
        JSONObject data = (JSONObject) args[0];
        Log.e("ChatActivity", "" + data);
        try {
            String en = data.getString("en");
            switch (en) {
                case "grp_room_join":
                    data = data.getJSONObject("data");
                    // "success" is the reply to our own join and carries the room history in
                    // msg_list; "join" reports that another member entered.
                    if (data.getString("action").equalsIgnoreCase("success")) {
                        final JSONArray msgArray = data.getJSONArray("msg_list");

                        // Every field is copied into a local before the lambda, because the posted
                        // work runs later and may only capture effectively final values. An empty
                        // msg_list adds nothing, not even a divider.
                        for (int i = 0; i < msgArray.length(); i++) {
                            final JSONObject msgObject = msgArray.getJSONObject(i);
                            String user = msgObject.getString("user");
                            String msg = msgObject.getString("msg");
                            String date = msgObject.getString("date");
                            String pp = msgObject.getString("pp");
                            String UserId = msgObject.getString("UserId");
                            final int index = i;
                            // List changes and adapter notifications are posted through
                            // RxScheduler.runOnUi, since RecyclerView updates must happen on the
                            // main thread.
                            RxScheduler.runOnUi(o -> {
                                addMessage(UserId, user, msg, date, pp);
                                // Only the last history entry also adds a date divider, using that
                                // entry's date. With three messages, the divider follows the
                                // third.
                                if (index == msgArray.length()-1){
                                    addDateDivider(date);
                                }
                            });
                        }
                    } else if (data.getString("action").equalsIgnoreCase("join")) {
                        String nick = data.getString("message");
                        RxScheduler.runOnUi(o -> {
                            // Counts up by one per join notice, for example "5" becomes "6". The
                            // new member's notice text is then shown in the status banner.
                            int members = Integer.parseInt(memberCount);
                            memberCount = (members + 1) + "";
                            binding.tvMemberCount.setText(memberCount);
                            binding.tvStatus.setText(nick);
                            showStatus();
                        });
                    }
                    break;
                case "grp_room_leave":
                    data = data.getJSONObject("data");
                    // The success branch for our own leave is empty. The screen is already closed
                    // by sendLeaveRoom, so only another member's "Left" notice changes the UI.
                    if (data.getString("action").equalsIgnoreCase("success")) {

                    } else if (data.getString("action").equalsIgnoreCase("Left")) {
                        final String message = data.getString("message");
                        RxScheduler.runOnUi(o -> {
                            int members = Integer.parseInt(memberCount);
                            // Mirrors the join branch and decrements the count, so "6" becomes
                            // "5".
                            memberCount = (members - 1) + "";
                            binding.tvMemberCount.setText(memberCount);
                            binding.tvStatus.setText(message);
                            showStatus();
                        });
                    }
                    break;
                case "grp_chat_msg":
                    data = data.getJSONObject("data");
                    final String user = data.getString("user");
                    final String msg = data.getString("msg");
                    final String date = data.getString("date");
                    final String pp = data.getString("pp");
                    final String UserId = data.getString("UserId");

                    RxScheduler.runOnUi(o -> {
                        // Both branches end in addMessage, which compares the user id against the
                        // session again ignoring case. A match becomes a type 2 sent row; anything
                        // else becomes a type 0 received row.
                        if (session.getUserId().equalsIgnoreCase(UserId)) {
                            addMessage(session.getUserId(), user, msg, date, pp);
                        } else {
                            addMessage(UserId, user, msg, date, pp);
                        }
                    });

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupListeners() {
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input never reaches sendMessage from the button.
                // sendMessage also checks for empty text itself.
                String msg = binding.etMessage.getText().toString().trim();
                if (!msg.isEmpty()) {
                    sendMessageFromClick(ChatActivity.this);
                }
            }
        });

        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returns early when there is no nickname or no connected socket; the watcher does
                // nothing else.
                if (nickname == null) {
                    return;
                }
                if (connectEvent == null || !connectEvent.isConnected()) {
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both keyboard callbacks are empty, so the handler is only constructed with the root
        // layout, input field and emoji button.
        new KeyboardHandler(this, binding.rootLayout, binding.etMessage, binding.btnEmoji).setKeyboardListener(new KeyboardHandler.Listener() {
            @Override
            public void onKeyboardClose() {
            }

            @Override
            public void onKeyboardOpen() {
            }
        });
    }

    public void hideStatusDelayed() {
        // The Handler is bound to the looper of the calling thread, which is the main thread when
        // reached from showStatus inside runOnUi. Each call starts its own timer. If statuses show
        // at 0 ms and 1000 ms, the first timer hides the second at 1500 ms, after only 500 ms on
        // screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideStatus();
            }
        }, 1500);
    }

    /**
     * Sent from onSocketEvent each time the socket reports connected, so a reconnect rejoins the
     * room.
     */
    public void sendJoinRoom() {
        try {
            // Produces {"en":"grp_room_join","data":{nickname,newroom,package}}. The join uses the
            // key "newroom", while leave and chat messages use "roomname".
            JSONObject data = new JSONObject();
            data.put("nickname", session.getNickname());
            data.put("newroom", roomName);
            data.put("package", "com.example.livevideocallworld");

            JSONObject main = new JSONObject();
            main.put("en", "grp_room_join");
            main.put("data", data);

            SocketManager.getInstance().emit(main);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendLeaveRoom() {
        try {
            JSONObject data = new JSONObject();
            data.put("nickname", session.getNickname());
            data.put("roomname", roomName);
            data.put("package", "com.example.livevideocallworld");

            JSONObject main = new JSONObject();
            main.put("en", "grp_room_leave");
            main.put("data", data);

            SocketManager.getInstance().emit(main);
            // The screen closes right after emitting, without waiting for any reply. If building
            // the JSON throws, finish is skipped and the screen stays open.
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void unregisterSocket() {
        SocketManager.getInstance().removeListener(this);
    }

    @Override
    public void onSocketEvent(SocketEvent event) {
        // The event is stored only on connect, so after a disconnect the last connected event
        // stays in the field.
        if (event.isConnected()) {
            connectEvent = event;
            sendJoinRoom();
        }
    }


    // View types: 0 = received message, 1 = date log, 2 = sent message
    public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public List<ChatMessage> messages;

        public MessageAdapter(Context context, List<ChatMessage> messages) {
            this.messages = messages;
            this.context = context;
            context.getResources().getIntArray(R.array.username_colors);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // As a side effect, inflation sets the static CommonClass.UserName flag: true for a
            // sent row, false for a received row. Date rows leave it unchanged. An unknown type
            // returns null.
            switch (type) {
                case 2:
                    CommonClass.UserName = true;
                    ItemMessageSendBinding binding1 = BindingUtils.inflate(layoutInflater, R.layout.item_message_send, parent, false);
                    return new SendViewHolder(binding1);

                case 0:
                    CommonClass.UserName = false;
                    ItemMessageBinding binding2 = BindingUtils.inflate(layoutInflater, R.layout.item_message, parent, false);
                    return new ReceiveViewHolder(binding2);

                case 1:
                    ItemLogBinding binding3 = BindingUtils.inflate(layoutInflater, R.layout.item_log, parent, false);
                    return new LogViewHolder(binding3);

                default:
                    return null;
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each branch casts the holder to the class chosen for the same type in
            // onCreateViewHolder. The type comes from the same list item, so the cast matches as
            // long as the list is unchanged between the two calls.
            if (getItemViewType(position) == 0) {
                try {
                    ItemMessageBinding binding = ((ReceiveViewHolder) holder).binding;
                    ChatMessage message = messages.get(position);
                    binding.tvMessage.setText(message.getMessage());
                    // Addresses beginning with "http" load as given. Anything else is treated as
                    // relative to the session base URL, so "img/a.png" loads from getBaseUrl() +
                    // "img/a.png". The login_user drawable shows while loading and on error.
                    if (message.getProfilePic().startsWith("http")) {
                        Glide.with(context).asBitmap().load(message.getProfilePic()).placeholder(R.drawable.login_user).error(R.drawable.login_user).into(binding.ivProfile);
                    } else {
                        Glide.with(context).asBitmap().load(session.getBaseUrl() + message.getProfilePic()).placeholder(R.drawable.login_user).error(R.drawable.login_user).into(binding.ivProfile);
                    }
                    binding.tvUserName.setText(message.getUserName());
                    try {
                        // getTime holds the text TimeAgo.getDate produced in addMessage. If it
                        // parses with this pattern, a relative time is shown; otherwise the stored
                        // text is shown unchanged.
                        DateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault());
                        Date date = df.parse(message.getTime());
                        binding.tvTime.setText(new TimeAgo().locale(context).getTimeAgo(date));
                    } catch (Exception e) {
                        binding.tvTime.setText(message.getTime());
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (getItemViewType(position) == 1) {
                ItemLogBinding binding = ((LogViewHolder) holder).binding;
                ChatMessage message = messages.get(position);
                try {
                    // The divider text is parsed with a US locale and reformatted to hour, minute
                    // and marker only, with the date part dropped. Text that does not match the
                    // pattern is shown as is.
                    DateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.US);
                    DateFormat df2 = new SimpleDateFormat("HH:mm a", Locale.getDefault());
                    Date date = df.parse(message.getMessage());
                    binding.tvDate.setText(df2.format(date));
                } catch (Exception e) {
                    binding.tvDate.setText(message.getMessage());
                    e.printStackTrace();
                }

            } else if (getItemViewType(position) == 2) {
                try {
                    ItemMessageSendBinding binding = ((SendViewHolder) holder).binding;
                    ChatMessage message = messages.get(position);
                    binding.tvMessage.setText(message.getMessage());
                    if (message.getProfilePic().startsWith("http")) {
                        Glide.with(context).asBitmap().load(message.getProfilePic()).placeholder(R.drawable.login_user).error(R.drawable.login_user).into(binding.ivProfile);
                    } else {
                        Glide.with(context).asBitmap().load(session.getBaseUrl() + message.getProfilePic()).placeholder(R.drawable.login_user).error(R.drawable.login_user).into(binding.ivProfile);
                    }
                    binding.tvUserName.setText(message.getUserName());
                    try {
                        DateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault());
                        Date date = df.parse(message.getTime());
                        binding.tvTime.setText(new TimeAgo().locale(context).getTimeAgo(date));
                    } catch (Exception e) {
                        binding.tvTime.setText(message.getTime());
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type is the number passed to ChatMessage.Builder: 0 received, 1 date divider, 2
            // sent.
            ChatMessage message = messages.get(position);
            return message.getType();
        }

        public class ReceiveViewHolder extends RecyclerView.ViewHolder {
            public ItemMessageBinding binding;

            public ReceiveViewHolder(ItemMessageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public class SendViewHolder extends RecyclerView.ViewHolder {
            public ItemMessageSendBinding binding;

            public SendViewHolder(ItemMessageSendBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public class LogViewHolder extends RecyclerView.ViewHolder {
            public ItemLogBinding binding;

            public LogViewHolder(ItemLogBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    public void onBackPressed() {
        sendLeaveRoom();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtils.setContentView(this,R.layout.activity_chat);
        session = new AdConfig(this);

        // Relaxes the StrictMode thread policy for this thread on every API level above Jelly
        // Bean.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        roomName = getIntent().getStringExtra("room_name");
        // Replaces the "0" default with the extra's value before the count is shown.
        memberCount = getIntent().getStringExtra("roomCount");
        binding.tvMemberCount.setText(memberCount);
        nickname = session.getNickname();
        // The listeners and socket are set up before the adapter exists, so adapter is assigned
        // only near the end of onCreate.
        setupListeners();
        initSocket();

        binding.btnBack.setOnClickListener(view -> onBackPressed());
        binding.tvRoomName.setText(roomName);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short conversation aligned to the bottom of the list, next
        // to the input field.
        linearLayoutManager.setStackFromEnd(true);
        binding.rvMessages.setLayoutManager(linearLayoutManager);

        adapter = new MessageAdapter(this, messages);
        binding.rvMessages.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed in onPause, onStop and onDestroy, and added again in onResume.
        unregisterSocket();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSocket();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again after onPause or onStop removed the listener. Events that arrive while
        // paused are not delivered to this activity.
        SocketManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterSocket();
    }

    public final void scrollToBottom() {
        // Scrolls to the last index of the shared list, which is the item just appended by
        // addMessage or addDateDivider.
        binding.rvMessages.scrollToPosition(adapter.getItemCount() - 1);
    }

    public final void addDateDivider(String date){
        // The divider stores TimeAgo.getDate's text as its message. Only its message field is set,
        // and the type 1 bind branch reads nothing else.
        String timeAgo = new TimeAgo().locale(this).getDate(date);
        messages.add(new ChatMessage.Builder(1)
                .message(timeAgo)
                .build());
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    public final void addMessage(String userId, String user, String msg, String date, String pp) {
        String timeAgo = new TimeAgo().locale(this).getDate(date);
        // Case is ignored when comparing ids, so the same id written in different case still
        // counts as our own message.
        if (session.getUserId().equalsIgnoreCase(userId)) {
            messages.add(new ChatMessage.Builder(2)
                    .userName(user)
                    .message(msg)
                    .time(timeAgo)
                    .profilePic(pp)
                    .build());
        } else {
            messages.add(new ChatMessage.Builder(0)
                    .userName(user)
                    .message(msg)
                    .time(timeAgo)
                    .profilePic(pp)
                    .build());
        }

        // The whole list is rebound on each append rather than notifying a single inserted
        // position. Loading history therefore rebinds once per history entry.
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * Static entry point used by the send button's anonymous listener to reach sendMessage on the
     * given activity.
     */
    public static void sendMessageFromClick(ChatActivity activity) {
        activity.sendMessage();
    }

    public final void sendMessage() {
        // Sending needs a nickname and a connected socket; until onSocketEvent sees a connection,
        // clicks are dropped and the text is kept.
        if (nickname == null) {
            return;
        }
        if (connectEvent == null || !connectEvent.isConnected()) {
            return;
        }
        String message = binding.etMessage.getText().toString().trim();

        if (TextUtils.isEmpty(message)) {
            // Empty input only moves focus back to the field; nothing is emitted.
            binding.etMessage.requestFocus();
            return;
        }
        // The field is cleared before the JSON is built, so the text is gone even if emitting
        // fails. Nothing is appended to messages here; the list grows only through call().
        binding.etMessage.setText("");
        try {
            JSONObject data = new JSONObject();
            data.put("nickname", session.getNickname());
            data.put("msg", message);
            data.put("roomname", roomName);
            data.put("package", "com.example.livevideocallworld");
            data.put("UserId", session.getUserId());

            JSONObject contentData = new JSONObject();
            // Uses the same "en" value call() handles for incoming chat lines.
            contentData.put("en", "grp_chat_msg");
            contentData.put("data", data);

            SocketManager.getInstance().emit(contentData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
