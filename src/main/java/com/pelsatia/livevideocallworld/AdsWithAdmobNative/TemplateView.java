package com.pelsatia.livevideocallworld.AdsWithAdmobNative;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsatia.livevideocallworld.R;

import unnamed.AdMobNativeAd;
import unnamed.TemplateStyle;

/** The view an AdMob native ad is shown in (small or large template, per layout), with its style. */
public class TemplateView extends FrameLayout {

    public TemplateStyle styles;
    public AdMobNativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
    }

    /** Shows the ad it is given as a plain block with a word. */
    public void setNativeAd(AdMobNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // Clearing first means each call replaces the previous block, so the view never holds more
        // than one.
        removeAllViews();
        TextView block = new TextView(getContext());
        block.setText(R.string.word_ad);
        block.setGravity(Gravity.CENTER);
        block.setTextColor(Color.parseColor("#212121"));
        block.setBackgroundColor(Color.parseColor("#BDBDBD"));
        // 24 dp in pixels, rounded. At density 2.0 this is 48 px; at 1.5 it is 36 px.
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        block.setPadding(padding, padding, padding, padding);
        addView(block, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
