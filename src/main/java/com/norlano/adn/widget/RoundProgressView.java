/*
 * Draws a horizontal progress bar. onDraw can clip to a rounded rectangle, fills the whole view
 * with the background paint, then fills a bar from the left whose width is progress/totalProgress
 * of the view width. The bar paint can carry a gradient shader that is built lazily from
 * gradientColors and dropped when the size or the colors change, so it is rebuilt for the current
 * size. setProgress clamps into 0..totalProgress and posts a redraw, while most other setters only
 * change fields that take effect on the next draw.
 */
package com.norlano.adn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.norlano.adn.graphics.ShaderFactory;
import com.norlano.adn.util.RoundRectPainter;

import java.util.Arrays;

public abstract class RoundProgressView extends View {
    public final Paint progressPaint;
    public int progress;
    public int totalProgress;
    public final Paint backgroundPaint;
    public final Path clipPath;
    public final RectF rectF;
    public float [] roundRadii;
    public boolean roundEnabled;
    public Shader progressShader;
    public Object[] gradientColors;

    public final void drawRectangle(Canvas canvas, float viewWidth, float viewHeight, Paint paint) {
        rectF.set(0, 0, viewWidth, viewHeight);
        canvas.drawRect(rectF, paint);
    }

    public final void drawProgress(Canvas canvas, float progressWidth, float viewHeight) {
        // The rounded shape, with a radius of half the view height, is used only for a partly
        // filled bar; at 0 or full progress a plain rectangle is drawn.
        if (roundEnabled && progress > 0 && progress < totalProgress) {
            float radius = viewHeight / 2;
            RoundRectPainter.drawRoundRect(canvas, progressPaint, progressWidth, viewHeight,
                    0, 0, radius, 0, radius);
        } else {
            drawRectangle(canvas, progressWidth, viewHeight, progressPaint);
        }
    }

    public RoundProgressView(Context context) {
        super(context);
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.totalProgress = 100;
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.clipPath = new Path();
        this.rectF = new RectF();
        this.roundEnabled = false;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        backgroundPaint.setColor(Color.parseColor(""));
        progressPaint.setColor(Color.parseColor(""));
    }

    @Override
    public void onDraw(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();
        rectF.set(0, 0, width, height);
        if (roundRadii != null) {
            // The clip path is built again each frame from the current bounds and radii; the reset
            // at the end of onDraw stops rounded rectangles from piling up across frames.
            clipPath.addRoundRect(rectF, roundRadii, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
        // The fields are public, so a negative value set directly skips both fills.
        if (progress >= 0) {
            // Casting to float first avoids integer division; for example progress 30 of 100 on a
            // 200-pixel view gives a 60-pixel bar.
            float progressWidth = (float) progress / totalProgress * width;
            // A shader is built only when gradient colors exist and none is cached, and it uses
            // the current width and height.
            if (gradientColors != null && progressShader == null) {
                progressShader = ShaderFactory.createShader(gradientColors, width, height);
                progressPaint.setShader(progressShader);
            }
            //draw background
            drawRectangle(canvas, width, height, backgroundPaint);
            //draw progress
            drawProgress(canvas, progressWidth, height);
        }
        clipPath.reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the shader makes the next onDraw build a new one for the new size.
        progressShader = null;
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setProgress(int progress) {
        // An unchanged value returns without a redraw; otherwise 150 with a total of 100 stores
        // 100, and -5 stores 0.
        if (progress == this.progress) {
            return;
        }
        if (progress <= 0) {
            this.progress = 0;
        } else if (progress >= totalProgress) {
            this.progress = totalProgress;
        } else {
            this.progress = progress;
        }
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        progressPaint.setColor(progressColor);
        postInvalidate();
    }

    public void setProgressGradient(Object[] gradientColors) {
        this.gradientColors = gradientColors;
        // No redraw is posted, so the new gradient first appears on the next redraw triggered
        // elsewhere.
        progressShader = null;
    }

    public void setRoundEnable(boolean enable) {
        // Takes effect on the next draw; no redraw is posted.
        roundEnabled = enable;
    }

    public void setRoundRadius(float radius) {
        if (roundRadii == null) {
            // Eight values, an x and a y radius for each of the four corners as Path.addRoundRect
            // expects, all set to the same radius.
            roundRadii = new float[8];
        }
        Arrays.fill(roundRadii, radius);
    }

    public void setTotalProgress(int totalProgress) {
        // The current progress is neither clamped again nor redrawn.
        this.totalProgress = totalProgress;
    }
}
