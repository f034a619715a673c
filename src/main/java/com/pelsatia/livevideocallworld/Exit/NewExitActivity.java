/*
 * Runs an exit screen that first shows a capped three-column preview of promoted apps and, on
 * request, swaps it for the full grid with paired out and in animations. The binding and adapter
 * fields are shared by the click handlers and by delayed main-thread runnables: the expand path
 * waits 1000 ms and the collapse path waits 800 ms before switching visibility, so each side's
 * exit animation can play first. Every switch builds a new FileAdapter, so the list reflects
 * MoreAppsData.apps at that moment. Both exit buttons and the back key go to
 * AdManager.showAdThenStart with the Thankyou screen.
 */
package com.pelsatia.livevideocallworld.Exit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.activity.Thankyou;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.ExitActivityBinding;
import unnamed.MoreAppItem;
import unnamed.MoreAppsData;
import unnamed.SkipItemFileBinding;

/**
 * Exit screen that toggles between a six-item preview grid and a full grid of MoreAppsData.apps
 * repeated five times.
 */
public class NewExitActivity extends BaseActivity {
    /**
     * Holds the views of skip_activity_animation1, used by every click handler and delayed
     * runnable below.
     */
    public ExitActivityBinding binding;
    /**
     * Replaced on each switch, so it always points to the adapter built most recently, for either
     * the preview or the full list.
     */
    public FileAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtils.setContentBinding(this, R.layout.skip_activity_animation1);
        Animation bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.skip_skip_bounce);
        Animation bounceAnimation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.skip_skip_bounce1);
        // The two buttons start with different bounce animations, so they don't move in step.
        binding.showAllButton.startAnimation(bounceAnimation);
        binding.showLessButton.startAnimation(bounceAnimation1);
        // limited is false, so the preview shows at most six cells; for example, three apps make
        // fifteen items but only six are shown.
        adapter = new FileAdapter(this, MoreAppsData.apps.size(),false);
        binding.previewList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.previewList.setAdapter(adapter);

        // The show-all and more buttons both run the same expand sequence.
        binding.showAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playEntranceAnimations();
            }
        });
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playEntranceAnimations();
            }
        });
        // The exit buttons of the full and preview views both route through onBackPressed, so they
        // behave the same as the back key.
        binding.fullExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.showLessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-view parts start their exit animations at once and stay visible until
                // the runnable below hides them.
                binding.fullList.startAnimation(loadAnimation(R.anim.skip_rec_move_right));
                binding.fullExitButton.startAnimation(loadAnimation(R.anim.skip_slide_down));
                binding.fullHeader.startAnimation(loadAnimation(R.anim.skip_slide_up));
                // The adapter field still points to the unlimited full-list adapter, so a new
                // limited adapter is built for the preview grid.
                adapter = new FileAdapter(NewExitActivity.this, MoreAppsData.apps.size(),false);
                binding.previewList.setLayoutManager(new GridLayoutManager(NewExitActivity.this, 3, RecyclerView.VERTICAL, false));
                binding.previewList.setAdapter(adapter);
                // These preview controls become visible right away, while their entrance
                // animations only start after the delay.
                binding.collapsedPanel.setVisibility(View.VISIBLE);
                binding.showAllButton.setVisibility(View.VISIBLE);
                binding.moreButton.setVisibility(View.VISIBLE);
                binding.exitButton.setVisibility(View.VISIBLE);


                // The 800 ms delay gives the full view's exit animations time to play before the
                // preview animates in.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.previewList.startAnimation(loadAnimation(R.anim.skip_rec1_in));
                        binding.showAllButton.startAnimation(loadAnimation(R.anim.skip_slide_up_without));
                        binding.collapsedPanel.startAnimation(loadAnimation(R.anim.skip_slide_up_without));
                        binding.previewLayout.startAnimation(loadAnimation(R.anim.skip_slide_down_without));
                        binding.moreButton.startAnimation(loadAnimation(R.anim.skip_move_right_without));
                        binding.exitButton.startAnimation(loadAnimation(R.anim.skip_move_left_without));
                        // Starting a new animation on a view replaces the one it was running, so
                        // the show-all button ends up with the bounce.
                        binding.showAllButton.startAnimation(loadAnimation(R.anim.skip_skip_bounce));
                        binding.previewLayout.setVisibility(View.VISIBLE);
                        // The full view has played its exit animations by now and is hidden again.
                        binding.fullList.setVisibility(View.GONE);
                        binding.fullHeader.setVisibility(View.GONE);
                        binding.fullExitButton.setVisibility(View.GONE);
                    }
                },  800);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key does not finish this screen directly; it hands the Thankyou screen and the
        // "true" argument to AdManager.
        AdManager.showAdThenStart(NewExitActivity.this, Thankyou.class, "true");
    }

    /**
     * Each call inflates a new Animation from resources, so no two views share an animation
     * instance or its state.
     */
    public Animation loadAnimation(int animationId) {
        return AnimationUtils.loadAnimation(getApplicationContext(), animationId);
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }

    /**
     * Animates the preview controls out and, after one second, hides the preview and shows the
     * full list with an unlimited adapter and the full header and exit button animating in.
     */
    public void playEntranceAnimations() {
        binding.moreButton.startAnimation(loadAnimation(R.anim.skip_skip_move_left));
        binding.exitButton.startAnimation(loadAnimation(R.anim.skip_skip_move_right));
        binding.previewList.startAnimation(loadAnimation(R.anim.skip_rec_move_right));
        binding.previewLayout.startAnimation(loadAnimation(R.anim.skip_slide_up));
        binding.collapsedPanel.startAnimation(loadAnimation(R.anim.skip_slide_down));
        binding.showAllButton.startAnimation(loadAnimation(R.anim.skip_slide_down));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.previewLayout.setVisibility(View.GONE);
                binding.fullList.setVisibility(View.VISIBLE);
                binding.fullList.startAnimation(loadAnimation(R.anim.skip_rec1_in));
                // limited is true, so every item is shown; for example, four apps give twenty
                // cells in rows of three.
                adapter = new FileAdapter(NewExitActivity.this, MoreAppsData.apps.size(),true);
                binding.fullList.setLayoutManager(new GridLayoutManager(NewExitActivity.this, 3, RecyclerView.VERTICAL, false));
                binding.fullList.setAdapter(adapter);
                binding.showAllButton.setVisibility(View.GONE);
                binding.collapsedPanel.setVisibility(View.GONE);
                binding.fullHeader.setVisibility(View.VISIBLE);
                binding.fullExitButton.setVisibility(View.VISIBLE);
                binding.fullHeader.startAnimation(loadAnimation(R.anim.skip_slide_down_without));
                binding.fullExitButton.startAnimation(loadAnimation(R.anim.skip_slide_up_without));
            }
        }, 1000); // 1-second delay before displaying buttons
    }

    /**
     * A non-static inner adapter that fills its item list once in the constructor with five copies
     * of MoreAppsData.apps in order, so later changes to that list only appear after a new adapter
     * is built.
     */
    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ItemViewHolder> {
        /**
         * Used for Glide requests and for opening a store link when an item is tapped.
         */
        public Activity context;
        /**
         * When false, the item count is capped at six; when true, every item is shown.
         */
        public boolean limited;
        public ArrayList<MoreAppItem> items;

        /**
         * count is not used; the list size comes only from MoreAppsData.apps.
         */
        public FileAdapter(NewExitActivity context, int count,boolean limited) {
            this.context = context;
            this.limited = limited;
            LayoutInflater.from(context);
            items = new ArrayList<>();
            // addAll copies the references at this moment, so the list keeps its size even if
            // MoreAppsData.apps changes later; if apps is empty, the adapter has no items.
            items.addAll(MoreAppsData.apps);
            items.addAll(MoreAppsData.apps);
            items.addAll(MoreAppsData.apps);
            items.addAll(MoreAppsData.apps);
            items.addAll(MoreAppsData.apps);
        }

        /**
         * With limited false, the result is min(items.size(), 6): for 15 items it returns 6, for 4
         * it returns 4; otherwise it returns the full size.
         */
        @Override
        public int getItemCount() {
            if(!limited) {
                if (items.size() > 6) {
                    return 6;
                } else {
                    return items.size();
                }
            } else{
                return items.size();

            }
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            try {
                SkipItemFileBinding itemBinding = holder.binding;
                // A TextView only scrolls a marquee while it is selected, so long names scroll
                // instead of being cut off.
                itemBinding.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                itemBinding.nameText.setSelected(true);
                // Icons ending in .png or .jpg are loaded from getIcon; any other value makes the
                // cell load getPrimaryIcon. The launcher icon is shown while loading and on error.
                if (items.get(position).getIcon().endsWith(".png") || items.get(position).getIcon().endsWith(".jpg")) {
                    RequestBuilder<Bitmap> imageRequest = Glide.with(context).asBitmap();
                    imageRequest.load(items.get(position).getIcon());
                    imageRequest.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(itemBinding.iconImage);
                } else {
                    RequestBuilder<Bitmap> imageRequest = Glide.with(context).asBitmap();
                    imageRequest.load(items.get(position).getPrimaryIcon());
                    imageRequest.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(itemBinding.iconImage);
                }
                itemBinding.nameText.setText(items.get(position).getAppName());
                itemBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens the link for the item's package name through
                        // MoreAppsData.openLink.
                        MoreAppsData.openLink(context, items.get(position).getPackageName());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            SkipItemFileBinding binding1 = BindingUtils.inflate(LayoutInflater.from(parent.getContext()), R.layout.skip_item_file, parent, false);
            return new ItemViewHolder(binding1);
        }

        /**
         * Keeps the item binding so onBindViewHolder can reach the cell's views without looking
         * them up again.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public SkipItemFileBinding binding;

            public ItemViewHolder(SkipItemFileBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
