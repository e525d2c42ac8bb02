// Replaces LitePal's LitePal: a small ORM over the platform's SQLite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each LitePalSupport class is a table named after the class, with an "id" key and one column per plain
 * field (String, numbers, boolean, char), in the database litepal.db in the app's databases dir.
 */
public class LitePal {

    /**
     * Fixed here; LitePal takes the database name from litepal.xml in the app's assets.
     */
    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> checkedTables = new HashSet<>();

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (db != null && db.isOpen()) {
            db.close();
        }
        db = null;
        checkedTables.clear();
    }

    /** conditions[0] is the WHERE clause, the rest its ? arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /** Deletes the rows matching conditions (all rows when none are given). */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(tableName(modelClass), clause(conditions), args(conditions));
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        // Runs the delete at once on the calling thread; LitePal runs it on a background thread.
        return new UpdateOrDeleteExecutor(deleteAll(modelClass, conditions));
    }

    // ---- the ORM core, shared with FluentQuery and LitePalSupport ----

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The database, with modelClass's table made (and missing columns added) on first use. */
    public static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            checkedTables.clear();
        }
        // Each class's table is made on its first use here, not from the mapping list in
        // litepal.xml as LitePal does.
        if (modelClass != null && checkedTables.add(modelClass)) {
            String table = tableName(modelClass);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                sql.append(", ").append(columnDef(f));
            }
            db.execSQL(sql.append(")").toString());
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (c.moveToNext()) {
                    have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field f : fields(modelClass)) {
                if (!have.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN " + columnDef(f));
                }
            }
        }
        return db;
    }

    /** The stored fields: declared down from LitePalSupport, not static or transient, of a plain type, not ignored. */
    public static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column column = f.getAnnotation(Column.class);
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()
                        || sqlType(f.getType()) == null || (column != null && column.ignore())) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        // Other types, such as Date and byte[], get no column here, though LitePal stores them.
        return null;
    }

    private static String columnDef(Field f) {
        String def = "\"" + f.getName() + "\" " + sqlType(f.getType());
        Column column = f.getAnnotation(Column.class);
        if (column != null && !column.defaultValue().isEmpty()) {
            def += " DEFAULT " + DatabaseUtils.sqlEscapeString(column.defaultValue());
        }
        return def;
    }

    /** Puts field f's value of obj into values; null values are left out. */
    public static void put(ContentValues values, Field f, Object obj) {
        Object v;
        try {
            v = f.get(obj);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (v == null) {
            return;
        }
        String name = f.getName();
        if (v instanceof Boolean) {
            values.put(name, (Boolean) v ? 1 : 0);
        } else if (v instanceof Character || v instanceof String) {
            values.put(name, v.toString());
        } else if (v instanceof Float || v instanceof Double) {
            values.put(name, ((Number) v).doubleValue());
        } else {
            values.put(name, ((Number) v).longValue());
        }
    }

    public static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String limit) {
        List<T> result = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor c = db(modelClass).query("\"" + tableName(modelClass) + "\"", null, clause(conditions), args(conditions),
                null, null, "id", limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T obj = constructor.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) {
                        f.set(obj, read(c, i, f.getType()));
                    }
                }
                if (obj instanceof LitePalSupport) {
                    Field id = LitePalSupport.class.getDeclaredField("baseObjId");
                    id.setAccessible(true);
                    id.set(obj, c.getLong(c.getColumnIndexOrThrow("id")));
                }
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot read " + modelClass.getName(), e);
        }
        return result;
    }

    public static synchronized int count(Class<?> modelClass, String[] conditions) {
        String clause = clause(conditions);
        try (Cursor c = db(modelClass).rawQuery("SELECT COUNT(*) FROM \"" + tableName(modelClass) + "\""
                + (clause == null ? "" : " WHERE " + clause), args(conditions))) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == char.class || t == Character.class) return c.getString(i).isEmpty() ? null : c.getString(i).charAt(0);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
