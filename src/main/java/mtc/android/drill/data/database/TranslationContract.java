/*
 * Package-private names for the translation table and its columns. MySQLiteHelper builds the table
 * from them and TranslationDataSource reads by them, so a changed value must stay in step with
 * databases already created.
 */
package mtc.android.drill.data.database;

import android.provider.BaseColumns;

final class TranslationContract {

    public TranslationContract() {}

    abstract static class TranslationEntry implements BaseColumns {
        static final String TABLE_NAME = "translation";
        static final String COLUMN_NAME_FROM_NAME = "from_name";
        static final String COLUMN_NAME_TO_NAME = "to_name";
        static final String COLUMN_NAME_FROM_LOCALE = "from_locale";
        static final String COLUMN_NAME_TO_LOCALE = "to_locale";
    }
}
