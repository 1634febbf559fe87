/*
 * Converts a LanguageUserEntity to and from JSON text with one Gson instance kept for the object's
 * lifetime. deserialize turns null input into a new empty entity, so it never hands null back to
 * callers.
 */
package mtc.android.drill.data.cache.serializer;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.entity.LanguageUserEntity;

@Singleton
public class LanguageUserSerializer {
    /**
     * Created once in the constructor and reused by both methods.
     */
    private Gson gson;

    @Inject
    public LanguageUserSerializer() {
        this.gson = new Gson();
    }

    public String serialize(LanguageUserEntity languageUserEntity) {
        return gson.toJson(languageUserEntity, LanguageUserEntity.class);
    }

    public LanguageUserEntity deserialize(String jsonString) {
        LanguageUserEntity languageUserEntity = new LanguageUserEntity();
        if (jsonString != null) {
            languageUserEntity = gson.fromJson(jsonString, LanguageUserEntity.class);
        }
        return languageUserEntity;
    }

}
