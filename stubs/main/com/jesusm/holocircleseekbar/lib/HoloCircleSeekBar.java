// Stand-in for the HoloCircleSeekBar UI library (com.jesusm.holocircleseekbar): a circular seek bar
// whose progress (0..max) follows the touch's angle clockwise from the top, reported to its
// OnCircleSeekBarChangeListener.
package com.jesusm.holocircleseekbar.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HoloCircleSeekBar extends View {

    public interface OnCircleSeekBarChangeListener {
        void onStartTrackingTouch(HoloCircleSeekBar seekBar);

        void onStopTrackingTouch(HoloCircleSeekBar seekBar);

        void onProgressChanged(HoloCircleSeekBar seekBar, int progress, boolean fromUser);
    }

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private OnCircleSeekBarChangeListener listener;
    private int max = 100;
    private int progress;

    /**
     * Custom attributes in attrs, such as the library's max and colors, are not read in this stub:
     * max stays 100 and the stroke and colors are fixed, unlike the library, which takes them from
     * the layout XML.
     */
    public HoloCircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(20);
        ring.setColor(Color.LTGRAY);
        arc.set(ring);
        arc.setColor(Color.rgb(0x33, 0xB5, 0xE5));
    }

    public void setOnSeekBarChangeListener(OnCircleSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = Math.min(resolveSize(400, widthMeasureSpec), resolveSize(400, heightMeasureSpec));
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(20, 20, getWidth() - 20, getHeight() - 20);
        canvas.drawOval(bounds, ring);
        canvas.drawArc(bounds, -90, 360f * progress / max, false, arc);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                // a touch also moves the progress to where it lands
            case MotionEvent.ACTION_MOVE:
                double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
                progress = (int) Math.round((angle < 0 ? angle + 360 : angle) * max / 360);
                if (listener != null) listener.onProgressChanged(this, progress, true);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }
}
