// Stand-in for progressview's ProgressView (not served): a plain View that fills the part of its width that progress is of max; the called members only.
package com.skydoves.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private float max = 100f;
    private float labelSpace;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; invalidate(); }
    public float getMax() { return max; }
    public void setMax(float max) { this.max = max; invalidate(); }
    public float getLabelSpace() { return labelSpace; }
    public void setLabelSpace(float labelSpace) { this.labelSpace = labelSpace; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xffdddddd);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (max <= 0 || Float.isNaN(progress)) return;
        paint.setColor(0xff3f51b5);
        canvas.drawRect(0, 0, getWidth() * Math.max(0f, Math.min(1f, progress / max)), getHeight(), paint);
    }
}
