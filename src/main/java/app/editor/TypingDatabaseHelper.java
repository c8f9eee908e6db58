/*
 * Manages the local SQLite database of saved typing texts, held in table save_typing. Construction
 * records the database directory and name in static fields and opens the database. If no file at
 * that path opens, a prebuilt file with the same name is copied from the app's assets. saveText
 * inserts a row, and getSavedTexts lists rows with the highest id first.
 */
package app.editor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class TypingDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static and written by each constructor before openDatabase runs; the copy, probe and open
     * steps all build their path from these two fields.
     */
    public static String dbPath;
    public static String dbName;
    public SQLiteDatabase database;
    public final Context context;

    public TypingDatabaseHelper(Context context) {
        // Version 2: when an existing file carries a lower version, the helper runs onUpgrade when
        // it opens it.
        super(context, "BdRulezTypingE2B", null, 2);
        this.context = context;
        try {
            dbPath = context.getDatabasePath("BdRulezTypingE2B").getParent() + "/";
            dbName = "BdRulezTypingE2B";
            openDatabase();
        } catch (SQLException e) {
            e.toString();
        }
    }

    public final void copyDatabaseFromAssets() throws IOException {
        // Copies the asset byte for byte over dbPath + dbName in 1024-byte reads, and stops when
        // read returns 0 or -1.
        InputStream open = this.context.getAssets().open(dbName);
        String str = dbPath + dbName;
        OutputStream fileOutputStream = new FileOutputStream(str);
        byte[] bArr = new byte[1024];
        while (true) {
            int read = open.read(bArr);
            if (read > 0) {
                fileOutputStream.write(bArr, 0, read);
            } else {
                fileOutputStream.close();
                open.close();
                return;
            }
        }
    }

    public final void createDatabase() {
        SQLiteClosable checkDb = null;
        try {
            // Flag 1 is SQLiteDatabase.OPEN_READONLY. This open only probes whether a usable file
            // exists and is closed straight away.
            checkDb = SQLiteDatabase.openDatabase(dbPath + dbName, null, 1);
        } catch (SQLException e) {
            Log.e(TypingDatabaseHelper.class.toString(), "checkDataBase - Error while checking db - SQLException ::: " + e);
            e.toString();
        }
        if (checkDb != null) {
            checkDb.close();
        }
        if (checkDb != null) {
            Log.i(TypingDatabaseHelper.class.toString(), "createDataBase - Database already exists");
        } else {
            // Opening through the helper creates the file and runs onCreate, and close releases it
            // before the asset copy overwrites it.
            getReadableDatabase();
            close();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                Log.e(TypingDatabaseHelper.class.toString(), "createDataBase - Copying error");
                e.toString();
                // Error is not an Exception, so neither openDatabase's catch nor the constructor's
                // SQLException catch stops it.
                throw new Error("createDataBase - Error copying database!");
            }
        }
    }

    // each entry is the text and its id, joined by "#::&"
    public final ArrayList getSavedTexts() {
        ArrayList list = new ArrayList();
        try {
            // With onCreate's column order, index 0 is id and 1 is text, so a row (7, "hello", 0)
            // becomes "hello#::&7".
            Cursor cursor = getWritableDatabase().rawQuery("SELECT  * FROM save_typing ORDER BY id DESC", null);
            if (cursor.moveToFirst()) {
                do {
                    new String();
                    list.add(cursor.getString(1) + "#::&" + cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // On failure, the entries gathered so far are returned, possibly none.
            e.toString();
        }
        return list;
    }

    @Override
    public final synchronized void close() {
        // The handle from openDatabase is opened outside the helper, so it has to be closed
        // separately from super.close.
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase != null) {
            sQLiteDatabase.close();
        }
        super.close();
    }

    public final SQLiteDatabase openDatabase() {
        try {
            String str = dbPath + dbName;
            // Flag 0 is OPEN_READWRITE. Once a handle exists, it is returned unchanged; after a
            // failed open the field stays null and the next call tries again.
            if (this.database == null) {
                createDatabase();
                this.database = SQLiteDatabase.openDatabase(str, null, 0);
            }
        } catch (Exception e) {
            e.toString();
        }
        return this.database;
    }

    public final void saveText(String text) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("text", text);
            // Every row saved here has type 0.
            values.put("type", Integer.valueOf(0));
            writableDatabase.insert("save_typing", null, values);
            // Closes the helper's own writable handle; the next getWritableDatabase call opens a
            // new one.
            writableDatabase.close();
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // IF NOT EXISTS leaves any table already present in a copied asset database untouched.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS save_typing(id INTEGER PRIMARY KEY AUTOINCREMENT,text TEXT COLLATE NOCASE,type INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // No migration happens: the file being upgraded already exists, so the read-only probe in
        // createDatabase normally succeeds and nothing is copied.
        createDatabase();
    }
}
