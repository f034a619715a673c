/*
 * Shows a grid of rooms received over a shared socket and opens a call screen when a room card is
 * tapped. onCreate sets up the session and binding, then registers this activity as a socket
 * listener and connects. When onSocketEvent reports a connection it emits a mini_app_rooms
 * request. call parses the roomsResponse reply into RoomModel objects and installs a RoomAdapter.
 * The adapter animates each room's displayed count and keeps re-triggering that animation with new
 * random distances. onDestroy removes the listener.
 */
package com.pelsatia.livevideocallworld.newVideoCode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.utils.CommonClass;
import com.pelsatia.livevideocallworld.utils.RxScheduler;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityRoomOneBinding;
import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.SocketEvent;
import unnamed.RoomAdapter1Binding;
import unnamed.RoomModel;
import unnamed.SocketListener;
import unnamed.SocketManager;

public class RoomActivityOne extends BaseActivity implements SocketListener {

    public AdConfig session;
    public ActivityRoomOneBinding binding;
    /**
     * Replaced by a fresh list on every roomsResponse; it is null until the first reply arrives.
     */
    public ArrayList<RoomModel> rooms;

    /**
     * The listener is added before connect, so this activity is already registered when connection
     * events arrive.
     */
    public void subscribeSocket() {
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    /**
     * Detaches only this listener; the shared SocketManager connection is not closed here.
     */
    public void unsubscribeSocket() {
        SocketManager.getInstance().removeListener(this);
    }

    // once the socket is connected, ask for the room list of this app
    @Override
    public void onSocketEvent(SocketEvent event) {
        if (event.isConnected()) {
            try {
                // The request has the shape {"en": "mini_app_rooms", "data": {"Id": user id,
                // "package": app package}}. Any JSON error is printed and no request is sent.
                JSONObject roomReq = new JSONObject();
                roomReq.put("Id", session.getUserId());
                roomReq.put("package", "com.pelsatia.livevideocallworld");


                JSONObject requestData = new JSONObject();
                requestData.put("en", "mini_app_rooms");
                requestData.put("data", roomReq);

                SocketManager.getInstance().emit(requestData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void call(Object... args) {

        // Expects the first argument to be a JSONObject whose en field names the event; only
        // roomsResponse is handled.
        JSONObject message = (JSONObject) args[0];

        try {
            // A missing key or malformed room entry throws JSONException, which is caught below.
            // In that case the UI update is skipped.
            switch (message.getString("en")) {
                case "roomsResponse":


                    JSONObject data = message.getJSONObject("data");
                    JSONArray roomsArray = data.getJSONArray("room");

                    rooms = new ArrayList<>();
                    for (int i = 0; i < roomsArray.length(); i++) {
                        JSONObject roomObject = roomsArray.getJSONObject(i);
                        // The shown count is random, not from the server. nextInt(3901) + 1100
                        // gives 1100 to 5000 inclusive: a draw of 0 gives 1100 and 3900 gives
                        // 5000.
                        int randomIntNum = new Random().nextInt((5000 - 1100) + 1) + 1100;
                        RoomModel model = new RoomModel();
                        model.setCount("" + randomIntNum);
                        model.setRoom(roomObject.getString("room"));
                        model.setBannerImg(roomObject.getString("banner_img"));
                        model.setIconImg(roomObject.getString("icon_img"));
                        model.setInfo(roomObject.getString("info"));
                        // Room numbers are 1-based positions in the reply, so the third entry is
                        // shown as Room 3.
                        model.setRoomNumber((i + 1) + "");
                        model.setPortraitBanner(roomObject.getString("portrait_banner"));
                        rooms.add(model);

                    }

                    // View changes are posted through RxScheduler.runOnUi. An empty reply keeps
                    // the loading view visible and installs an empty adapter.
                    RxScheduler.runOnUi(p -> {
                        if (rooms.size() != 0) {
                            binding.loadingView.setVisibility(View.GONE);
                        } else {
                            binding.loadingView.setVisibility(View.VISIBLE);
                        }
                        // A new adapter is created for each reply, and attaching it starts its own
                        // shuffle schedule.
                        binding.roomsRecycler.setAdapter(new RoomAdapter(rooms, RoomActivityOne.this));
                    });
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds rooms to cards, animates each card's count away from its stored value, and opens
     * ConnectActivity when a card is tapped.
     */
    public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.RoomViewHolder> {
        public ArrayList<RoomModel> rooms;
        public Context context;
        /**
         * bounceDistance starts at 1, so the first bind counts up by one. After that,
         * scheduleShuffle sets it to a value from 11 to 50.
         */
        public int bounceDistance = 1, randomOffset;
        //used to specify range of random numbers for shuffling
        public int minOffset = 0, maxOffset = 5;
        /**
         * One handler carries every shuffle post, so clearing it cancels any pending shuffle.
         */
        public Handler handler = new Handler();

        public RoomAdapter(ArrayList<RoomModel> rooms, Context context) {
            this.rooms = rooms;
            this.context = context;
            // Retrieve the size of the device
            ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Starts the first shuffle as soon as the list is attached, without waiting for an
            // item animation to finish.
            scheduleShuffle();
        }

        public class RoomViewHolder extends RecyclerView.ViewHolder {
            public RoomAdapter1Binding binding;

            public RoomViewHolder(RoomAdapter1Binding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public RoomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RoomAdapter1Binding binding = BindingUtils.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.room_adapter1, viewGroup, false);
            return new RoomViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RoomViewHolder holder, int position) {
            try {
                RoomAdapter1Binding binding = holder.binding;
                ValueAnimator va;
                // The parity of bounceDistance picks the direction: even counts down, odd counts
                // up. With a count of 3200, a distance of 24 animates 3200 to 3176 and 25 animates
                // 3200 to 3225. The stored count never changes, so each round starts from the same
                // base.
                if (bounceDistance % 2 == 0) {
                    va = ValueAnimator.ofInt(Integer.parseInt(rooms.get(position).getCount()), Integer.parseInt(rooms.get(position).getCount()) - bounceDistance);
                } else {
                    va = ValueAnimator.ofInt(Integer.parseInt(rooms.get(position).getCount()), Integer.parseInt(rooms.get(position).getCount()) + bounceDistance);
                }
                int mDuration = 2000; //in millis
                va.setDuration(mDuration);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Writes every animated integer straight into the count label during the
                        // two-second run.
                        binding.txtCount.setText(animation.getAnimatedValue().toString());
                    }
                });
                va.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Every finished item animation posts the shuffle again in place of the
                        // pending one, so one shuffle follows each round. The resulting
                        // notifyDataSetChanged rebinds all items, which keeps the loop going.
                        scheduleShuffle();
                    }
                });
                va.start();


                RequestBuilder<Bitmap> bannerRequest = Glide.with(context).asBitmap();
                bannerRequest.load(rooms.get(position).getImageUrl());
                bannerRequest.into(binding.imgBanner);

                binding.txtRoomName.setText("Room "+ rooms.get(position).getRoomNumber());
                // The tap resets AdManager.pendingCount, sets PremiumCall false and GoAppCall
                // true, and clears the stored call id before starting ConnectActivity.
                binding.roomCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdManager.pendingCount = 0;
                        CommonClass.PremiumCall = false;
                        CommonClass.GoAppCall = true;
                        session.setCallId("");
                        startActivity(new Intent(context, ConnectActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                    }
                });



            } catch (Exception e) {
                // Any failure, such as a non-numeric count, is printed and leaves that card partly
                // bound.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // rooms is never null here, because call builds the list before it creates the
            // adapter.
            return rooms.size();
        }

        @Override
        public void onViewRecycled(RoomViewHolder holder) {
            super.onViewRecycled(holder);
            // Clears any view Animation still set on the item's root before the holder is reused.
            holder.itemView.clearAnimation();
        }

        public void scheduleShuffle() {

            // Removes every pending post, then schedules one shuffle 5000 ms later. The shuffle
            // picks bounceDistance from 11 to 50 (nextInt(40) + 11) and randomOffset from 0 to 5,
            // then rebinds all items.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bounceDistance = new Random().nextInt((50 - 11) + 1) + 11;
                    randomOffset = new Random().nextInt((maxOffset - minOffset) + 1) + minOffset;
                    notifyDataSetChanged();
                }
            }, 5000);// Time in millis

        }


    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new AdConfig(RoomActivityOne.this);
        AdManager.reportLoadFailure(this);
        AdManager.preloadAd(this);


        binding = BindingUtils.setContentView(RoomActivityOne.this, R.layout.activity_room_one);

        // Subscribes only after session and binding are set, since the socket callbacks read both.
        subscribeSocket();

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The loading view stays visible until a non-empty room list arrives; rooms are laid out
        // two per row.
        binding.loadingView.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(RoomActivityOne.this, 2);
        binding.roomsRecycler.setLayoutManager(layoutManager);

        AdLoader.loadTemplateNativeAd(RoomActivityOne.this, binding.nativeAdContainer);



    }

    @Override
    public void onResume() {
        // Marks this as the app's current activity before the superclass resume runs.
        AppController.getInstance().currentActivity = RoomActivityOne.this;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops further socket messages from reaching this destroyed
        // activity.
        unsubscribeSocket();

    }


}
