package mtc.android.drill.data.database;

import android.provider.BaseColumns;

/**
 * Stores SQLite table information for Locales
 * Entry data itself is stored as json
 */

public final class LocaleContract {
    /**
     * The from and to names are plain columns, so rows can be matched by language pair without
     * parsing the JSON.
     */
    public abstract static class LocaleEntry implements BaseColumns {
        public static final String TABLE_NAME = "locale";
        public static final String COLUMN_NAME_FROM_NAME = "from_name";
        public static final String COLUMN_NAME_TO_NAME = "to_name";
        public static final String COLUMN_AUDIO_DOWNLOAD_COMPLETE = "audio_download_complete";
        public static final String COLUMN_NAME_JSON = "json";
    }
}
