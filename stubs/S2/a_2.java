// Stand-in for SqlBrite 2's BriteDatabase (minified S2.a_2): each call hands on to the real one.
package S2;

import android.content.ContentValues;

import com.squareup.sqlbrite2.BriteDatabase;

import g3.e_2;

public final class a_2 {
    private final BriteDatabase database;

    public a_2(BriteDatabase database) {
        this.database = database;
    }

    /** createQuery: emits now and again after each write to the table through this database. */
    public e_2 b(String table, String sql, String... args) {
        return new e_2<>(database.createQuery(table, sql, args));
    }

    /** delete */
    public int e(String table, String whereClause, String... whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    /** insert */
    public long l(String table, ContentValues values, int conflictAlgorithm) {
        return database.insert(table, values, conflictAlgorithm);
    }

    /** update */
    public int t(String table, ContentValues values, int conflictAlgorithm, String whereClause, String... whereArgs) {
        return database.update(table, values, conflictAlgorithm, whereClause, whereArgs);
    }
}
