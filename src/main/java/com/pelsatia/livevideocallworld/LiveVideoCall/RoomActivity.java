/*
 * Fetches a list of rooms over a shared socket, lets the user browse them in three layouts, and
 * opens the call screen for the chosen room. On creation the activity registers itself with
 * SocketManager and connects. Once a connected event arrives it emits a mini_app_rooms request,
 * and call() parses the roomsResponse reply into roomItems and slideItems, two lists that hold the
 * same RoomItem objects. The header button moves viewMode from a vertical list (RoomAdapter) to a
 * swipe deck (SlideRoomAdapter) to a paged card view (CardPagerAdapter) and back. Each adapter
 * animates a per-room counter that starts at the room's random id and re-randomizes its step every
 * five seconds. Each join action stores the room name in adConfig and starts ConnectActivity.
 */
package com.pelsatia.livevideocallworld.LiveVideoCall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.pelsatia.livevideocallworld.LiveVideoCall.Slide.SlideLayoutManager;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.utils.CommonClass;
import com.pelsatia.livevideocallworld.utils.RxScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.CardProvider;
import unnamed.CardTransformer;
import unnamed.LiveActivityMainBinding;
import unnamed.RoomAdapterBinding;
import unnamed.RoomAdapterPagerBinding;
import unnamed.RoomItem;
import unnamed.RoomItemSlideBinding;
import unnamed.SlideListener;
import unnamed.SlideSwipeCallback;
import unnamed.SocketEvent;
import unnamed.SocketListener;
import unnamed.SocketManager;

/**
 * Acts as both the screen and the socket listener: socket callbacks fill the room lists, and the
 * view-mode button decides which of the three views shows them.
 */
public class RoomActivity extends BaseActivity implements SocketListener {

    LiveActivityMainBinding binding;

    /**
     * Built in onCreate before the socket is registered, so onSocketEvent can read the user id and
     * the join handlers can write the chosen room name.
     */
    AdConfig adConfig;

    /**
     * Null until the first roomsResponse arrives, and replaced rather than cleared on each later
     * response. It feeds the list and pager views and is the source copied when the slide deck is
     * refilled.
     */
    ArrayList<RoomItem> roomItems;
    /**
     * 0 is the list, 1 the slide deck and 2 the card pager. It starts at 0 to match the list set
     * up in onCreate.
     */
    int viewMode = 0;

    /**
     * The listener is added before connect is called, so a connected event raised by connect can
     * reach onSocketEvent.
     */
    public void registerSocket(){
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    /**
     * Only this listener is removed; the connection opened in registerSocket is not closed here.
     */
    public void unregisterSocket(){
        SocketManager.getInstance().removeListener(this);
    }

    /**
     * Starts empty, unlike roomItems, so the view-mode guard can test its size before any
     * response. It holds the same RoomItem objects as roomItems but in its own list, and that list
     * is the one handed to the swipe callback.
     */
    ArrayList<RoomItem> slideItems = new ArrayList<>();

    @Override
    public void call(Object... args) {
        // The first argument must be a JSONObject. A wrong type or any missing key throws into the
        // catch below, so the message is logged and dropped without the views being updated.
        JSONObject message = (JSONObject) args[0];
        Log.e("Room", ""+message);
        try {
            // en carries the event name. Only roomsResponse is handled, and every other event
            // falls through the switch unchanged.
            String eventName = message.getString("en");
            switch (eventName) {

                case "roomsResponse":


                    // Expects data.room to be an array of objects, each with room, banner_img,
                    // icon_img, info and portrait_banner strings. One missing key aborts the loop
                    // before the adapter is replaced.
                    JSONArray jsonArray = message.getJSONObject("data").getJSONArray("room");

                    // Both lists are replaced with fresh ones, so a second response discards the
                    // earlier rooms and any swipe progress in slideItems.
                    roomItems = new ArrayList<>();
                    slideItems = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Random r = new Random();
                        int Low = 1100;
                        int High = 5000;
                        // Gives a random id in 1100..5000 inclusive: nextInt(3901) yields 0..3900,
                        // plus 1100. Here the id is the starting number of the animated counter,
                        // so it must stay a string that Integer.parseInt accepts.
                        int rand = r.nextInt(High - Low + 1) + Low;
                        RoomItem roomItem = new RoomItem();
                        roomItem.setId("" + rand);
                        roomItem.setRoomName(jsonObject.getString("room"));
                        roomItem.setBannerImg(jsonObject.getString("banner_img"));
                        roomItem.setIconImg(jsonObject.getString("icon_img"));
                        roomItem.setInfo(jsonObject.getString("info"));
                        // An empty type marks a real room. SlideRoomAdapter shows its ad layout
                        // only for type "ads" and calls equals on this value, so it must not be
                        // null.
                        roomItem.setType("");
                        roomItem.setPortraitBanner(jsonObject.getString("portrait_banner"));
                        roomItems.add(roomItem);
                        slideItems.add(roomItem);
                    }

                    // View changes are posted through RxScheduler.runOnUi. The lambda reads the
                    // roomItems field when it runs, not a captured copy of the list built above.
                    RxScheduler.runOnUi(o -> {

                        if (roomItems.size() != 0) {

                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                        // A new RoomAdapter is set on every response, even when another view mode
                        // is showing. Attaching it starts that adapter's own five-second refresh
                        // timer.
                        binding.roomList.setAdapter(new RoomAdapter(roomItems,RoomActivity.this));
                    });


                    break;


            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSocketEvent(SocketEvent event) {
        // Every connected event sends the request, so after a reconnect the rooms are asked for
        // again and the next roomsResponse replaces both lists.
        if (event.isConnected()) {

            try {
                JSONObject object = new JSONObject();
                // The payload sends the stored user id and this app's package name, wrapped under
                // data with the event name mini_app_rooms.
                object.put("Id", adConfig.getUserId());
                object.put("package", "com.pelsatia.livevideocallworld");
                JSONObject emitObj = new JSONObject();
                emitObj.put("en", "mini_app_rooms");
                emitObj.put("data", object);

                SocketManager.getInstance().emit(emitObj);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adConfig=new AdConfig(this);
        AdManager.reportLoadFailure(RoomActivity.this);
        AdManager.preloadAd(this);

        binding = BindingUtils.setContentView(this, R.layout.live_activity_main);
        // The empty view stays visible until a response with at least one room hides it.
        binding.emptyView.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.roomList.setLayoutManager(manager);
        AdLoader.loadSmallTemplateNativeAd(RoomActivity.this,binding.adContainer);
        // Registered only after the binding exists, because the response handler writes to
        // binding.
        registerSocket();
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        binding.viewModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before the first response slideItems is empty, so && short-circuits and
                // roomItems, which is still null, is never read. An empty deck or room list leaves
                // viewMode unchanged and only shows the empty view.
                if(slideItems.size()!=0 && roomItems.size()!=0)
                {
                    if (viewMode == 0) {
                        viewMode = 1;
                        binding.viewModeButton.setImageResource(R.drawable.room_header_card);
                        binding.roomList.setVisibility(View.GONE);
                        binding.cardPager.setVisibility(View.GONE);
                        binding.slideList.setVisibility(View.VISIBLE);

                        binding.slideList.setAdapter(new SlideRoomAdapter(slideItems,RoomActivity.this));

                        // The callback gets the deck's adapter and slideItems, so swipes work on
                        // the deck's own list while roomItems stays whole for the other views.
                        swipeCallback = new SlideSwipeCallback<>(binding.slideList.getAdapter(), slideItems);
                        // Any helper left from an earlier visit to this mode is detached before a
                        // new one is built, so only the new helper handles swipes on slideList.
                        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
                        itemTouchHelper = new ItemTouchHelper(swipeCallback);
                        // SlideLayoutManager receives the helper as well as the list. The helper
                        // is attached before the manager is set on the list.
                        slideLayoutManager = new SlideLayoutManager(binding.slideList, itemTouchHelper);
                        itemTouchHelper.attachToRecyclerView(binding.slideList);
                        binding.slideList.setLayoutManager(slideLayoutManager);

                        // Must run after swipeCallback is reassigned, because it registers the
                        // listener on whichever callback the field currently holds.
                        setupSlideListener();
                    }else if(viewMode == 1){
                        viewMode = 2;
                        binding.viewModeButton.setImageResource(R.drawable.room_header_list1);
                        binding.cardPager.setVisibility(View.VISIBLE);
                        binding.slideList.setVisibility(View.GONE);

                        binding.slideList.setVisibility(View.GONE);
                        // The pager always gets a fresh adapter built on roomItems, not on the
                        // possibly swiped-down slideItems.
                        CardPagerAdapter adapter = new CardPagerAdapter(roomItems,RoomActivity.this);
                        CardTransformer cardTransformer = new CardTransformer(binding.cardPager, adapter);
                        binding.cardPager.setAdapter(adapter);
                        binding.cardPager.setPageTransformer(false, cardTransformer);
                        // Keeps three pages on each side of the current one alive, so up to seven
                        // entries of the adapter's cards list hold views at once.
                        binding.cardPager.setOffscreenPageLimit(3);
                        cardTransformer.setEnabled(true);
                    }
                    else if(viewMode == 2) {
                        viewMode = 0;
                        binding.viewModeButton.setImageResource(R.drawable.room_header_list);
                        binding.roomList.setVisibility(View.VISIBLE);
                        binding.slideList.setVisibility(View.GONE);
                        binding.cardPager.setVisibility(View.GONE);

                        // A new layout manager and a new adapter make the list start again at its
                        // first item, with a fresh refresh timer.
                        LinearLayoutManager manager = new LinearLayoutManager(RoomActivity.this, LinearLayoutManager.VERTICAL, false);
                        binding.roomList.setLayoutManager(manager);
                        binding.roomList.setAdapter(new RoomAdapter(roomItems,RoomActivity.this));
                    }
                }else {

                    // Reached when either list is empty. Here the button only reveals the empty
                    // view.
                    binding.emptyView.setVisibility(View.VISIBLE);
                }


            }
        });
    }


    /**
     * These are kept across view-mode switches, so the next switch into the slide deck can detach
     * the old helper.
     */
    private SlideSwipeCallback swipeCallback;
    private ItemTouchHelper itemTouchHelper;
    private SlideLayoutManager slideLayoutManager;

    /**
     * Registers callbacks on the current swipeCallback. Only the end of a full cycle changes any
     * data; the other callbacks do nothing or only log.
     */
    private void setupSlideListener() {
        swipeCallback.setListener(new SlideListener() {

            @Override
            public void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {

            }

            @Override
            public void onSlided(RecyclerView.ViewHolder viewHolder, Object model, int direction) {
                // Logs the layout position of the swiped row and changes nothing else.
                Log.e("TAG", "onSlided--position:" + viewHolder.getLayoutPosition());
            }

            @Override
            public void onSlideCycleEnd() {
                // Refill the slide deck with copies of all rooms
                for (int i = 0; i < roomItems.size(); i++)
                {
                    // The new RoomItem objects keep the same id, so a refilled room's counter
                    // starts from the same number as before. The ""+ keeps that id a numeric
                    // string.
                    RoomItem roomItem = new RoomItem();
                    roomItem.setId(""+roomItems.get(i).getId());
                    roomItem.setRoomName(roomItems.get(i).getRoomName());
                    roomItem.setBannerImg(roomItems.get(i).getBannerImg());
                    roomItem.setIconImg(roomItems.get(i).getIconImg());
                    roomItem.setInfo(roomItems.get(i).getInfo());
                    roomItem.setType(roomItems.get(i).getType());
                    roomItem.setPortraitBanner(roomItems.get(i).getPortraitBanner());
                    // Adds to the callback's items list. No adapter notification is made in this
                    // method.
                    swipeCallback.items.add(roomItem);


                }

            }


        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterSocket();
    }

    @Override
    protected void onResume() {

        // Records this screen as the app's current activity each time it returns to the
        // foreground.
        AppController.getInstance().currentActivity = RoomActivity.this;
        super.onResume();
    }

    /**
     * Pager adapter for mode 2. It also acts as the CardProvider given to CardTransformer, which
     * can read back each live page's CardView and the base elevation.
     */
    class CardPagerAdapter extends PagerAdapter implements CardProvider {

        private int offset;
        private int maxOffset = 5;
        private int minOffset = 0;
        /**
         * step sets the counter's stride and direction: an odd value counts up and an even value
         * counts down. Because it starts at 1, the first run counts up by one.
         */
        private int step = 1;

        List<RoomItem> items;
        /**
         * Indexed by page position. An entry is null for any page that is not currently
         * instantiated.
         */
        List<CardView> cards;
        private Context context;
        private LayoutInflater inflater;
        /**
         * Zero until the first page is instantiated, then fixed at that card's elevation.
         */
        private float cardElevation;

        public CardPagerAdapter(ArrayList<RoomItem> items, Context context) {
            this.items = items;
            cards = new ArrayList<>();
            this.context = context;
            inflater = LayoutInflater.from(context);
            for (int i = 0; i < this.items.size(); i++) {
                // The list is pre-filled with nulls so cards.set(position, …) works for any page
                // without growing the list.
                cards.add(null);
            }
        }

        /**
         * Fills one page from item and starts its counter. The join handler reads items at
         * position, which is the same room, because instantiateItem passes items.get(position) as
         * item.
         */
        public void bindCard(RoomItem item, RoomAdapterPagerBinding binding,int position) {


                binding.adLayout.setVisibility(View.GONE);
                binding.roomLayout.setVisibility(View.VISIBLE);

                ValueAnimator animation;
                // With id 2345, step 1 (odd) animates 2345 to 2346, and step 24 (even) animates
                // 2345 to 2321. The counter always restarts from the id, because the id itself is
                // never changed.
                if (step % 2 == 0) {
                    animation = ValueAnimator.ofInt(Integer.parseInt(item.getId()), Integer.parseInt(item.getId()) - step);
                } else {
                    animation = ValueAnimator.ofInt(Integer.parseInt(item.getId()), Integer.parseInt(item.getId()) + step);
                }
                // The update listener writes each intermediate value, so the text ticks through
                // the range over two seconds.
                animation.setDuration(2000);
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        binding.countText.setText(animation.getAnimatedValue().toString());
                    }
                });

                animation.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Each finished card animation calls scheduleRandomize. In this adapter
                        // every call posts its own delayed task on a new Handler, with no earlier
                        // post cancelled.
                        scheduleRandomize();
                    }
                });


                animation.start();

                // The portrait banner falls back to new_banner while loading and on error. The
                // icon below has no placeholder or error image.
                RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                request.load(item.getPortraitBanner());
                request.placeholder(R.drawable.new_banner).error(R.drawable.new_banner).into(binding.bannerImage);

                RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
                bitmapRequest.load(item.getIconImg());
                bitmapRequest.into(binding.iconImage);

                binding.nameText.setText(item.getRoomName());
                binding.infoText.setText(item.getInfo());


                binding.joinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the room name is handed on for the call. The room id is set to
                        // empty, and the number shown in the counter is not passed.
                        AdManager.pendingCount = 1;
                        CommonClass.PremiumCall = false;
                        adConfig.setRoomId("");
                        // The room is looked up by the bound position in this adapter's own
                        // items, which the card shows.
                        adConfig.setRoomName(items.get(position).getRoomName());

                        // context is this activity, so startActivity on the outer class launches
                        // ConnectActivity from this screen.
                        Intent intent=new Intent(context,ConnectActivity.class);
                            startActivity(intent);

                    }
                });


        }


        @Override
        public CardView getCard(int position) {
            // Returns null for any position whose page has not been instantiated or has been
            // destroyed.
            return cards.get(position);
        }


        @Override
        public float getElevation() {
            return cardElevation;
        }

        /**
         * After five seconds it picks a new step in 11..50 (nextInt(40) gives 0..39, plus 11) and
         * an offset in 0..5, then notifies the pager.
         */
        public void scheduleRandomize() {
            int delay = 5000;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    step = new Random().nextInt(50 - 10) + 11;
                    offset = new Random().nextInt((maxOffset - minOffset) + 1) + minOffset;
                    notifyDataSetChanged();
                }
            }, delay);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // The slot is cleared so getCard stops returning a card that is no longer in the
            // pager.
            cards.set(position, null);
        }


        @Override
        public int getCount() {
            // The page count follows items. cards was sized once in the constructor, so items must
            // not change size while this adapter is in use.
            return items.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            RoomAdapterPagerBinding binding = null;
            try {

                binding = BindingUtils.inflate(inflater, R.layout.room_adapter_pager, container, false);
            } catch (Exception ex) {

                ex.printStackTrace();
            }
            container.addView(binding.getRoot());
            bindCard(items.get(position), binding,position);
            // Taken once from the first inflated card. Every card then gets a max elevation eight
            // times that base, so a 4dp base gives 32dp.
            if (cardElevation == 0) {
                cardElevation = binding.roomCard.getCardElevation();
            }
            binding.roomCard.setMaxCardElevation(cardElevation * 8);
            // Stored by position so getCard can return this page's card for CardTransformer.
            cards.set(position, binding.roomCard);
            return binding.getRoot();
        }


        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page root, so an identity comparison matches a page view
            // to its key object.
            return view == o;
        }


    }

    /**
     * RecyclerView adapter for the mode 1 swipe deck. It differs from RoomAdapter in showing an ad
     * layout for items of type "ads" and in loading the portrait banner.
     */
    class SlideRoomAdapter extends RecyclerView.Adapter<SlideRoomAdapter.SlideViewHolder> {

        ArrayList<RoomItem> items;
        Context context;

        private int offset;
        private int maxOffset = 5;
        private int minOffset = 0;
        private int step = 1;
        /**
         * Each adapter has its own Handler, so scheduleRandomize can cancel this adapter's pending
         * refresh before posting another.
         */
        private Handler handler = new Handler();

        public SlideRoomAdapter(ArrayList<RoomItem> items, Context context) {

            this.items = items;
            this.context = context;

            ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The first refresh is scheduled five seconds after attach, whether or not any counter
            // animation has finished.
            scheduleRandomize();
        }

        public void scheduleRandomize() {
            int delay = 5000;
            // Removing pending posts means rows that finish their animations close together leave
            // only the last timer, so a single notifyDataSetChanged runs five seconds later. That
            // refresh rebinds the rows and restarts their animations, so the cycle repeats while
            // rows are being bound.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The same ranges as in the card pager: a step of 11..50 and an offset of
                    // 0..5.
                    step = new Random().nextInt(50 - 10) + 11;
                    offset = new Random().nextInt((maxOffset - minOffset) + 1) + minOffset;
                    notifyDataSetChanged();
                }
            }, delay);
        }

        @Override
        public SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SlideViewHolder(BindingUtils.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_slide, parent, false));
        }

        @Override
        public void onBindViewHolder(SlideViewHolder holder, int position) {

            RoomItemSlideBinding binding = holder.binding;

            // getType must not be null. Items built in this activity carry "" and so always take
            // the room branch.
            if (items.get(position).getType().equals("ads")) {

                // Ad rows start no counter and therefore never call scheduleRandomize.
                binding.roomLayout.setVisibility(View.GONE);
                binding.adLayout.setVisibility(View.VISIBLE);

            } else {
                binding.roomLayout.setVisibility(View.VISIBLE);
                binding.adLayout.setVisibility(View.GONE);

                ValueAnimator animation;
                if (step % 2 == 0) {
                    // The same counter as the card pager: it starts from the id and moves by step,
                    // up when step is odd and down when it is even.
                    animation = ValueAnimator.ofInt(Integer.parseInt(items.get(position).getId()), Integer.parseInt(items.get(position).getId()) - step);
                } else {
                    animation = ValueAnimator.ofInt(Integer.parseInt(items.get(position).getId()), Integer.parseInt(items.get(position).getId()) + step);
                }
                animation.setDuration(2000);
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        binding.countText.setText(animation.getAnimatedValue().toString());
                    }
                });

                animation.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        scheduleRandomize();
                    }
                });


                animation.start();

                RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                request.load(items.get(position).getPortraitBanner());
                request.placeholder(R.drawable.new_banner).error(R.drawable.new_banner).into(binding.bannerImage);

                RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
                bitmapRequest.load(items.get(position).getIconImg());
                bitmapRequest.into(binding.iconImage);

                binding.nameText.setText(items.get(position).getRoomName());
                binding.infoText.setText(items.get(position).getInfo());


                binding.joinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AdManager.pendingCount = 1;
                            CommonClass.PremiumCall = false;
                            adConfig.setRoomId("");
                            // position is the value captured when this row was bound. The room
                            // name at that index is what ConnectActivity receives through
                            // adConfig.
                            adConfig.setRoomName(items.get(position).getRoomName());

                            Intent intent=new Intent(context,ConnectActivity.class);
                            startActivity(intent);

                    }
                });


            }


        }

        @Override
        public void onViewRecycled(SlideViewHolder holder) {
            super.onViewRecycled(holder);
            // Clears any View animation on the row root before reuse. The counter's ValueAnimator
            // is a separate object and is not stopped here.
            holder.itemView.clearAnimation();
        }

        class SlideViewHolder extends RecyclerView.ViewHolder {
            /**
             * Keeps the inflated binding so onBindViewHolder can reach the row's views without
             * looking them up again.
             */
            RoomItemSlideBinding binding;

            public SlideViewHolder(RoomItemSlideBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Vertical list adapter for mode 0. The whole card is clickable instead of a join button, and
     * it loads banner_img rather than the portrait banner.
     */
    class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.RoomViewHolder> {

        ArrayList<RoomItem> items;
        Context context;
        private int offset;
        private int maxOffset = 5;
        private int minOffset = 0;
        private int step = 1;
        private Handler handler = new Handler();

        public RoomAdapter(ArrayList<RoomItem> items, Context context) {

            this.items = items;
            this.context = context;

            ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Starts this list's refresh cycle as soon as the adapter is attached, which happens
            // for each new RoomAdapter from call() or a mode switch.
            scheduleRandomize();
        }

        public void scheduleRandomize() {
            int delay = 5000;
            // Collapses many finishing animations into one pending refresh, as in the slide
            // adapter.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    step = new Random().nextInt(50 - 10) + 11;
                    offset = new Random().nextInt((maxOffset - minOffset) + 1) + minOffset;
                    notifyDataSetChanged();
                }
            }, delay);
        }

        @Override
        public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RoomViewHolder(BindingUtils.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(RoomViewHolder holder, int position) {

            RoomAdapterBinding binding = holder.binding;

            ValueAnimator animation;
            if (step % 2 == 0) {
                // With id 4000 and step 12 (even), the counter runs down from 4000 to 3988. With
                // step 13 it runs up to 4013.
                animation = ValueAnimator.ofInt(Integer.parseInt(items.get(position).getId()), Integer.parseInt(items.get(position).getId()) - step);
            } else {
                animation = ValueAnimator.ofInt(Integer.parseInt(items.get(position).getId()), Integer.parseInt(items.get(position).getId()) + step);
            }
            animation.setDuration(2000);
            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    binding.countText.setText(animation.getAnimatedValue().toString());
                }
            });

            animation.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    scheduleRandomize();
                }
            });


            animation.start();

            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
            // banner_img is used here, while the slide and pager views load portrait_banner.
            request.load(items.get(position).getBannerImg());
            request.placeholder(R.drawable.new_banner).error(R.drawable.new_banner).into(binding.bannerImage);

            RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
            bitmapRequest.load(items.get(position).getIconImg());
            bitmapRequest.into(binding.iconImage);

            binding.nameText.setText(items.get(position).getRoomName());
            binding.infoText.setText(items.get(position).getInfo());


            // The whole card opens the call screen. It sets the same shared state as the join
            // buttons in the other two views.
            binding.roomCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AdManager.pendingCount = 1;
                    CommonClass.PremiumCall = false;
                    adConfig.setRoomId("");
                    adConfig.setRoomName(items.get(position).getRoomName());

                    Intent intent=new Intent(context,ConnectActivity.class);
                    startActivity(intent);

                }
            });

        }

        @Override
        public void onViewRecycled(RoomViewHolder holder) {
            super.onViewRecycled(holder);
            holder.itemView.clearAnimation();
        }

        class RoomViewHolder extends RecyclerView.ViewHolder {
            RoomAdapterBinding binding;

            public RoomViewHolder(RoomAdapterBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }


}
