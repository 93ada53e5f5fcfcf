// Stand-in for magicshow's GL image view: a plain View that draws its bitmap stretched over itself (FIT_XY).
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zero.magicshow.common.base.MagicBaseView;

public class MagicImageView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();
    private Bitmap bitmap;
    private MagicBaseView.c scaleType = MagicBaseView.c.FIT_XY;

    public MagicImageView(Context context) {
        super(context);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Redraws the current bitmap. */
    public void e() {
        invalidate();
    }

    public void setGLScaleType(MagicBaseView.c type) {
        scaleType = type;
        invalidate();
    }

    /** On top: drawn above its siblings (e.g. the sticker layer); otherwise in layout order. */
    public void setZOrderOnTop(boolean onTop) {
        setTranslationZ(onTop ? 1f : 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (scaleType == MagicBaseView.c.FIT_XY) {
            dst.set(0, 0, getWidth(), getHeight());
        }
        canvas.drawBitmap(bitmap, null, dst, paint);
    }
}
