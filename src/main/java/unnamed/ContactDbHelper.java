package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The fake-call contacts: a SQLite table of the callers the scheduling screens save. KEY_NAME and
 * KEY_NUMBER are also the extra names the caller's details travel under.
 */
public class ContactDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "contacts.db";
    public static final String TABLE_CONTACTS = "contacts";
    public static final String KEY_NAME = "name";
    public static final String KEY_NUMBER = "number";

    public ContactDbHelper(Context context) {
        // Version 1; onUpgrade does nothing, so raising the version leaves the table unchanged.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only _id is unique, so saving the same caller twice adds two rows.
        db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_NAME + " TEXT, " + KEY_NUMBER + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Takes number before name. Returns the new row's id, or -1 when the insert fails.
     */
    public long saveContact(String number, String name) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, name);
        values.put(KEY_NUMBER, number);
        return getWritableDatabase().insert(TABLE_CONTACTS, null, values);
    }
}
