// Stand-in for the LitePal ORM (org.litepal.LitePal): one SQLite file in the app's databases folder,
// a table per class (named after the class), a column per non-static, non-transient field, an auto id.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    /** Keeps the context; the database file is opened on first use. */
    public static synchronized void initialize(Context c) {
        Context app = c.getApplicationContext();
        context = app != null ? app : c;
        if (db != null && db.isOpen()) db.close();
        db = null;
        tables.clear();
    }

    public static Query order(String orderBy) {
        return new Query(orderBy);
    }

    public static class Query {
        private final String orderBy;

        Query(String orderBy) {
            this.orderBy = orderBy;
        }

        /** Every row of cls's table, sorted by the caller's ORDER BY clause. */
        public <T> List<T> find(Class<T> cls) {
            List<Field> fields = columns(cls);
            List<T> out = new ArrayList<>();
            try (Cursor c = open(cls).query("\"" + cls.getSimpleName() + "\"", null, null, null, null, null, orderBy)) {
                Constructor<T> ctor = cls.getDeclaredConstructor();
                ctor.setAccessible(true);
                while (c.moveToNext()) {
                    T row = ctor.newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndex(f.getName());
                        // A NULL in a primitive field leaves the field's default.
                        if (i >= 0 && !(c.isNull(i) && f.getType().isPrimitive())) f.set(row, value(c, i, f.getType()));
                    }
                    out.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return out;
        }
    }

    private static Object value(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) return null;
        if (t == String.class) return c.getString(i);
        if (t == boolean.class || t == Boolean.class) return c.getLong(i) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }

    /** SQLite type for a field type, or null when the type is not stored. */
    static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t.isPrimitive() && t != char.class || t == Boolean.class || t == Integer.class || t == Long.class
                || t == Short.class || t == Byte.class) return "INTEGER";
        return null;
    }

    /** The stored fields of cls and its superclasses, accessible; used by LitePalSupport. */
    public static List<Field> columns(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = cls; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    /** The database, with cls's table created when missing; used by LitePalSupport. */
    public static synchronized SQLiteDatabase open(Class<?> cls) {
        if (context == null) throw new IllegalStateException("LitePal.initialize was not called");
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            tables.clear();
        }
        if (tables.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(cls.getSimpleName())
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(cls)) {
                if (!f.getName().equals("id")) sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }
}
