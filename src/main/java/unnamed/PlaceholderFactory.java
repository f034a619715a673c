/*
 * Builds image views that fill their width and have a fixed dp height, with a given id and
 * drawable; the two shortcuts fix those for native (300 dp) and banner (50 dp) slots.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsatia.livevideocallworld.R;

/** Placeholders that hold an ad's place while it loads: native (300 dp) and banner (50 dp) high. */
public class PlaceholderFactory {

    public View createNativePlaceholder(Context context) {
        return create(context, R.id.ad_native_placeholder, R.drawable.ad_native_placeholder, 300);
    }

    public View createBannerPlaceholder(Context context) {
        return create(context, R.id.ad_banner_placeholder, R.drawable.ad_banner_placeholder, 50);
    }

    public View create(Context context, int id, int drawable, int heightDp) {
        ImageView view = new ImageView(context);
        view.setId(id);
        view.setImageResource(drawable);
        // FIT_XY stretches the drawable to exactly these bounds, ignoring its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // Converts dp to pixels with the screen density and rounds: 50 dp at density 2.75 gives
        // 137.5, rounded to 138 px.
        int height = Math.round(heightDp * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
