/*
 * Reads one column of the cursor's current row as a boxed value chosen by the column's stored
 * type: byte[], Double, Long or String.
 */
package com.talnemex.ipc.content;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 描述：查询语句Cursor 结果处理类。
 */
public class CursorParser {

    @Nullable
    public static Object getObject(@NonNull Cursor cursor, @NonNull String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        // getColumnIndex gives -1 for a name the cursor does not have, and that case is answered
        // with null.
        if (columnIndex < 0) {
            return null;
        }
        int type = cursor.getType(columnIndex);
        switch (type) {
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(columnIndex);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(columnIndex);
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(columnIndex);
            case Cursor.FIELD_TYPE_STRING:
                return cursor.getString(columnIndex);
        }
        // FIELD_TYPE_NULL reaches here, so null means either a missing column or a stored null.
        return null;
    }
}
