// Stand-in for QMUI's view animation helper: slides a view in (shown) or out (gone at the end).
package com.qmuiteam.qmui.g;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.WeakHashMap;

public final class n {
    // The pending "gone" of a slide out, dropped when the view is slid again before it ends.
    private static final WeakHashMap<View, Runnable> PENDING = new WeakHashMap<>();

    /** Shows the view, sliding it into place over ms in the given direction (at once when !animate). */
    public static void i(View view, int ms, Animation.AnimationListener listener, boolean animate, e_2 direction) {
        slide(view, ms, listener, animate, direction, true);
    }

    /** Slides the view out of place over ms in the given direction, then makes it GONE. */
    public static void j(View view, int ms, Animation.AnimationListener listener, boolean animate, e_2 direction) {
        slide(view, ms, listener, animate, direction, false);
    }

    private static void slide(View view, int ms, Animation.AnimationListener listener, boolean animate, e_2 direction, boolean in) {
        view.removeCallbacks(PENDING.remove(view));
        view.clearAnimation();
        // no animation asked, or nothing shown to slide out: just set the end state
        if (!animate || (!in && view.getVisibility() != View.VISIBLE)) {
            view.setVisibility(in ? View.VISIBLE : View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        float dy = direction == e_2.BOTTOM_TO_TOP ? -1f : 1f; // the way the view moves, in its heights
        int self = Animation.RELATIVE_TO_SELF;
        Animation anim = new TranslateAnimation(self, 0, self, 0, self, in ? -dy : 0, self, in ? 0 : dy);
        anim.setDuration(ms);
        anim.setFillAfter(!in);
        anim.setAnimationListener(listener);
        view.startAnimation(anim);
        if (!in) {
            Runnable gone = () -> {
                PENDING.remove(view);
                view.clearAnimation();
                view.setVisibility(View.GONE);
            };
            PENDING.put(view, gone);
            view.postDelayed(gone, ms);
        }
    }
}
