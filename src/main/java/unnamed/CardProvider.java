package unnamed;

import androidx.cardview.widget.CardView;

/** A card pager's adapter as CardTransformer sees it: the live card of a page and its base elevation. */
public interface CardProvider {

    /** The card of the page at position, or null if that page does not exist now. */
    CardView getCard(int position);

    /**
     * Base elevation; CardTransformer draws cards at one to eight times it.
     */
    float getElevation();
}
