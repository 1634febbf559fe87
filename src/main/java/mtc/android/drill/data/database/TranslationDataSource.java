/*
 * Stores translation pairs in the translation table and reads back those that have no matching
 * locale row yet. Writes arrive through the Action1 returned by save, which inserts a whole list
 * in one transaction. Reads and the emptiness check are Observables that query only when
 * subscribed. The database handle is opened in the constructor and shared. None of these
 * Observables sets a scheduler, so the work runs on the subscribing thread unless the caller adds
 * subscribeOn.
 */
package mtc.android.drill.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.domain.Translation;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

@Singleton
public class TranslationDataSource {
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * Projection used by hasRecord; getFilteredTranslations uses SELECT * instead, and
     * cursorToTranslation finds columns by name either way.
     */
    private String[] allColumns = {TranslationContract.TranslationEntry._ID,
            TranslationContract.TranslationEntry.COLUMN_NAME_FROM_NAME,
            TranslationContract.TranslationEntry.COLUMN_NAME_TO_NAME,
            TranslationContract.TranslationEntry.COLUMN_NAME_FROM_LOCALE,
            TranslationContract.TranslationEntry.COLUMN_NAME_TO_LOCALE
    };

    @Inject
    public TranslationDataSource(MySQLiteHelper dbHelper) {
        this.dbHelper = dbHelper;
        open();
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }


    /**
     * One transaction for the whole collection makes the inserts commit together rather than one
     * commit per row. Each row is logged after its insert, and an empty collection commits
     * nothing.
     */
    private void addTranslations(Collection<Translation> entityCollection) {
        database.beginTransaction();
        for (Translation entity : entityCollection) {
            insertContent(entity);
            Log.d("TranslationDataSource", "addTranslations " + entity.toString());
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    private List<Translation> getFilteredTranslations() {
        List<Translation> transl = new ArrayList<>();
        // Selects the translations whose "from" and "to" names have no matching
        // entry in the locale table yet
        String query = "SELECT * FROM translation AS tr WHERE NOT EXISTS " +
                "(SELECT * FROM locale AS lc WHERE tr.from_name = lc.from_name AND tr.to_name = lc.to_name)";

        Cursor cursor = database.rawQuery(query, null);
        // An empty result leaves isAfterLast true, so an empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Translation tr = cursorToTranslation(cursor);
            transl.add(tr);
            cursor.moveToNext();
        }
        cursor.close();
        return transl;
    }

    /**
     * True when the table holds any row at all; every row is loaded into the cursor only to be
     * counted.
     */
    private boolean hasRecord() {
        boolean found;
        Cursor cursor = database.query(TranslationContract.TranslationEntry.TABLE_NAME,
                allColumns, null, null, null, null, null);
        found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    /**
     * Each call adds a new row, even for a pair already stored.
     */
    private void insertContent(Translation entity) {
        ContentValues values = new ContentValues();
        values.put(TranslationContract.TranslationEntry.COLUMN_NAME_FROM_NAME, entity.getFromName());
        values.put(TranslationContract.TranslationEntry.COLUMN_NAME_TO_NAME, entity.getToName());
        values.put(TranslationContract.TranslationEntry.COLUMN_NAME_FROM_LOCALE, entity.getFromLocale());
        values.put(TranslationContract.TranslationEntry.COLUMN_NAME_TO_LOCALE, entity.getToLocale());

        database.insert(TranslationContract.TranslationEntry.TABLE_NAME, null, values);
    }

    private Translation cursorToTranslation(Cursor cursor) {
        int fromNameColIdx = cursor
                .getColumnIndex(TranslationContract.TranslationEntry.COLUMN_NAME_FROM_NAME);
        int toNameColIdx = cursor
                .getColumnIndex(TranslationContract.TranslationEntry.COLUMN_NAME_TO_NAME);
        int fromLocaleColIdx = cursor
                .getColumnIndex(TranslationContract.TranslationEntry.COLUMN_NAME_FROM_LOCALE);
        int toLocaleColIdx = cursor.getColumnIndex(TranslationContract.TranslationEntry.COLUMN_NAME_TO_LOCALE);
        // Arguments follow the column order from name, to name, from locale, to locale.
        return new Translation(cursor.getString(fromNameColIdx),
                cursor.getString(toNameColIdx),
                cursor.getString(fromLocaleColIdx),
                cursor.getString(toLocaleColIdx)
        );
    }

    /**
     * Emits one list, possibly empty, of the translations still lacking a locale row, then
     * completes.
     */
    public Observable<List<Translation>> getTranslations(){
        return Observable.create(new Observable.OnSubscribe<List<Translation>>() {
            @Override
            public void call(Subscriber<? super List<Translation>> subscriber) {
                List<Translation> translations = getFilteredTranslations();
                subscriber.onNext(translations);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Returns a callback instead of saving at once, so it can be handed to subscribe or doOnNext
     * on an Observable of translation lists.
     */
    public Action1<? super List<Translation>> save(){
        return new Action1<List<Translation>>() {
            @Override
            public void call(List<Translation> translations) {
                addTranslations(translations);
            }
        };
    }

    /**
     * Emits whether the translation table holds any row, then completes.
     */
    public Observable<Boolean> containsRecords(){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(hasRecord());
                subscriber.onCompleted();
            }
        });
    }
}
