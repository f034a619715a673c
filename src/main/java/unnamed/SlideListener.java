package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Hears the swipe deck: a card being dragged, a card swiped away, and the deck run empty. */
public interface SlideListener<T> {

    /** ratio is the drag distance over the swipe threshold, -1..1; direction 4 = left, 8 = right, 1 = none. */
    void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /** The card of model was swiped away and removed from the list. */
    void onSlided(RecyclerView.ViewHolder viewHolder, T model, int direction);

    /** The last card was swiped away. */
    void onSlideCycleEnd();
}
