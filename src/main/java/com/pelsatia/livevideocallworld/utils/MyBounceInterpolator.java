/*
 * Maps animation progress through a damped cosine, so the output overshoots and swings around 1
 * before settling.
 */
package com.pelsatia.livevideocallworld.utils;

public class MyBounceInterpolator implements android.view.animation.Interpolator {
    public double mAmplitude = 1;
    public double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Computes 1 − e^(−t/amplitude)·cos(frequency·t). It is 0 at t = 0, and a smaller
        // amplitude damps the swings faster.
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
