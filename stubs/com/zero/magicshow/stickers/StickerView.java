// Stand-in for magicshow's StickerView: a plain View drawing image/text stickers over the picture;
// an unlocked sticker follows a single finger.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    /** A drawable or a text; placed by its offset from the view's centre. */
    static class Sticker {
        final Drawable drawable;
        final String text;
        final Paint paint;
        float dx, dy;

        Sticker(Drawable drawable, String text, Paint paint) {
            this.drawable = drawable;
            this.text = text;
            this.paint = paint;
        }
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private boolean locked;
    private Sticker dragged;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void add(Sticker sticker) {
        stickers.add(sticker);
        invalidate();
    }

    /** True when there are no stickers. */
    public boolean r() {
        return stickers.isEmpty();
    }

    /** The stickers drawn on a transparent bitmap of the view's size. */
    public Bitmap k() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        drawStickers(new Canvas(bitmap));
        return bitmap;
    }

    /** Removes all stickers. */
    public void t() {
        stickers.clear();
        dragged = null;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        dragged = null;
    }

    /** Where a sticker sits: drawables fit in half the view's shorter side, texts by their measured size. */
    private RectF bounds(Sticker s) {
        float w, h;
        if (s.drawable != null) {
            float side = Math.min(getWidth(), getHeight()) / 2f;
            int iw = s.drawable.getIntrinsicWidth(), ih = s.drawable.getIntrinsicHeight();
            float scale = iw > 0 && ih > 0 ? side / Math.max(iw, ih) : 0;
            w = scale > 0 ? iw * scale : side;
            h = scale > 0 ? ih * scale : side;
        } else {
            w = s.paint.measureText(s.text);
            h = s.paint.getFontSpacing();
        }
        float cx = getWidth() / 2f + s.dx, cy = getHeight() / 2f + s.dy;
        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker s : stickers) {
            RectF r = bounds(s);
            if (s.drawable != null) {
                s.drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                s.drawable.draw(canvas);
            } else {
                canvas.drawText(s.text, r.left, r.top - s.paint.ascent(), s.paint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStickers(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // the topmost sticker under the finger
                for (int i = stickers.size() - 1; i >= 0 && !locked; i--) {
                    if (bounds(stickers.get(i)).contains(event.getX(), event.getY())) {
                        dragged = stickers.get(i);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.dx += event.getX() - lastX;
                    dragged.dy += event.getY() - lastY;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragged != null;
    }
}
