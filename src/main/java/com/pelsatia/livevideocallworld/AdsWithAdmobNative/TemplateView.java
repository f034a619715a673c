package com.pelsatia.livevideocallworld.AdsWithAdmobNative;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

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

    public void setNativeAd(AdMobNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
