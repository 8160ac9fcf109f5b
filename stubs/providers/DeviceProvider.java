package providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

/**
 * Stand-in for the device's contacts provider (authority com.android.contacts: data/phones rows,
 * phone_lookup/number) and SMS provider (authority sms: inbox rows). Register it under both
 * authorities; each instance keeps its rows in an in-memory database.
 */
public final class DeviceProvider extends ContentProvider {
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Rows live only in memory, unlike the device providers' stored databases.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, data1 TEXT, has_phone_number INTEGER DEFAULT 1, photo_id INTEGER)");
        db.execSQL("CREATE TABLE inbox (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, body TEXT, date INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        return "sms".equals(uri.getAuthority()) ? "inbox" : "phones";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if ("phone_lookup".equals(uri.getPathSegments().get(0))) {
            return lookup(uri.getLastPathSegment(), projection);
        }
        // Every contacts path other than phone_lookup reads the phones rows; the real provider
        // serves each path its own table.
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** PhoneLookup: the contacts whose number matches, as the phone compares numbers. */
    private Cursor lookup(String number, String[] projection) {
        String[] columns = projection != null ? projection : new String[]{"_id", "display_name", "number"};
        MatrixCursor result = new MatrixCursor(columns);
        try (Cursor rows = db.query("phones", null, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                if (PhoneNumberUtils.compare(number, rows.getString(rows.getColumnIndexOrThrow("data1")))) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        row[i] = rows.getString(rows.getColumnIndexOrThrow("number".equals(columns[i]) ? "data1" : columns[i]));
                    }
                    result.addRow(row);
                }
            }
        }
        return result;
    }

    @Override
    public String getType(Uri uri) {
        // Always null; the real contacts and SMS providers give each URI's MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }
}
