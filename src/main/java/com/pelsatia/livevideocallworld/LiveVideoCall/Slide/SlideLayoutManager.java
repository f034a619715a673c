/*
 * Lays out at most four items of a RecyclerView as an overlapping card stack and lets the front
 * card start a swipe. Each layout pass scraps all views, then re-adds them from back to front.
 * Each card is centered horizontally, and the cards behind are shrunk and lowered according to
 * their stack index. The front card's touchListener passes ACTION_DOWN to the ItemTouchHelper
 * given at construction, finding the ViewHolder through the stored RecyclerView.
 */
package com.pelsatia.livevideocallworld.LiveVideoCall.Slide;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SlideLayoutManager extends RecyclerView.LayoutManager {
    public RecyclerView recyclerView;
    public ItemTouchHelper touchHelper;


    public SlideLayoutManager(RecyclerView recyclerView, ItemTouchHelper touchHelper) {
        this.recyclerView = requireNonNull(recyclerView);
        this.touchHelper = requireNonNull(touchHelper);
    }

    public final <T> T requireNonNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    // Lays the cards out as a stack: the top card takes touches, the ones below are shrunk and shifted down.
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets the loop re-add every view from scratch; otherwise each pass would
        // add duplicate children.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() > 3) {
            // Runs back to front, so position 0 is added last and drawn on top; items past
            // position 3 get no view here.
            for (int position = 3; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, 0, 0);

                // For example, a 1080x1920 area and a 900x1500 card give left 90 and top 84: the
                // horizontal slack is split evenly, and one fifth of the vertical slack goes above
                // the card.
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);


                layoutDecoratedWithMargins(view,
                        widthSpace / 2,
                        heightSpace / 5,
                        widthSpace / 2 + getDecoratedMeasuredWidth(view),
                        heightSpace / 5 + getDecoratedMeasuredHeight(view));

                // Position 3 reuses position 2's factor, giving scale 0.8 and a drop of 2/14 of
                // its height, so it sits directly behind that card.
                if (position == 3) {
                    int number = position - 1;
                    view.setScaleX(1 - 0.1f * number);
                    view.setScaleY(1 - 0.1f * number);
                    int translationY = view.getMeasuredHeight() * number / 14;
                    view.setTranslationY(translationY);

                } else {
                    if (position > 0) {

                        // Integer math per step: for a 1400 px card, position 1 gets scale 0.9 and
                        // drops 1400*1/14 = 100 px.
                        view.setScaleX(1 - position * 0.1f);
                        view.setScaleY(1 - position * 0.1f);


                        view.setTranslationY((view.getMeasuredHeight() * position) / 14);
                    } else {
                        view.setOnTouchListener(touchListener);
                    }
                }
            }
        } else {
            // Up to three items are all stacked by index; with zero items this is -1 and nothing
            // is added.
            int bottomViewPosition = getItemCount() - 1;
            for (int i = bottomViewPosition; i >= 0; i--) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);

                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);


                layoutDecoratedWithMargins(view,
                        widthSpace / 2,
                        heightSpace / 5,
                        widthSpace / 2 + getDecoratedMeasuredWidth(view),
                        heightSpace / 5 + getDecoratedMeasuredHeight(view));

                if (i > 0) {
                    view.setScaleX(1 - i * 0.1f);
                    view.setScaleY(1 - i * 0.1f);
                    int translationY = view.getMeasuredHeight() * i / 14;
                    view.setTranslationY(translationY);
                } else {
                    view.setOnTouchListener(touchListener);
                }
            }

        }
    }

    /**
     * This is a field initializer, so it exists before the constructor body runs; it reads
     * recyclerView and touchHelper only at touch time, after both are set.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            final RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
            switch (MotionEventCompat.getActionMasked(motionEvent)) {
                case MotionEvent.ACTION_DOWN:
                    touchHelper.startSwipe(childViewHolder);
                    break;

            }
            // Returning false leaves the touch unconsumed, so the view still handles it after the
            // swipe starts.
            return false;
        }
    };
}
