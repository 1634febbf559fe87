/*
 * Builds a LocaleEntity by writing the JSON with single quotes for readability, swapping every
 * single quote for a double quote, and parsing the result with LocaleSerializer, the same path
 * that stored data takes.
 */
package mtc.android.drill.data;

import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.entity.LocaleEntity;

/** A locale as the server sends it: one category, one phrase with a subphrase, two words. */
public final class Fixtures {
    private Fixtures() {
    }

    public static LocaleEntity locale(String from, String to) {
        // Each audio path is "/audio/" plus the target locale plus the file name, so locale("en",
        // "zh") gives "/audio/zh/wo.mp3".
        String a = "'toAudio':'/audio/" + to + "/";
        // Every apostrophe becomes a double quote, so no value in this JSON may contain an
        // apostrophe.
        String json = ("{'type':'pair','fromLocale':'" + from + "','toLocale':'" + to + "','data':{'pronounsWords':"
                + "[{'category':'pronouns','englishTitle':'Pronouns','subtasks':[{'englishTitle':'Basics','words':["
                + "{'word':'I','translation':'wo','alternateCharacters':'wǒ'," + a + "wo.mp3'},"
                + "{'word':'we','translation':'women'," + a + "women.mp3'}],"
                + "'phrases':[{'word':'Hello','translation':' ','alternateCharacters':'ni hao'," + a + "nihao.mp3',"
                + "'subphrases':[{'word':'you','translation':'ni'," + a + "ni.mp3'}]}]}]}]}}").replace('\'', '"');
        return new LocaleSerializer().deserialize(json);
    }
}
