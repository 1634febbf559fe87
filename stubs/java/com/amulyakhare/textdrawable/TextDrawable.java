package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for TextDrawable (not served by any registry): a filled round shape with a text in its
 * middle, in the colours and size the builder is given.
 */
public class TextDrawable extends ShapeDrawable {
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final String text;

  private TextDrawable(Builder builder, String text, int color) {
    super(new OvalShape());
    getPaint().setColor(color);
    this.text = builder.toUpperCase ? text.toUpperCase() : text;
    textPaint.setColor(builder.textColor);
    textPaint.setTextAlign(Paint.Align.CENTER);
    if (builder.fontSize > 0) textPaint.setTextSize(builder.fontSize);
    // No size of its own (the app gives the builder none): it fills the view that shows it.
    setIntrinsicWidth(-1);
    setIntrinsicHeight(-1);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public void draw(Canvas canvas) {
    super.draw(canvas);
    Rect r = getBounds();
    float y = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
    canvas.drawText(text, r.centerX(), y, textPaint);
  }

  @Override public void setAlpha(int alpha) {
    super.setAlpha(alpha);
    textPaint.setAlpha(alpha);
  }

  @Override public void setColorFilter(ColorFilter cf) {
    super.setColorFilter(cf);
    textPaint.setColorFilter(cf);
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /** Both the configuration and the shape builder. */
  public static class Builder {
    private int textColor = 0xffffffff;
    private int fontSize = -1;
    private boolean toUpperCase;

    public Builder beginConfig() {
      return this;
    }

    public Builder textColor(int color) {
      textColor = color;
      return this;
    }

    public Builder fontSize(int size) {
      fontSize = size;
      return this;
    }

    public Builder toUpperCase() {
      toUpperCase = true;
      return this;
    }

    public Builder endConfig() {
      return this;
    }

    public TextDrawable buildRound(String text, int color) {
      return new TextDrawable(this, text, color);
    }
  }
}
