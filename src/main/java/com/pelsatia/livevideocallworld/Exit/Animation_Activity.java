/*
 * Exit screen that shows a grid of other apps from MoreAppsData in two states: a preview with at
 * most six tiles, and a full grid shown after the intro or left button is pressed. Each switch
 * first plays exit animations, then after a delay (1000 ms forward, 800 ms back) swaps view
 * visibility and installs a new MediaAdapter. The start and right buttons hand off to
 * StartActivity through AdManager. Back press never leaves directly: it opens a rating dialog
 * until the user submits one, and after that an exit dialog that shows the native ad preloaded in
 * onCreate.
 */
package com.pelsatia.livevideocallworld.Exit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.OldDesign.StartActivity;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.activity.Thankyou;

import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.MoreAppItem;
import unnamed.MoreAppsData;
import unnamed.RatingDialogBinding;
import unnamed.SkipActivityAnimationBinding;
import unnamed.SkipDialogBinding;
import unnamed.SkipItemFileBinding;

public class Animation_Activity extends BaseActivity {
    public MediaAdapter adapter;
    public SkipActivityAnimationBinding binding;
    /**
     * Order matters here: onRequestPermissionsResult checks results by index 0 to 4 against this
     * list and re-requests all five when one is denied.
     */
    public String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Starts at 5, so submitting the rating dialog without touching the bar counts as a high
     * rating and opens the store.
     */
    public float rating = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All views below come from this binding, so it must be set before any animation or
        // listener line.
        binding = BindingUtils.setContentView(this, R.layout.skip_activity_animation);

        // Loaded here so the exit dialog in onBackPressed can show it right away.
        AdLoader.preloadNativeAd(Animation_Activity.this);

        AdManager.reportLoadFailure(Animation_Activity.this);
        AdManager.reportLoadFailureAlt(Animation_Activity.this);
        final Animation bounceAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.skip_skip_bounce);
        Animation bounceAnim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.skip_skip_bounce1);

        binding.introButton.startAnimation(bounceAnim);
        binding.backButton.startAnimation(bounceAnim1);
        // Preview adapter: limited is false, so at most six tiles show.
        adapter = new MediaAdapter(Animation_Activity.this, MoreAppsData.apps.size(), false);
        binding.previewRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.previewRecycler.setAdapter(adapter);

        // The intro and left buttons both run the same forward transition to the full grid.
        binding.introButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playIntroAnimation();
            }
        });
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playIntroAnimation();
            }
        });

        // The start and right buttons both lead to StartActivity.
        binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToStart();
            }
        });

        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToStart();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Animates the full-grid views out, then hides them and restores the preview views
                // after 800 ms.
                binding.fullRecycler.startAnimation(loadAnimation(R.anim.skip_rec_move_right));
                binding.startButton.startAnimation(loadAnimation(R.anim.skip_slide_down));
                binding.fullHeader.startAnimation(loadAnimation(R.anim.skip_slide_up));

                // Runs on the main thread after 800 ms. The outgoing views are made GONE only
                // then, so they stay visible while they animate out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.previewRecycler.startAnimation(loadAnimation(R.anim.skip_rec1_in));

                        binding.introButton.startAnimation(loadAnimation(R.anim.skip_slide_up_without));
                        binding.topLayout.startAnimation(loadAnimation(R.anim.skip_slide_up_without));
                        binding.previewLayout.startAnimation(loadAnimation(R.anim.skip_slide_down_without));

                        binding.leftButton.startAnimation(loadAnimation(R.anim.skip_move_right_without));
                        binding.rightButton.startAnimation(loadAnimation(R.anim.skip_move_left_without));
                        // This second startAnimation on introButton replaces the slide started
                        // above, so the button ends with the bounce it had on entry.
                        binding.introButton.startAnimation(loadAnimation(R.anim.skip_skip_bounce));

                        binding.previewRecycler.setVisibility(View.VISIBLE);
                        binding.previewLayout.setVisibility(View.VISIBLE);
                        binding.topLayout.setVisibility(View.VISIBLE);
                        binding.introButton.setVisibility(View.VISIBLE);
                        binding.leftButton.setVisibility(View.VISIBLE);
                        binding.rightButton.setVisibility(View.VISIBLE);
                        binding.previewHeader.setVisibility(View.VISIBLE);
                        binding.fullRecycler.setVisibility(View.GONE);
                        binding.fullHeader.setVisibility(View.GONE);
                        binding.startButton.setVisibility(View.GONE);
                        // A new adapter is built because the full grid left adapter pointing at an
                        // uncapped one; false restores the six-item cap.
                        adapter = new MediaAdapter(Animation_Activity.this, MoreAppsData.apps.size(), false);

                        binding.previewRecycler.setLayoutManager(new GridLayoutManager(Animation_Activity.this, 3, GridLayoutManager.VERTICAL, false));
                        binding.previewRecycler.setAdapter(adapter);
                    }
                }, 800);

            }
        });

    }

    public void goToStart() {
        // AdManager receives the target class and a string flag, so this screen builds no Intent
        // for the hand-off.
        AdManager.startWithAd(Animation_Activity.this, StartActivity.class, "false");
    }

    /**
     * The exit animations start at once; the view swap waits 1000 ms so they can finish before
     * previewLayout disappears and fullRecycler appears.
     */
    public void playIntroAnimation() {
        binding.leftButton.startAnimation(loadAnimation(R.anim.skip_skip_move_left));
        binding.rightButton.startAnimation(loadAnimation(R.anim.skip_skip_move_right));
        binding.previewRecycler.startAnimation(loadAnimation(R.anim.skip_rec_move_right));
        binding.previewLayout.startAnimation(loadAnimation(R.anim.skip_slide_up));
        binding.topLayout.startAnimation(loadAnimation(R.anim.skip_slide_down));
        binding.introButton.startAnimation(loadAnimation(R.anim.skip_slide_down));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.previewLayout.setVisibility(View.GONE);
                binding.fullRecycler.setVisibility(View.VISIBLE);
                binding.fullRecycler.startAnimation(loadAnimation(R.anim.skip_rec1_in));
                // limited true lifts the cap: with 4 apps the full grid shows all 20 repeated
                // items instead of 6.
                adapter = new MediaAdapter(Animation_Activity.this, MoreAppsData.apps.size(), true);
                binding.fullRecycler.setLayoutManager(new GridLayoutManager(Animation_Activity.this, 3, GridLayoutManager.VERTICAL, false));
                binding.fullRecycler.setAdapter(adapter);
                binding.introButton.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.GONE);
                binding.fullHeader.setVisibility(View.VISIBLE);
                binding.startButton.setVisibility(View.VISIBLE);
                binding.fullHeader.startAnimation(loadAnimation(R.anim.skip_slide_down_without));
                binding.startButton.startAnimation(loadAnimation(R.anim.skip_slide_up_without));
            }
        }, 1000);
    }


    @Override
    public void onBackPressed() {
        // The rated flag is compared as a string, ignoring case. Only submitting the rating dialog
        // sets it to true, so cancelling brings the rating dialog back on the next back press.
        if (new AdConfig(this).getRated().equalsIgnoreCase("false")) {
            final Dialog dialog = new Dialog(this, R.style.fulldialog);
            final RatingDialogBinding binding1 = BindingUtils.inflate(LayoutInflater.from(this), R.layout.rating_dialog, null, false);
            dialog.setContentView(binding1.getRoot());
            // Neither dialog closes on back or on an outside touch, so only its buttons dismiss
            // it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            binding1.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating,
                                            boolean fromUser) {
                    // Stores the latest bar value in the activity field that the submit handler
                    // reads.
                    Animation_Activity.this.rating = rating;
                }
            });
            binding1.cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            binding1.submitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // Marked as rated before the branch, so either outcome switches later back
                    // presses to the exit dialog.
                    new AdConfig(Animation_Activity.this).setRated("true");
                    if (rating >= 4) {
                        // Ratings of 4 or more open the store page. If no app handles the market
                        // scheme, the exception is printed and nothing else happens.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsatia.livevideocallworld"));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(Animation_Activity.this, "Rating Submit successful..", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            dialog.show();
        } else {
            final Dialog dialog = new Dialog(this, R.style.fulldialog);
            final SkipDialogBinding skipDialogBinding = BindingUtils.inflate(LayoutInflater.from(this), R.layout.skip_dialog, null, false);
            dialog.setContentView(skipDialogBinding.getRoot());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Shows the native ad preloaded in onCreate inside adContainer, with adPlaceholder
            // passed alongside.
            AdLoader.showPreloadedNativeAd(Animation_Activity.this, skipDialogBinding.adContainer, skipDialogBinding.adPlaceholder);
            skipDialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            skipDialogBinding.exitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // With no other apps to show, the exit page with the app list is skipped and
                    // the thank-you screen opens instead.
                    if (MoreAppsData.apps.size() != 0) {
                        AdManager.showAdThenStart(Animation_Activity.this, NewExitActivity.class, "false");
                    } else {
                        AdManager.showAdThenStart(Animation_Activity.this, Thankyou.class, "false");
                    }
                }
            });
            skipDialogBinding.rateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsatia.livevideocallworld"));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Each call loads a new Animation from the application context, so views animated together do
     * not share one instance.
     */
    public Animation loadAnimation(int animationid) {
        return AnimationUtils.loadAnimation(getApplicationContext(), animationid);
    }

    /**
     * Grid adapter over MoreAppsData.apps. limited set to true means no cap on the item count.
     */
    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
        public boolean limited;
        public ArrayList<MoreAppItem> items;
        public Activity context;

        /**
         * The list is filled from MoreAppsData.apps when the adapter is built, so later changes to
         * that list show up only in a newly built adapter. With 4 apps the list holds 20 items.
         */
        public MediaAdapter(Animation_Activity context, int fListSize, boolean fLimit) {
            this.context = context;
            this.limited = fLimit;
            LayoutInflater.from(context);
            // the app list is repeated five times
            items = new ArrayList<>();
            items.addAll(MoreAppsData.apps);
            items.addAll(MoreAppsData.apps);
            items.addAll(MoreAppsData.apps);
            items.addAll(MoreAppsData.apps);
            items.addAll(MoreAppsData.apps);
        }

        /**
         * With limited true the whole repeated list counts. With false the count is capped at 6,
         * so 1 app gives 5 tiles and 2 apps give 6 of 10. An empty apps list gives an empty grid
         * either way.
         */
        @Override
        public int getItemCount() {
            if (limited) {
                return items.size();
            } else {
                if (items.size() > 6) {
                    return 6;
                } else return items.size();
            }
        }

        @Override
        public void onBindViewHolder(MediaViewHolder holder, final int position) {
            try {
                final SkipItemFileBinding binding = holder.binding;
                // Marquee scrolling only runs on a selected TextView, so setSelected(true) lets
                // long names scroll.
                binding.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                binding.nameText.setSelected(true);
                // Icons whose getIcon value ends in .png or .jpg are loaded from it; any other
                // value falls back to getPrimaryIcon. Both paths show the launcher icon while
                // loading and on error.
                if (items.get(position).getIcon().endsWith(".png") || items.get(position).getIcon().endsWith(".jpg")) {
                    RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                    request.load(items.get(position).getIcon());
                    request.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(binding.iconImage);
                } else {
                    RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                    request.load(items.get(position).getPrimaryIcon());
                    request.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(binding.iconImage);
                }

                binding.nameText.setText(items.get(position).getAppName());

                binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the item at the position captured when this row was bound and
                        // opens its package name through MoreAppsData.openLink.
                        MoreAppsData.openLink(context, items.get(position).getPackageName());
                    }
                });
            } catch (Exception e) {
                // Any exception while binding is printed, which leaves the row partly bound
                // instead of crashing the list.
                e.printStackTrace();
            }
        }

        @Override
        public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Each row inflates skip_item_file and keeps its binding in the holder for
            // onBindViewHolder.
            return new MediaAdapter.MediaViewHolder(BindingUtils.inflate(LayoutInflater.from(parent.getContext()), R.layout.skip_item_file, parent, false));
        }


        public class MediaViewHolder extends RecyclerView.ViewHolder {
            public SkipItemFileBinding binding;

            public MediaViewHolder(SkipItemFileBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Below Android M runtime permissions do not exist, so the results are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        try {
            // Results are checked in the order of the permissions field. The first denial
            // re-requests the whole set with code 100, which comes back to this method. A result
            // array shorter than five throws an index error that the catch absorbs, so no
            // re-request follows.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            } else if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            } else if (grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            } else if (grantResults[4] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        // Set before super.onResume, so the application-wide currentActivity points here as soon
        // as this screen resumes.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
