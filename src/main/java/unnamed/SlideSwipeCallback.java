/*
 * ItemTouchHelper callback for a stacked-card RecyclerView. A finished swipe removes the item from
 * items, refreshes the adapter and reports to the SlideListener, and reports the end of the cycle
 * when no items remain. While a swipe is in progress, onChildDraw tilts the swiped view and scales
 * and shifts the cards below it. Swipe directions exist only under SlideLayoutManager. Because
 * isItemViewSwipeEnabled is false, a swipe has to be started through ItemTouchHelper.startSwipe.
 * clearView undoes the tilt.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatia.livevideocallworld.LiveVideoCall.Slide.SlideLayoutManager;

import java.util.List;

public class SlideSwipeCallback<T> extends ItemTouchHelper.Callback {

    public final RecyclerView.Adapter adapter;
    /**
     * Optional; every callback checks it for null first.
     */
    public SlideListener<T> listener;

    /**
     * items data list
     */
    public List<T> items;

    /**
     * Constructor.
     *
     * @param adapter The adapter which contains the list of items
     * @param items   The list of items in the recycler view
     */
    public SlideSwipeCallback(RecyclerView.Adapter adapter, List<T> items) {
        this.adapter = requireNonNull(adapter);
        // items must be the same list the adapter shows, because onSwiped removes entries by
        // adapter position.
        this.items = requireNonNull(items);
    }

    /**
     * Throws NullPointerException for null and otherwise returns the argument unchanged.
     */
    public final <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getAdapterPosition();
        // The item is removed at the holder's adapter position before the adapter is refreshed.
        T item = items.remove(position);
        // notifyDataSetChanged rebinds every item, not just the removed position.
        adapter.notifyDataSetChanged();
        // LEFT reports 1, and any other direction (RIGHT under the flags set here) reports 4.
        if (listener != null)
            listener.onSlided(viewHolder, item, direction == ItemTouchHelper.LEFT ? 1 : 4);
        // onSlideCycleEnd fires only once the adapter has no items left.
        if (adapter.getItemCount() == 0)
            if (listener != null)
                listener.onSlideCycleEnd();

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Dragging never reorders items, and the drag flags are 0 as well.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    public final float swipeDistance(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Pixel distance that counts as a full swipe. A threshold of 0.5 on a 1080-pixel-wide list
        // gives 540.
        return getSwipeThreshold(viewHolder) * recyclerView.getWidth();
    }

    public void setListener(SlideListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Clears the rotation that onChildDraw applied, so a reused view isn't left tilted.
        viewHolder.itemView.setRotation(0);
    }

    /**
     * set the fling action, such as left and right
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragMovement = 0;
        if (recyclerView.getLayoutManager() instanceof SlideLayoutManager) {
            // Other layout managers get no swipe directions.
            dragMovement = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(0, dragMovement);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Swipe progress, clamped to [-1, 1]. With dX = 270 and a distance of 540 the ratio is
            // 0.5, which tilts the view 7.5 degrees out of a maximum of 15.
            float ratio = dX / swipeDistance(recyclerView, viewHolder);
            if (ratio > 1)
                ratio = 1;
            else if (ratio < -1)
                ratio = -1;
            itemView.setRotation(ratio * 15.f);

            int count = recyclerView.getChildCount();
            // Both loops skip the last child, which is treated as the card being dragged. With
            // more than three children, child 0 is left alone as well.
            if (count > 3) {
                for (int position = 1; position < count - 1; position++) {
                    View view = recyclerView.getChildAt(position);
                    // depth = count - position - 1. Scale is 1 - 0.1*depth + 0.1*|ratio|, so with
                    // count 4, child 1 (depth 2) grows from 0.8 to 0.9 as the swipe completes. It
                    // moves up from 2/14 to 1/14 of the card height.
                    view.setScaleX(1 - ((float) ((count - position - 1)) * 0.1f) + 0.1f * Math.abs(ratio));
                    view.setScaleY(1 - ((float) ((count - position - 1)) * 0.1f) + 0.1f * Math.abs(ratio));
                    view.setTranslationY(((float) (count - position - 1) - Math.abs(ratio)) * itemView.getMeasuredHeight() / 14.0F);
                }
            } else {
                for (int position = 0; position < count - 1; position++) {
                    View view = recyclerView.getChildAt(position);
                    view.setScaleX(1 - ((float) ((count - position - 1)) * 0.1f) + 0.1f * Math.abs(ratio));
                    view.setScaleY(1 - ((float) ((count - position - 1)) * 0.1f) + 0.1f * Math.abs(ratio));
                    view.setTranslationY(((float) (count - position - 1) - Math.abs(ratio)) * itemView.getMeasuredHeight() / 14.0F);
                }
            }
            // onSliding gets 4 for a negative ratio (leftward), 8 for a positive ratio and 1 when
            // there is no offset.
            if (listener != null)
                if (ratio != 0)
                    listener.onSliding(viewHolder, ratio, ratio < 0 ? 4 : 8);
                else
                    listener.onSliding(viewHolder, ratio, 1);
        }
    }
}
