// Stand-in for Anko's startActivity helper (org.jetbrains.anko.b.a).
package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class a {
    /** Starts the activity with each pair (key, Integer/String/Serializable value) as an extra. */
    public static void c(Context context, Class<? extends Activity> activity, Pair... params) {
        Intent intent = new Intent(context, activity);
        for (Pair p : params) {
            String key = (String) p.getFirst();
            Object v = p.getSecond();
            // Anko also accepts Parcelable, Bundle and array values; this stub throws for any
            // other non-Serializable value.
            if (v instanceof Integer) intent.putExtra(key, (int) (Integer) v);
            else if (v instanceof String || v == null) intent.putExtra(key, (String) v);
            else if (v instanceof Serializable) intent.putExtra(key, (Serializable) v);
            else throw new IllegalArgumentException("Unsupported extra " + key + ": " + v.getClass());
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
