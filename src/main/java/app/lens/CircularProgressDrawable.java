package app.lens;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

public final class CircularProgressDrawable extends Drawable implements Runnable {
    public final RectF innerBounds = new RectF();
    public final RectF outerBounds = new RectF();
    public final Paint paint;
    public boolean running;
    public final long startTime;

    public CircularProgressDrawable(Context context) {
        Preconditions6.checkNotNullParameter(context, "context");
        Paint paint2 = new Paint(1);
        paint2.setColor(ContextCompat.getColor(context, com.belrorix.camerakit.ColorResources.spinnerStroke));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        this.paint = paint2;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public final void setIndicatorColor(int i) {
        this.paint.setColor(i);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return -1;
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        Preconditions6.checkNotNullParameter(rect, "bounds");
        int width = rect.width();
        int height = rect.height();
        float f = ((float) width) / 12.0f;
        float f2 = ((float) height) / 12.0f;
        this.paint.setStrokeWidth(f);
        this.innerBounds.set(f * 3.0f, 3.0f * f2, 9.0f * f, f2 * 9.0f);
        this.outerBounds.set(f, f2, f * 11.0f, f2 * 11.0f);
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Preconditions6.checkNotNullParameter(canvas, "canvas");
        float elapsedRealtime = ((float) (SystemClock.elapsedRealtime() - this.startTime)) / 1000.0f;
        float f = elapsedRealtime * ((float) 360);
        canvas.drawArc(this.innerBounds, f + 90.0f, 180.0f, false, this.paint);
        canvas.drawArc(this.outerBounds, 90.0f - f, -180.0f, false, this.paint);
    }

    @Override // java.lang.Runnable
    public void run() {
        long uptimeMillis = SystemClock.uptimeMillis() + ((long) 16);
        invalidateSelf();
        if (this.running) {
            scheduleSelf(this, uptimeMillis);
        }
    }
}
