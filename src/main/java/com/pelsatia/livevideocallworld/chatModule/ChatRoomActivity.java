/*
 * Shows a two-column grid of chat rooms that arrive as a "grp_chatroom_list" socket reply. A tap
 * either opens ChatActivity directly or, for rooms that the stored two-digit room state marks as
 * locked, goes through a rewarded ad. onCreate registers this activity with SocketManager and
 * connects. The connected event triggers requestRoomList, and call() turns the reply into RoomItem
 * objects and a fresh RoomAdapter. A tap on a locked card stores the card's binding, room and
 * position in shared fields and shows a rewarded ad, falling back to loadInterstitialAd on
 * failure; a finished ad unlocks the card through onAdClosedShowRoom, which also rewrites the room
 * state.
 */
package com.pelsatia.livevideocallworld.chatModule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.utils.CommonClass;
import com.pelsatia.livevideocallworld.utils.RxScheduler;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityChatRoomBinding;
import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdShower;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdProvider;
import unnamed.RoomItem;
import unnamed.RoomItemBinding;
import unnamed.SocketEvent;
import unnamed.SocketListener;
import unnamed.SocketManager;

/**
 * Lists chat rooms fetched over the shared socket and gates some rooms behind a rewarded ad; the
 * listener is added in onCreate and onResume and removed again in onPause, onStop and onDestroy.
 */
public class ChatRoomActivity extends BaseActivity implements SocketListener {
    public ActivityChatRoomBinding binding;

    /**
     * Replaced by a new list on every room-list reply; the adapter built in that reply receives
     * this same list object.
     */
    public ArrayList<RoomItem> rooms = new ArrayList<>();

    /**
     * Static reference to the most recently created activity; loadInterstitialAd reads it to build
     * the ad and its AdConfig, so onCreate must set it before any load.
     */
    public static Context appContext;
    /**
     * Supplies the user id for the room-list request and the two-character room state that decides
     * which cards are locked.
     */
    public AdConfig sessionManager;
    /**
     * Replaced on each loadInterstitialAd call; showInterstitialAd checks whether this instance
     * has finished loading.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Position of the card whose ad is running; onAdClosedShowRoom compares it with 2 to choose
     * how the room state changes.
     */
    public int adTriggerPosition = 2;
    /**
     * Binding of the card that started the current ad, set on tap and read by every ad callback
     * and by onAdClosedShowRoom, so those callbacks need a tap to have set it first.
     */
    public RoomItemBinding itemBinding;
    /**
     * Room tapped for the current ad; once it is unlocked, its blur banner is loaded into the
     * card.
     */
    public RoomItem selectedRoom;
    /**
     * Zero means no ad is pending and a tap may start one; a tap sets it to the card position and
     * each ad outcome resets it to zero.
     */
    public int pendingAdPosition = 0;
    /**
     * Static entry used from the rewarded-ad failure callback to start the interstitial fallback
     * on the given activity.
     */
    public static void reloadAd(ChatRoomActivity activity) {
        activity.loadInterstitialAd();
    }
    /**
     * The listener is added before connect so that this activity is already registered when the
     * connection event that triggers requestRoomList arrives.
     */
    public void connectSocket() {
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    /**
     * Sends {"en":"grp_chatroom_list","data":{"package":…,"UserId":…}} over the socket; the reply
     * is handled in call(). A JSON error is only printed, and then nothing is sent.
     */
    public void requestRoomList() {
        try {
            JSONObject object = new JSONObject();
            object.put("package", "com.pelsatia.livevideocallworld");
            object.put("UserId", sessionManager.getUserId());
            JSONObject objSend = new JSONObject();
            objSend.put("en", "grp_chatroom_list");
            objSend.put("data", object);
            SocketManager.getInstance().emit(objSend);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new interstitial, starts loading it and then attaches the listener; every listener
     * callback relies on itemBinding from the last tap.
     */
    public final void loadInterstitialAd() {
        interstitialAd = InterstitialAdProvider.create(appContext);
        String adID = new AdConfig(appContext).getAdUnitId();
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.load(adID, adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A loaded ad is shown at once. If the card is showing its ad placeholder after a
                // rewarded-ad failure, the placeholder is hidden and the lock icon restored, so
                // the card counts as locked again.
                showInterstitialAd();
                if (itemBinding.adContainer.getVisibility() == View.VISIBLE) {
                    itemBinding.adContainer.setVisibility(View.GONE);
                    itemBinding.lockIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                pendingAdPosition = 0; // 🔓 Release click block
                // Restoring the lock icon makes the next tap start the ad flow again instead of
                // showing the loading toast.
                if (itemBinding.adContainer.getVisibility() == View.VISIBLE) {
                    itemBinding.adContainer.setVisibility(View.GONE);
                    itemBinding.lockIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                // Closing the interstitial clears the pending flag and relocks the card; it does
                // not unlock the room.
                pendingAdPosition = 0;
                if (itemBinding.adContainer.getVisibility() == View.VISIBLE) {
                    itemBinding.adContainer.setVisibility(View.GONE);
                    itemBinding.lockIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("onRewarded", "onFailToLoad");
                pendingAdPosition=0;
                if (itemBinding.adContainer.getVisibility() == View.VISIBLE) {
                    itemBinding.adContainer.setVisibility(View.GONE);
                    itemBinding.lockIcon.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onRewardedVideoCompleted() {
                // Of this listener's callbacks, only reward completion unlocks the tapped card,
                // through onAdClosedShowRoom.
                pendingAdPosition = 0;
                onAdClosedShowRoom();
            }

        });

    }

    @Override
    public void call(Object... args) {
        // The first argument must be the JSONObject message; the cast sits outside the try block.
        JSONObject message = (JSONObject) args[0];
        Log.e("ChatRoom", "" + message);
        try {
            String evt = message.getString("en");
            switch (evt) {
                case "grp_chatroom_list":
                    // Each room entry must carry roomname, banner_img, blur_banner and icon_img. A
                    // missing key throws JSONException, which the catch below prints, and the list
                    // is then never handed to the UI.
                    JSONArray roomListArray = message.getJSONObject("data").getJSONArray("room");
                    // Because a new list replaces the old one, adapters built from earlier replies
                    // keep their own lists.
                    rooms = new ArrayList<>();
                    for (int j = 0; j < roomListArray.length(); j++) {
                        JSONObject object = roomListArray.getJSONObject(j);
                        RoomItem item = new RoomItem();
                        item.setRoomName(object.getString("roomname"));
                        item.setBannerImg(object.getString("banner_img"));
                        item.setBlurBanner(object.getString("blur_banner"));
                        item.setIconImg(object.getString("icon_img"));
                        item.setInfo("info");
                        // The viewer count is generated locally: nextInt(3901) gives 0–3900, so
                        // counts fall in 1100–5000; for example, a draw of 2345 stores "3445".
                        item.setCount("" + (1100 + new Random().nextInt(3901)));
                        rooms.add(item);
                    }
                    // View changes go through RxScheduler.runOnUi rather than being made in the
                    // socket callback; the empty view shows only when the reply had no rooms.
                    RxScheduler.runOnUi(o -> {
                        if (rooms.size() != 0) {
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                        // Each reply gets a new adapter, and setting it calls
                        // onAttachedToRecyclerView, which schedules the first step refresh.
                        binding.roomList.setAdapter(new RoomAdapter(this, rooms));

                    });

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial when it has loaded; otherwise starts a new load, whose onAdLoaded
     * calls back here. Exceptions, including a null interstitialAd before any load, are printed.
     */
    public void showInterstitialAd(){
        try {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                loadInterstitialAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void removeSocketListener() {
        SocketManager.getInstance().removeListener(this);
    }

    @Override
    public void onSocketEvent(SocketEvent event) {
        if (event.isConnected()) {
            requestRoomList();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtils.setContentView(this, R.layout.activity_chat_room_real);

        AppController.getInstance().currentActivity = this;
        // Must be set before any loadInterstitialAd call, which reads it.
        appContext = this;
        sessionManager = new AdConfig(this);
        AdManager.reportLoadFailureAlt(this);
        AdManager.reportLoadFailure(this);
        AdLoader.loadSmallTemplateNativeAd(this,binding.adContainer);

        sessionManager = new AdConfig(this);
        // Connecting comes after sessionManager exists, because the connected event leads to
        // requestRoomList, which reads the user id from it.
        connectSocket();
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // Two cards per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ChatRoomActivity.this, 2);
        binding.roomList.setHasFixedSize(true);
        binding.roomList.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeSocketListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeSocketListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeSocketListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-adds only the listener; no new list request is sent unless a connected event arrives.
        SocketManager.getInstance().addListener(this);
    }


    /**
     * Binds RoomItem entries into chat_room_item cards, animating each viewer count and deciding
     * by position whether a card is locked.
     */
    public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.RoomViewHolder> {
        public ArrayList<RoomItem> rooms = new ArrayList<>();
        public Activity activity;
        /**
         * step is the count-animation delta, and its parity picks the direction; it starts at 1,
         * so cards bound before the first delayed refresh count up by one.
         */
        public int minCount = 0, maxCount = 5, currentCount, step = 1;

        @Override
        public int getItemCount() {
            return rooms.size();
        }

        public RoomAdapter(Activity homeActivity, ArrayList<RoomItem> roomLists) {
            activity = homeActivity;
            rooms = roomLists;
        }


        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Starts the delayed step refresh as soon as the adapter is attached.
            refreshRandomCounts();
        }

        /**
         * After five seconds, picks step in 11–50 (nextInt(40)+11) and currentCount in 0–5. Each
         * finished count animation calls this again, so a refresh is scheduled per bound card, and
         * a new step affects only cards bound later.
         */
        public void refreshRandomCounts() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    step = new Random().nextInt(40) + 11;
                    currentCount = new Random().nextInt((maxCount - minCount) + 1) + minCount;
                }
            }, 5000);
        }


        public class RoomViewHolder extends RecyclerView.ViewHolder {
            public RoomItemBinding binding;

            public RoomViewHolder(RoomItemBinding viewBinding) {
                super(viewBinding.getRoot());
                binding = viewBinding;
            }
        }


        @Override
        public void onBindViewHolder(@NonNull RoomViewHolder holder, final int position) {
            RoomItemBinding item = holder.binding;
            ValueAnimator valueAnimator;
            // An even step counts down and an odd step counts up: a count of "2000" with step 24
            // animates 2000→1976 over two seconds, and with step 13 it animates 2000→2013. The end
            // value is only displayed, so each rebind starts again from the stored count.
            if (step % 2 == 0) {
                valueAnimator = ValueAnimator.ofInt(Integer.parseInt(rooms.get(position).getCount()), Integer.parseInt(rooms.get(position).getCount()) - step);
            } else {
                valueAnimator = ValueAnimator.ofInt(Integer.parseInt(rooms.get(position).getCount()), Integer.parseInt(rooms.get(position).getCount()) + step);
            }
            valueAnimator.setDuration(2000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    item.countText.setText(animation.getAnimatedValue().toString());
                }
            });

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    refreshRandomCounts();
                }
            });

            valueAnimator.start();

            item.nameText.setText(rooms.get(position).getRoomName());
            // The room state needs at least two digit characters, and each non-zero digit names a
            // locked position, so only positions 1–9 can be locked.
            String char1= String.valueOf(sessionManager.getRoomState().charAt(0));
            String char2= String.valueOf(sessionManager.getRoomState().charAt(1));
            // With state "23", cards 2 and 3 show the lock icon and banner_img, while every other
            // card loads blur_banner.
            if (Integer.parseInt(char1)!=0&&Integer.parseInt(char1)== position){
                item.lockIcon.setVisibility(View.VISIBLE);
                Glide.with(activity).load(rooms.get(position).getBannerImg()).into(item.bannerImage);
            }else if (Integer.parseInt(char2)!=0&&position==Integer.parseInt(char2)){
                item.lockIcon.setVisibility(View.VISIBLE);
                Glide.with(activity).load(rooms.get(position).getBannerImg()).into(item.bannerImage);
            }else {
                Glide.with(activity).load(rooms.get(position).getBlurBanner()).into(item.bannerImage);
            }
            item.cardView.setOnClickListener(v -> {
                    // A visible lock icon or ad placeholder sends the tap into the ad flow;
                    // otherwise the room opens.
                    if (item.lockIcon.getVisibility()==View.VISIBLE||item.adContainer.getVisibility() ==View.VISIBLE){
                        // A new ad starts only when none is pending and the placeholder is hidden;
                        // while a fallback interstitial loads, the placeholder is visible, so taps
                        // get the toast.
                        if (pendingAdPosition == 0 && item.adContainer.getVisibility() == View.GONE) {
                            try {
                                // These shared fields are set before the ad starts, because the ad
                                // callbacks and onAdClosedShowRoom read them.
                                itemBinding = item;
                                selectedRoom = rooms.get(position);
                                adTriggerPosition = position;
                                pendingAdPosition = position;
                                AdShower.showRewardedAd(ChatRoomActivity.this, "false", new AdCallback() {
                                    @Override
                                    public void onAdDismissed() {
                                        pendingAdPosition =0;
                                    }

                                    @Override
                                    public void onAdFailed() {
                                        Log.e("videoFailChatRoom","Yes");
                                        // On failure, the card swaps its lock icon for the ad
                                        // placeholder and the interstitial fallback is loaded;
                                        // pendingAdPosition stays set until that fallback reports
                                        // an outcome.
                                        item.adContainer.setVisibility(View.VISIBLE);
                                        item.lockIcon.setVisibility(View.GONE);
                                        reloadAd(ChatRoomActivity.this);
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        Log.e("videoCLoseChatRoom","Yes");
                                        // Closing the rewarded ad unlocks the card at once.
                                        onAdClosedShowRoom();
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            Toast.makeText(activity,"Ads Loading is in progress, pLease wait...", Toast.LENGTH_SHORT).show();
                        }
                    } else  {
                        // On the open path, the room name goes to CommonClass.room_name and into
                        // the intent, and roomCount carries the count currently on screen, which
                        // may be mid-animation.
                        CommonClass.room_name = rooms.get(position).getRoomName();
                        Intent intent = new Intent(activity, ChatActivity.class);
                        intent.putExtra("room_name", rooms.get(position).getRoomName());
                        intent.putExtra("roomCount", item.countText.getText().toString());
                        activity.startActivity(intent);
                    }
            });
        }

        @Override
        public void onViewRecycled(@NonNull RoomViewHolder holder) {
            super.onViewRecycled(holder);
            holder.itemView.clearAnimation();
        }

        @NonNull
        @Override
        public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself.
            return new RoomViewHolder(BindingUtils.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.chat_room_item, viewGroup, false));
        }

    }

    /**
     * Unlocks the card recorded at tap time and updates the stored room state, so that later binds
     * no longer lock it.
     */
    public void onAdClosedShowRoom() {
        // Unlock and show content
        itemBinding.cardView.setVisibility(View.VISIBLE);
        itemBinding.lockIcon.setVisibility(View.GONE);
        itemBinding.adContainer.setVisibility(View.GONE);

        pendingAdPosition = 0;
        Glide.with(ChatRoomActivity.this).
                load(selectedRoom.getBlurBanner()).
                into(itemBinding.bannerImage);
        // Tapping card 2 while the state is "23" leaves "03", so card 3 stays locked, and tapping
        // any other card with "23" leaves "20". From any other state, both digits become "00",
        // which unlocks every card.
        if (adTriggerPosition==2){
            if (sessionManager.getRoomState().equals("23")){
                sessionManager.setRoomState("03");
            }else {
                sessionManager.setRoomState("00");
            }
        }else {
            if (sessionManager.getRoomState().equals("23")){
                sessionManager.setRoomState("20");
            }else {
                sessionManager.setRoomState("00");
            }
        }

    }

}
