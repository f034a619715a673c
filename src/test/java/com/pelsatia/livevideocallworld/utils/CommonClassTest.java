/*
 * Checks CommonClass.format's short number text and MyBounceInterpolator's curve.
 */
package com.pelsatia.livevideocallworld.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonClassTest {

    @Test
    public void formatShortensWithMetricSuffixes() {
        assertEquals("999", CommonClass.format(999));
        // Values from 1000 up are divided into k, M, G and so on with one decimal, and a trailing
        // ".0" is dropped, as in "1k" for 1000.
        assertEquals("1.2k", CommonClass.format(1234));
        assertEquals("1k", CommonClass.format(1000));
        assertEquals("15k", CommonClass.format(15000));
        assertEquals("2.5M", CommonClass.format(2_500_000));
        assertEquals("3G", CommonClass.format(3_000_000_000L));
        assertEquals("-1.2k", CommonClass.format(-1234));
        // The most negative long is formatted too, giving its sign, one decimal and the E suffix.
        assertEquals("-9.2E", CommonClass.format(Long.MIN_VALUE));
    }

    @Test
    public void bounceStartsAtZeroOvershootsAndSettles() {
        MyBounceInterpolator bounce = new MyBounceInterpolator(0.2, 20);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        float max = 0;
        // Samples the curve in steps of 0.01 and keeps the highest value to show that it passes 1
        // before settling.
        for (float t = 0; t <= 1; t += 0.01f) max = Math.max(max, bounce.getInterpolation(t));
        assertTrue("overshoots past 1", max > 1f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01);
    }
}
