/*
 * Defines the drill.db schema and creates its locale and translation tables when the database is
 * first opened. Any version change, up or down, drops both tables and recreates them empty. As a
 * result, stored locales and translations do not survive a change of DATABASE_VERSION.
 */
package mtc.android.drill.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MySQLiteHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "drill.db";
    /**
     * Raising or lowering this number makes the framework call onUpgrade or onDowngrade on the
     * next open, which erases all rows.
     */
    public static final int DATABASE_VERSION = 2;
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    private static final String INT_TYPE = " INTEGER";

    /**
     * Declaring _ID as INTEGER PRIMARY KEY makes it the rowid, so inserts get an id without
     * supplying one. The flag column falls back to 0 when an insert omits it.
     */
    private static final String SQL_CREATE_LOCALE_ENTRIES =
            "CREATE TABLE " + LocaleContract.LocaleEntry.TABLE_NAME + " ("
                    + LocaleContract.LocaleEntry._ID + INT_TYPE + " PRIMARY KEY"+ COMMA_SEP
                    + LocaleContract.LocaleEntry.COLUMN_NAME_FROM_NAME + TEXT_TYPE +
                    COMMA_SEP
                    + LocaleContract.LocaleEntry.COLUMN_NAME_TO_NAME + TEXT_TYPE + COMMA_SEP
                    + LocaleContract.LocaleEntry.COLUMN_NAME_JSON + TEXT_TYPE + COMMA_SEP
                    + LocaleContract.LocaleEntry.COLUMN_AUDIO_DOWNLOAD_COMPLETE + INT_TYPE + " DEFAULT 0 )";

    /**
     * No column here has a uniqueness constraint, so identical translation rows can coexist.
     */
    private static final String SQL_CREATE_TRANSLATION_ENTRIES =
            "CREATE TABLE " + TranslationContract.TranslationEntry.TABLE_NAME + " (" +
                    TranslationContract.TranslationEntry._ID + INT_TYPE + " PRIMARY KEY" + COMMA_SEP +
                    TranslationContract.TranslationEntry.COLUMN_NAME_FROM_NAME + TEXT_TYPE + COMMA_SEP +
                    TranslationContract.TranslationEntry.COLUMN_NAME_TO_NAME + TEXT_TYPE + COMMA_SEP +
                    TranslationContract.TranslationEntry.COLUMN_NAME_FROM_LOCALE + TEXT_TYPE + COMMA_SEP +
                    TranslationContract.TranslationEntry.COLUMN_NAME_TO_LOCALE + TEXT_TYPE + " )";

    private static final String SQL_DELETE_TRANSLATION_ENTRIES =
            "DROP TABLE IF EXISTS " + TranslationContract.TranslationEntry.TABLE_NAME;

    private static final String SQL_DELETE_LOCALE_ENTRIES =
            "DROP TABLE IF EXISTS " + LocaleContract.LocaleEntry.TABLE_NAME;

    @Inject
    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_LOCALE_ENTRIES);
        db.execSQL(SQL_CREATE_TRANSLATION_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DELETE_LOCALE_ENTRIES);
        db.execSQL(SQL_DELETE_TRANSLATION_ENTRIES);
        // Recreates both tables with the same statements a fresh install uses.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Sending downgrades through onUpgrade replaces the framework's default, which throws on a
        // downgrade.
        onUpgrade(db, oldVersion, newVersion);
    }
}
