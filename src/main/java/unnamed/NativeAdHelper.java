/*
 * Inflates an ad layout, asks AdLoader to fill its slot, and wires its continue button to the
 * listener; setListener may come before or after getView, since the click reads the field when it
 * happens.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsatia.livevideocallworld.R;

/** A view with a native ad slot and a continue button that calls the listener's onContinue. */
public class NativeAdHelper {

    public interface Listener {
        void onContinue();
    }

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public View getView(Context context) {
        // Each call inflates a new view with no parent, so the caller must add it to a container
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ad_native_helper, null, false);
        AdLoader.loadTemplateNativeAd(context, (ViewGroup) view.findViewById(R.id.ad_slot));
        view.findViewById(R.id.ad_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no listener set does nothing.
                if (listener != null) {
                    listener.onContinue();
                }
            }
        });
        return view;
    }
}
