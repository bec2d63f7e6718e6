// Stand-in for SqlBrite 2's SqlBrite (minified S2.e_2): wraps database helpers as a_2.
package S2;

import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.Scheduler;

public final class e_2 {
    private final SqlBrite sqlBrite;

    public e_2(SqlBrite sqlBrite) {
        this.sqlBrite = sqlBrite;
    }

    /** wrapDatabaseHelper */
    public a_2 a(SQLiteOpenHelper helper, Scheduler scheduler) {
        return new a_2(sqlBrite.wrapDatabaseHelper(helper, scheduler));
    }
}
