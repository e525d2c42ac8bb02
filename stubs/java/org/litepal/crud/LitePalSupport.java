// Replaces LitePal's LitePalSupport: a model whose plain fields are kept as one row of its class's table (see LitePal).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

public class LitePalSupport {

    /** The row id; 0 until saved or loaded. */
    long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts this object, or when already saved writes its non-null fields into its row. */
    public synchronized boolean save() {
        SQLiteDatabase db = LitePal.db(getClass());
        ContentValues values = new ContentValues();
        for (Field f : LitePal.fields(getClass())) {
            LitePal.put(values, f, this);
        }
        if (isSaved()) {
            if (values.size() > 0) {
                // A failing update throws from here, while LitePal's save catches errors and
                // returns false.
                db.update(table(), values, "id = ?", new String[]{String.valueOf(baseObjId)});
            }
            return true;
        }
        long id = values.size() == 0 ? db.insert(table(), "id", null) : db.insert(table(), null, values);
        if (id > 0) {
            baseObjId = id;
        }
        return id > 0;
    }

    /** Writes this object over every row matching conditions, or inserts it when none matches. */
    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends LitePalSupport> rows = LitePal.where(conditions).find(getClass());
        if (rows.isEmpty()) {
            return save();
        }
        for (LitePalSupport row : rows) {
            baseObjId = row.baseObjId;
            save();
        }
        return true;
    }

    /** Writes the fields that differ from a new object's into every row matching conditions. */
    public synchronized int updateAll(String... conditions) {
        ContentValues values = new ContentValues();
        try {
            Constructor<? extends LitePalSupport> c = getClass().getDeclaredConstructor();
            c.setAccessible(true);
            Object fresh = c.newInstance();
            for (Field f : LitePal.fields(getClass())) {
                if (!Objects.equals(f.get(this), f.get(fresh))) {
                    LitePal.put(values, f, this);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (values.size() == 0) {
            return 0;
        }
        return LitePal.db(getClass()).update(table(), values, LitePal.clause(conditions), LitePal.args(conditions));
    }

    private String table() {
        return "\"" + LitePal.tableName(getClass()) + "\"";
    }
}
