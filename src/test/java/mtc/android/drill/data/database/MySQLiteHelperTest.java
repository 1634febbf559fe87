/*
 * Checks what MySQLiteHelper does when the stored schema version is newer than its own. The test
 * saves a translation and a locale, closes the helper, and raises the file's version through a raw
 * SQLiteDatabase. It then reopens the helper and expects both tables to exist and to be empty.
 */
package mtc.android.drill.data.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mtc.android.drill.data.Fixtures;
import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.domain.Translation;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteHelperTest {

    @Test
    public void versionChangeRebuildsBothTablesEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        MySQLiteHelper helper = new MySQLiteHelper(context);
        new TranslationDataSource(helper).save().call(
                Collections.singletonList(new Translation("English", "Chinese", "en", "zh")));
        new LocaleDataSource(helper, new LocaleSerializer(), new LocaleEntityMapper())
                .save("English", "Chinese", Fixtures.locale("en", "zh"));
        // The helper must let go of its connection before the file is reopened directly and its
        // version is rewritten.
        helper.close();
        // A database written by a newer version of the app: a downgrade must not throw.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath(MySQLiteHelper.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // One above DATABASE_VERSION makes the next open by SQLiteOpenHelper a downgrade, so
        // onDowngrade decides what happens to the tables.
        db.setVersion(MySQLiteHelper.DATABASE_VERSION + 1);
        db.close();

        helper = new MySQLiteHelper(context);
        LocaleDataSource locales = new LocaleDataSource(helper, new LocaleSerializer(), new LocaleEntityMapper());
        assertFalse(new TranslationDataSource(helper).containsRecords().toBlocking().single());
        assertFalse(locales.checkRecord("English", "Chinese").toBlocking().single());
        // A successful save shows that the locale table was recreated and not just dropped.
        assertTrue(locales.save("English", "Chinese", Fixtures.locale("en", "zh")) > 0);
        helper.close();
    }
}
