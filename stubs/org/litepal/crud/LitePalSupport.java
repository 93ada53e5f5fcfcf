// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): holds the auto id and saves
// the object's fields into its class's table as bind parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The row id; 0 until the first save. */
    protected long id;

    public long getId() {
        return id;
    }

    /** Inserts the object, or updates its row when it already has an id; true on success. */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.open(getClass());
            String table = "\"" + getClass().getSimpleName() + "\"";
            ContentValues values = new ContentValues();
            for (Field f : LitePal.columns(getClass())) {
                if (f.getName().equals("id")) continue;
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), v.toString());
            }
            if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) return true;
            long row = db.insert(table, null, values);
            if (row == -1) return false;
            id = row;
            return true;
        } catch (RuntimeException | IllegalAccessException e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }
}
