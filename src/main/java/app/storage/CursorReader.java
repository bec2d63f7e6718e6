/*
 * Shared helper that reads one typed value from the cursor's current row by column name; each read
 * looks up the column with getColumnIndexOrThrow, so a misspelled or absent column fails with
 * IllegalArgumentException instead of reading index -1.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

public final class CursorReader {
  public static final CursorReader INSTANCE = new CursorReader();
  private CursorReader() {}

  public final byte[] readBlob(Cursor cursor, String columnName) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    return cursor.getBlob(
        cursor.getColumnIndexOrThrow(columnName)
    );
  }

  public final boolean readBoolean(Cursor cursor, String columnName) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    // Only a stored 1 counts as true; 0, 2 or any other integer yields false.
    return readInt(cursor, columnName) == 1;
  }

  public final int readInt(Cursor cursor, String columnName) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    int index = cursor.getColumnIndexOrThrow(columnName);
    return cursor.getInt(index);
  }

  public final long readLong(Cursor cursor, String columnName) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
  }

  public final String readString(Cursor cursor, String columnName) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    String value = cursor.getString(
        cursor.getColumnIndexOrThrow(columnName)
    );
    // If getString returns null, this check throws, so this method never returns null.
    Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
    return value;
  }
}
