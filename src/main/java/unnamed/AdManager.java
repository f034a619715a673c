/*
 * Gates every ad call on AdConfig.isAdEnabled and paces interstitials with the static adCount
 * counter. showAdThenFinish, showAdThenStart and preloadAd share that counter. Each navigation
 * helper either passes the activity switch or finish to AdDisplay when an ad is due, or starts the
 * target activity itself and finishes the current one when a string flag says so. The class also
 * sets up the StartApp SDK and reports load failures. blurBitmap stands apart from the ad logic:
 * it scales a bitmap and blurs its RGB channels in two passes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AdManager {

    /**
     * Shared pacing counter. Every enabled call of startWithAd, showAdThenFinish, showAdThenStart
     * and preloadAd increments it. The interval checks read it before the increment, and nothing
     * in this class resets it.
     */
    public static int adCount = 0;
    public static int sessionCount = 0;
    public static int pendingCount = 0;
    public static String extraText = "";
    public static String uuidKey = "YOUR_UUID_KEY";
    public static String hexAppId = "YOUR_HEX_APP_ID";

    /**
     * When ads are enabled, this always shows an interstitial without checking the interval, and
     * AdDisplay starts newAct and applies redir. The call still counts toward adCount. When ads
     * are disabled, it starts newAct directly.
     */
    public static void startWithAd(Activity act, Class newAct, String redir){
        if (new AdConfig(act).isAdEnabled() == true) {
            adCount++;
            AdDisplay.showInterstitialThenStart(act, newAct, redir);
        } else {
            Intent intent = new Intent(act, newAct);
            act.startActivity(intent);
            // Only the exact spellings "true", "True" and "TRUE" finish the current activity;
            // "tRUE" or "yes" leave it open. A null redir throws here.
            if ((redir.equals("true")) || (redir.equals("True")) || (redir.equals("TRUE"))) {
                act.finish();
            }
        }
    }

    public static void showAdThenFinish(Activity act, String flag){
        if (new AdConfig(act).isAdEnabled() == true) {
            AdConfig adCode = new AdConfig(act);
            // The ad branch runs when the count before this call is a nonzero multiple of the
            // interval. With interval "3", counts 0, 1 and 2 skip, 3 shows, 4 and 5 skip, and 6
            // shows, so the first call never shows an ad. A non-numeric interval makes parseInt
            // throw, and "0" makes the modulo throw ArithmeticException.
            if ((adCount % Integer.parseInt(adCode.getAdInterval()) == 0) && (adCount != 0)){
                adCount++;
                // In this branch AdDisplay receives the flag and handles finishing; this method
                // does not call finish itself.
                AdDisplay.showInterstitialThenFinish(act, flag);
            } else {
                adCount++;
                if ((flag.equals("true")) || (flag.equals("True")) || (flag.equals("TRUE"))){
                    act.finish();
                }
            }
        } else {
            // With ads disabled nothing is counted, so these calls don't move the interstitial
            // schedule.
            if ((flag.equals("true")) || (flag.equals("True")) || (flag.equals("TRUE"))) {
                act.finish();
            }
        }
    }

    public static void showAdThenStart(Activity act, Class newAct, String flag){
        if (new AdConfig(act).isAdEnabled() == true) {
            AdConfig adCode = new AdConfig(act);
            // Same pacing rule as showAdThenFinish, sharing the same adCount.
            if ((adCount % Integer.parseInt(adCode.getAdInterval()) == 0) && (adCount != 0)){
                adCount++;
                // AdDisplay starts newAct and applies the flag, so this branch does neither
                // directly.
                AdDisplay.showInterstitialThenStart(act, newAct, flag);
            } else {
                adCount++;
                Intent intent = new Intent(act, newAct);
                act.startActivity(intent);
                if ((flag.equals("true")) || (flag.equals("True")) || (flag.equals("TRUE"))) {
                    act.finish();
                }
            }
        } else {
            Intent intent = new Intent(act, newAct);
            act.startActivity(intent);
            if ((flag.equals("true")) || (flag.equals("True")) || (flag.equals("TRUE"))) {
                act.finish();
            }
        }
    }

    /**
     * Scales src by scaleValue and blurs a mutable copy in place. For example, 0.25 on an 800x600
     * bitmap gives 200x150. The result keeps the scaled size. If blurRadius < 1, it returns null
     * after doing the scaling and copying.
     */
    public static Bitmap blurBitmap(Bitmap src, float scaleValue, int blurRadius) {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                src,
                Math.round(src.getWidth() * scaleValue),
                Math.round(src.getHeight() * scaleValue),
                false
        );
        // The copy is mutable, which setPixels at the end needs.
        Bitmap dst = scaledBitmap.copy(scaledBitmap.getConfig(), true);
        if (blurRadius < 1) {
            return null;
        }

        int w = dst.getWidth();
        int h = dst.getHeight();
        int wh = w * h;
        int[] pix = new int[wh];

        Log.e("pix", w +" "+h+" "+wh) ;

        dst.getPixels(pix, 0, w, 0, 0, w, h);

        // The last column and row indexes clamp sample positions so that edge pixels repeat past
        // the border.
        int wm = w - 1;
        int hm = h - 1;
        // div is the window width. Radius 2 gives 5 samples.
        int div = blurRadius + blurRadius + 1;

        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];

        int[] vmin = new int[Math.max(w, h)];

        // divsum is the sum of the triangular weights, ((div+1)/2)². Radius 2 gives weights
        // 1,2,3,2,1, which sum to 9 = 3². dv turns a weighted sum into its average by lookup: a
        // channel sum is at most 255*9, which fits in 256*9 entries.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int[] dv = new int[256 * divsum];

        for (int i = 0; i < dv.length; i++) {
            dv[i] = i / divsum;
        }

        // stack is a circular buffer of div RGB triples that holds the current window.
        // stackpointer marks its center entry.
        int[][] stack = new int[div][3];
        int stackpointer;
        int stackstart;
        int[] stackEntry;
        int rbs;

        int yw = 0;
        int yi = 0;
        int yp;
        int rsum;
        int gsum;
        int bsum;
        int rinsum;
        int ginsum;
        int binsum;
        int routsum;
        int goutsum;
        int boutsum;
        int wi;
        // Horizontal pass, one row at a time. rsum/gsum/bsum hold the weighted window sum. The
        // in-sums hold pixels right of center, and the out-sums hold the center and left pixels.
        // Subtracting outsum, adding the incoming pixel to insum, adding insum to the sum, then
        // moving the new center from in to out shifts the triangular weights one pixel right.
        for (int y = 0; y < h; y++) {
            rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;

            for (int i = -blurRadius; i <= blurRadius; i++) {
                // For negative i the index clamps to column 0, so the left edge pixel fills the
                // part of the window outside the image.
                int intColor = pix[yi + Math.min(wm, Math.max(i, 0))];
                stackEntry = stack[i + blurRadius];
                /** getting rgb values from int color */
                int  red   = (intColor & 0xff0000) >> 16;
                int  green = (intColor & 0x00ff00) >> 8 ;
                int  blue  = (intColor & 0x0000ff) ;
                /** setting rgb values in array */
                stackEntry[0] = red;
                stackEntry[1] = green;
                stackEntry[2] = blue ;
                rbs = blurRadius + 1 - Math.abs(i);
                rsum += red * rbs;
                gsum += green * rbs;
                bsum += blue * rbs;
                if (i > 0) {
                    rinsum += stackEntry[0];
                    ginsum += stackEntry[1];
                    binsum += stackEntry[2];
                } else {
                    routsum += stackEntry[0];
                    goutsum += stackEntry[1];
                    boutsum += stackEntry[2];
                }
            }
            stackpointer = blurRadius;

            for (int x = 0; x < w; x++) {
                // Row results go into separate r/g/b arrays, which the vertical pass reads; alpha
                // is not carried here.
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                // This slot holds the oldest (leftmost) sample, which the incoming pixel at
                // x+radius+1 overwrites.
                stackstart = stackpointer - blurRadius + div;
                stackEntry = stack[stackstart % div];
                routsum -= stackEntry[0];
                goutsum -= stackEntry[1];
                boutsum -= stackEntry[2];
                if (y == 0) {
                    // vmin depends only on x, so it is filled once on row 0 and reused for every
                    // later row.
                    vmin[x] = Math.min(x + blurRadius + 1, wm);
                }
                wi = yw + vmin[x];

                int intColor2 = pix[wi];
                /** getting rgb values from int color */
                int  red   = (intColor2 & 0xff0000) >> 16;
                int  green = (intColor2 & 0x00ff00) >> 8 ;
                int  blue  = (intColor2 & 0x0000ff) ;
                stackEntry[0] = red;
                stackEntry[1] = green;
                stackEntry[2] = blue ;
                rinsum += stackEntry[0];
                ginsum += stackEntry[1];
                binsum += stackEntry[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                // Advance the center. The new center entry then moves from the in-sums to the
                // out-sums.
                stackpointer = (stackpointer + 1) % div;
                stackEntry = stack[stackpointer % div];

                routsum += stackEntry[0];
                goutsum += stackEntry[1];
                boutsum += stackEntry[2];

                rinsum -= stackEntry[0];
                ginsum -= stackEntry[1];
                binsum -= stackEntry[2];

                yi++;
            }
            yw += w;
        }
        // Vertical pass over the r/g/b results, column by column, using the same sliding scheme.
        // yp steps by w to move down one row.
        for (int x = 0; x < w; x++) {
            rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
            yp = -blurRadius * w;
            for (int i = -blurRadius; i <= blurRadius; i++) {
                stackstart = x + Math.max(0, yp);
                stackEntry = stack[i + blurRadius];
                stackEntry[0] = r[stackstart];
                stackEntry[1] = g[stackstart];
                stackEntry[2] = b[stackstart];
                rbs = blurRadius + 1 - Math.abs(i);

                rsum += r[stackstart] * rbs;
                gsum += g[stackstart] * rbs;
                bsum += b[stackstart] * rbs;

                if (i > 0) {
                    rinsum += stackEntry[0];
                    ginsum += stackEntry[1];
                    binsum += stackEntry[2];
                } else {
                    routsum += stackEntry[0];
                    goutsum += stackEntry[1];
                    boutsum += stackEntry[2];
                }

                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            stackpointer = blurRadius;
            for (int y = 0; y < h; y++) {
                // Preserve alpha channel: ARGB
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                stackstart = stackpointer - blurRadius + div;
                stackEntry = stack[stackstart % div];

                routsum -= stackEntry[0];
                goutsum -= stackEntry[1];
                boutsum -= stackEntry[2];

                if (x == 0) {
                    // vmin is reused here with row offsets (row index times w). It is sized max(w,
                    // h), so it fits both passes, and the column-0 iteration rewrites it.
                    vmin[y] = Math.min(y + blurRadius + 1, hm) * w;
                }
                wi = x + vmin[y];

                stackEntry[0] = r[wi];
                stackEntry[1] = g[wi];
                stackEntry[2] = b[wi];

                rinsum += stackEntry[0];
                ginsum += stackEntry[1];
                binsum += stackEntry[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer = (stackpointer + 1) % div;
                stackEntry = stack[stackpointer];

                routsum += stackEntry[0];
                goutsum += stackEntry[1];
                boutsum += stackEntry[2];

                rinsum -= stackEntry[0];
                ginsum -= stackEntry[1];
                binsum -= stackEntry[2];

                yi += w;
            }
        }

        Log.e("pix", w +" "+h+" "+wh) ;

        dst.setPixels(pix, 0, w, 0, 0, w, h);
        return dst;
    }

    /**
     * Finishes the activity when ads are disabled or the splash setting is exactly "false".
     * Otherwise AdDisplay.showSplashAd takes over, and the activity is not finished here.
     */
    public static void handleSplash(Activity act) {
        if (new AdConfig(act).isAdEnabled() == true) {
            if (new AdConfig(act).getSplashAdSetting().equals("false")) {
                act.finish();
            } else {
                AdDisplay.showSplashAd(act);
            }
        } else {
            act.finish();
        }
    }

    /**
     * Uses the same interval rule as the navigation helpers. On each due call it goes straight to
     * AdDisplay.showInterstitial, with no activity change; otherwise it only counts.
     */
    public static void preloadAd(Context context) {
        if (new AdConfig(context).isAdEnabled() == true) {
            AdConfig adCode = new AdConfig(context);
            if ((adCount % Integer.parseInt(adCode.getAdInterval()) == 0) && (adCount != 0)){
                adCount++;
                AdDisplay.showInterstitial(context);
            } else {
                adCount++;
            }
        }
    }

    /**
     * Sends the status "Fail" to AdDisplay, only when ads are enabled.
     */
    public static void reportLoadFailure(Context act) {
        if (new AdConfig(act).isAdEnabled() == true) {
            AdDisplay.reportStatus(act, "Fail");
        }
    }

    /**
     * Same as reportLoadFailure, but the status goes to SecondaryAdDisplay.
     */
    public static void reportLoadFailureAlt(Context act) {
        if (new AdConfig(act).isAdEnabled() == true) {
            SecondaryAdDisplay.reportStatus(act, "Fail");
        }
    }

    /**
     * Initializes the StartApp SDK with the app id from AdConfig, then turns off the SDK's own
     * splash and automatic interstitials.
     */
    public static void initStartApp(Context context) {
        if (new AdConfig(context).isAdEnabled() == true) {
            StartAppSDK.init(context, new AdConfig(context).getStartAppId(), true);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        }
    }
}
