package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Raises the card in focus of a card pager: while scrolling, the leaving card shrinks back and
 * the arriving one grows, by up to a tenth, with their elevation going from the base up to eight
 * times it.
 */
public class CardTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * A full raise draws a card at 1.1 times its size.
     */
    public static final float SCALE = 0.1f;

    public ViewPager viewPager;
    public CardProvider provider;
    public boolean enabled;

    /**
     * Registers itself for scroll events; enabled starts false, so nothing moves until
     * setEnabled(true).
     */
    public CardTransformer(ViewPager viewPager, CardProvider provider) {
        this.viewPager = viewPager;
        this.provider = provider;
        viewPager.addOnPageChangeListener(this);
    }

    /** Turns the raising on or off; the current card takes its raised or plain size at once. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        raise(provider.getCard(viewPager.getCurrentItem()), enabled ? 1 : 0);
    }

    public void raise(CardView card, float amount) {
        if (card == null) return;
        card.setScaleX(1 + SCALE * amount);
        card.setScaleY(1 + SCALE * amount);
        // Elevation runs from the base at amount 0 to eight times it at 1; a base of 2 at amount
        // 0.5 gives 9.
        card.setCardElevation(provider.getElevation() * (1 + 7 * amount));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!enabled) return;
        // positionOffset goes from 0 to 1 toward the next page; at 0.25 this card is raised 0.75
        // and the next 0.25.
        raise(provider.getCard(position), 1 - positionOffset);
        // The last page has no next card to grow. The pager must have an adapter here.
        if (position + 1 < viewPager.getAdapter().getCount()) {
            raise(provider.getCard(position + 1), positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * All raising is done in onPageScrolled.
     */
    @Override
    public void transformPage(View page, float position) {
    }
}
