/*
 * Stores language-pair locales in the SQLite locale table, one row per save, holding the from and
 * to names, the entity as JSON text and an audio-download flag. Writes run at once on the caller's
 * thread. Reads come either as plain lists or as Observables that query when subscribed. Every
 * read passes through cursorToLocale, which parses the JSON with LocaleSerializer and hands the
 * row id, flag, names and entity to LocaleEntityMapper. The database handle is opened in the
 * constructor and shared by all methods, so nothing beyond construction is needed before use.
 */
package mtc.android.drill.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.entity.LocaleEntity;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.domain.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@Singleton
public class LocaleDataSource {
    /**
     * Writable handle shared by every query and write. It is set by open, which the constructor
     * calls, so methods assume it is non-null.
     */
    private SQLiteDatabase database;
    /**
     * Projection for every query here. cursorToLocale looks columns up by name, so the order does
     * not matter, but each column it reads must be listed.
     */
    private String[] allColumns = {LocaleContract.LocaleEntry._ID,
        LocaleContract.LocaleEntry.COLUMN_NAME_FROM_NAME,
        LocaleContract.LocaleEntry.COLUMN_NAME_TO_NAME,
        LocaleContract.LocaleEntry.COLUMN_NAME_JSON,
        LocaleContract.LocaleEntry.COLUMN_AUDIO_DOWNLOAD_COMPLETE };

    private MySQLiteHelper dbHelper;
    private final LocaleSerializer localeSerializer;
    private final LocaleEntityMapper entityMapper;

    @Inject
    public LocaleDataSource(MySQLiteHelper dbHelper, LocaleSerializer localeSerializer, LocaleEntityMapper entityMapper) {
        this.localeSerializer = localeSerializer;
        this.entityMapper = entityMapper;
        this.dbHelper = dbHelper;
        // Opening here makes the handle ready before any query. The first getWritableDatabase call
        // may run the helper's onCreate or onUpgrade.
        open();
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Reads every row with no WHERE or ORDER BY, so rows come in whatever order SQLite returns
     * them; an empty table gives an empty list.
     */
    private List<Locale> getAllLocales() {
        List<Locale> locales = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(LocaleContract.LocaleEntry.TABLE_NAME,
                    allColumns, null, null,
                    null, null, null);

            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Locale locale = cursorToLocale(cursor);
                locales.add(locale);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return locales;
    }

    /**
     * The pair has no uniqueness constraint; if it was saved more than once, only the first
     * matching row is returned. A pair with no row gives null.
     */
    private Locale getSelectedLocale(String fromName, String toName) {
        Cursor cursor = database.query(LocaleContract.LocaleEntry.TABLE_NAME,
                allColumns, LocaleContract.LocaleEntry.COLUMN_NAME_FROM_NAME + " = ? AND "
                        + LocaleContract.LocaleEntry.COLUMN_NAME_TO_NAME + " = ?",
                new String[]{fromName, toName}, null, null, null);
        Locale locale = null;
        try {
            if (cursor.moveToFirst()) {
                locale = cursorToLocale(cursor);
            }
        } finally {
            cursor.close();
        }
        return locale;
    }

    private Locale cursorToLocale(Cursor cursor) {
        int fromNameColIdx = cursor
                .getColumnIndex(LocaleContract.LocaleEntry.COLUMN_NAME_FROM_NAME);
        int toNameColIdx = cursor
                .getColumnIndex(LocaleContract.LocaleEntry.COLUMN_NAME_TO_NAME);
        int jsonColIdx = cursor.getColumnIndex(LocaleContract.LocaleEntry.COLUMN_NAME_JSON);
        int audioDownloadCompleteIdx = cursor.getColumnIndex(LocaleContract.LocaleEntry.COLUMN_AUDIO_DOWNLOAD_COMPLETE);
        int idColIdx = cursor.getColumnIndex(LocaleContract.LocaleEntry._ID);
        // A null json column reaches Gson as null, which yields a null entity for the mapper.
        LocaleEntity localeEntity = deserialize(cursor.getString(jsonColIdx));
        // The stored integer flag becomes a boolean, where any non-zero value is true. For
        // example, a row written by save reads as false until setAudioDownloadCompleted sets it to
        // 1.
        return entityMapper.transform(cursor.getLong(idColIdx), cursor.getInt(audioDownloadCompleteIdx) != 0,
                cursor.getString(fromNameColIdx), cursor.getString(toNameColIdx), localeEntity
        );
    }

    /**
     * Only counts matches for the pair, without building Locales; two duplicate rows still give
     * true.
     */
    private boolean hasRecord(String fromName, String toName) {
        boolean found;
        Cursor cursor = database.query(LocaleContract.LocaleEntry.TABLE_NAME,
                allColumns, LocaleContract.LocaleEntry.COLUMN_NAME_FROM_NAME + " = ? AND "
                        + LocaleContract.LocaleEntry.COLUMN_NAME_TO_NAME + " = ?",
                new String[]{fromName, toName}, null, null, null);
        found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    /**
     * All deletes share one transaction so the batch commits together. Each Locale is matched by
     * its from and to names, not its id, so every duplicate row for that pair goes. An empty list
     * commits an empty transaction.
     */
    private void deleteRecords(List<Locale> locales) {
        database.beginTransaction();
        for (Locale locale : locales) {
            final String condition = String.format("%s = ? AND %s = ?",
                    LocaleContract.LocaleEntry.COLUMN_NAME_FROM_NAME,
                    LocaleContract.LocaleEntry.COLUMN_NAME_TO_NAME);
            final String[] conditionArgs = {locale.getFromName(), locale.getToName()};
            database.delete(LocaleContract.LocaleEntry.TABLE_NAME, condition, conditionArgs);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    private String serialize(LocaleEntity entity) {
        return localeSerializer.serialize(entity);
    }

    /**
     * Inserts a new row on each call, even when the pair already exists, so repeated saves leave
     * duplicates. Returns the new row id, or -1 if SQLite rejects the insert.
     */
    public long save(String fromName, String toName, LocaleEntity localeEntity) {
        ContentValues values = new ContentValues();
        values.put(LocaleContract.LocaleEntry.COLUMN_NAME_FROM_NAME, fromName);
        values.put(LocaleContract.LocaleEntry.COLUMN_NAME_TO_NAME, toName);
        values.put(LocaleContract.LocaleEntry.COLUMN_NAME_JSON, serialize(localeEntity));
        // The text "0" is stored as integer 0 through the column's INTEGER affinity, so
        // getIncompleteLocales matches the new row.
        values.put(LocaleContract.LocaleEntry.COLUMN_AUDIO_DOWNLOAD_COMPLETE, "0");
        return database.insert(LocaleContract.LocaleEntry.TABLE_NAME, null, values);
    }

    /**
     * Deletes at once on the caller's thread, unlike delete, which waits for a subscriber.
     */
    public void deleteItems(List<Locale> locales){
        deleteRecords(locales);
    }

    /**
     * Deletion runs each time this is subscribed. No scheduler is set, so it runs on the
     * subscribing thread; no item is emitted, and it completes once the rows are deleted.
     */
    public Observable delete(final List<Locale> locales){
        // Raw OnSubscribe, so the subscriber arrives as Object and is cast before completing.
        return Observable.create(new Observable.OnSubscribe(){

            @Override
            public void call(Object subscriber) {
                deleteRecords(locales);
                ((Subscriber) subscriber).onCompleted();
            }
         });
    }

    /**
     * Emits the whole table as one list, possibly empty, and then completes; the query runs on the
     * io scheduler.
     */
    public Observable<List<Locale>> getLocales() {
        return Observable.create(new Observable.OnSubscribe<List<Locale>>() {

            @Override
            public void call(Subscriber<? super List<Locale>> subscriber) {
                List<Locale> result = getAllLocales();
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    private LocaleEntity deserialize(String json) {
        return localeSerializer.deserialize(json);
    }

    /**
     * Emits true or false for whether the pair has at least one row, querying on the io scheduler.
     * Errors from the query reach the subscriber through onError instead of completion.
     */
    public Observable<Boolean> checkRecord(final String fromName, final String toName) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    boolean found = hasRecord(fromName, toName);
                    subscriber.onNext(found);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the single Locale for the pair, or completes without one if the pair has no row; the
     * query runs on the io scheduler.
     */
    public Observable<Locale> getLocale(final String fromName, final String toName) {
        return Observable.create(new Observable.OnSubscribe<Locale>() {

            @Override
            public void call(Subscriber<? super Locale> subscriber) {
                Locale result = getSelectedLocale(fromName, toName);
                if (result != null) {
                    subscriber.onNext(result);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Marks the row with this _id as audio-complete; the id arrives as text and is bound as a
     * query argument. An id with no row changes nothing.
     */
    public void setAudioDownloadCompleted(String localeId) {
        ContentValues row = new ContentValues();
        row.put(LocaleContract.LocaleEntry.COLUMN_AUDIO_DOWNLOAD_COMPLETE, 1);
        database.update(LocaleContract.LocaleEntry.TABLE_NAME,
                row, "_id = ?", new String[] {localeId});
    }

    /**
     * Same scan as getAllLocales, limited to rows whose flag is still 0, meaning saved but not yet
     * marked complete; it runs synchronously on the caller's thread.
     */
    public List<Locale> getIncompleteLocales(){
        List<Locale> locales = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(LocaleContract.LocaleEntry.TABLE_NAME,
                    allColumns, "audio_download_complete = 0", null,
                    null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Locale locale = cursorToLocale(cursor);
                locales.add(locale);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return locales;
    }

    // Method returns true if there is at least one locale entry with audio_download_complete flag set
    public Boolean hasUsableLocale(){
        Boolean hasUsableLocale = true;
        Cursor cursor = null;
        try {
            cursor = database.query(LocaleContract.LocaleEntry.TABLE_NAME,
                    allColumns, "audio_download_complete = 1", null,
                    null, null, null);

            // Only the count is needed, so no row is converted; zero flagged rows gives false.
            hasUsableLocale = cursor.getCount() > 0;

        } finally {
            cursor.close();
        }
        return hasUsableLocale;
    }
}
