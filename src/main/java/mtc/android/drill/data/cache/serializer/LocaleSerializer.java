/*
 * Converts a LocaleEntity to and from JSON with one Gson instance. Unlike LanguageUserSerializer,
 * deserialize passes null straight to Gson, which returns null rather than an empty entity.
 */
package mtc.android.drill.data.cache.serializer;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.entity.LocaleEntity;

@Singleton
public class LocaleSerializer {
    private Gson gson;

    @Inject
    public LocaleSerializer() {
        this.gson = new Gson();
    }

    public String serialize(LocaleEntity localeEntity) {
        return gson.toJson(localeEntity, LocaleEntity.class);
    }

    public LocaleEntity deserialize(String jsonString) {
        return gson.fromJson(jsonString, LocaleEntity.class);
    }

}
