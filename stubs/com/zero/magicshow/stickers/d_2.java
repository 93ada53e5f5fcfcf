// Stand-in for magicshow's sticker helper: adds an image or text sticker, centred, to a StickerView.
package com.zero.magicshow.stickers;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class d_2 {
    /** Adds the drawable resource as a sticker. */
    public static void a(StickerView view, int drawableRes) {
        b(view, ContextCompat.getDrawable(view.getContext(), drawableRes));
    }

    /** Adds the drawable as a sticker. */
    public static void b(StickerView view, Drawable drawable) {
        view.add(new StickerView.Sticker(drawable.mutate(), null, null));
    }

    /** Adds a text sticker in that colour and typeface. */
    public static void c(StickerView view, String text, int color, Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, view.getResources().getDisplayMetrics()));
        view.add(new StickerView.Sticker(null, text, paint));
    }
}
