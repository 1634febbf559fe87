/*
 * Abstract model of one language pair: names, locale codes, a download id, a map of categories and
 * audio state. A locale counts as downloaded when its id differs from NOT_DOWNLOADED, and
 * PlaceHolder builds the undownloaded form from a TranslationModel. equals and hashCode use only
 * the two names and two locale codes, so a placeholder and the downloaded locale for the same pair
 * compare equal. cards() flattens content through categories and subtasks into one card list,
 * while hasRomanization() samples only the first subtask.
 */
package mtc.android.drill.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class LocaleModel {

    /**
     * Sentinel id for a locale whose content is not stored; IS_DOWNLOADED and IS_NOT_DOWNLOADED
     * compare against it.
     */
    public static final int NOT_DOWNLOADED = -1;

    public static Builder builder(){
        return new AutoValue_LocaleModel.Builder();
    }

    /**
     * Fills every required property so build() cannot fail: id -1, an empty mutable content map,
     * an empty files directory and audio not complete, with names and codes copied from the
     * translation.
     */
    public static LocaleModel PlaceHolder(TranslationModel model) {
        return new AutoValue_LocaleModel.Builder()
                .id(NOT_DOWNLOADED)
                .fromName(model.fromName())
                .toName(model.toName())
                .fromLocale(model.fromLocale())
                .toLocale(model.toLocale())
                .content(new HashMap<String, List<CategoryModel>>())
                .filesDirectory("")
                .audioDownloadComplete(false)
                .build();
    }

    public static boolean IS_DOWNLOADED(long id) {
        return id != NOT_DOWNLOADED;
    }

    public static boolean IS_NOT_DOWNLOADED(long id) {
        return id == NOT_DOWNLOADED;
    }

    public abstract long id();

    public abstract String fromName();

    public abstract String toName();

    public abstract String fromLocale();

    public abstract String toLocale();

    public abstract Map<String, List<CategoryModel>> content();

    public abstract String filesDirectory();

    public abstract boolean audioDownloadComplete();

    /**
     * Shows the locale codes, e.g. "en_US - es_ES"; label() gives the display names instead.
     */
    public String toString() {
        return fromLocale() + " - " + toLocale();
    }

    /**
     * Two locales are equal when their names and locale codes match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LocaleModel)) {
            return false;
        }
        LocaleModel locale = (LocaleModel) o;
        return  (locale.fromName().equals(fromName()) &&
                locale.toName().equals(toName()) &&
                locale.fromLocale().equals(fromLocale()) &&
                locale.toLocale().equals(toLocale()));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in the same four fields equals compares, so equal locales get
        // equal hashes whatever their id or content.
        int result = 17;
        result = 31 * result + this.fromName().hashCode();
        result = 31 * result + this.toName().hashCode();
        result = 31 * result + this.fromLocale().hashCode();
        result = 31 * result + this.toLocale().hashCode();
        return result;
    }

    public boolean hasCompletedAudioDownload() {
        return audioDownloadComplete();
    }

    public String label() {
        // With toName "Spanish" and fromName "English" this gives "Spanish (from English)", the
        // same text TranslationModel.toString produces.
        return String.format("%s (from %s)", toName(), fromName());
    }

    /**
     * @return List<CardModel> including the cards of every category and subtask
     */
    public List<CardModel> cards(){
        // Cards follow the map's iteration order, then category and subtask order; they are added
        // as found, with no duplicate removal.
        List<CardModel> cardModels = new ArrayList<>();
        Set<Entry<String, List<CategoryModel>>> entrySet = content().entrySet();

        for(Entry<String, List<CategoryModel>> entry : entrySet){
            cardModels.addAll(fromCategoryModel(entry.getValue()));
        }

        return cardModels;
    }

    /**
     * Checks the cards of the first subtask of the first category for romanized text.
     * @return boolean
     */
    public boolean hasRomanization(){
        // Excluded target locales return false without touching content. Otherwise content needs
        // at least one entry whose category list and first subtask list are non-empty, because
        // next() and get(0) throw on empty input; a PlaceHolder locale with its empty map throws
        // here. Which entry comes first depends on the map's iteration order.
        if (!LocaleRomanizationExcluded.isExcluded(toLocale())) {
            Entry<String, List<CategoryModel>> entry = content().entrySet().iterator().next();
            CategoryModel cm = entry.getValue().get(0);
            SubTaskModel stm = cm.getSubtasks().get(0);
            List<CardModel> cms = stm.getCardsCollection();
            for (CardModel card : cms) {
                if (card.hasRomanization()) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<CardModel> fromCategoryModel(List<CategoryModel> categoryModels){
        List<CardModel> cardModels = new ArrayList<>();

        for(CategoryModel cm : categoryModels){
            cardModels.addAll(fromSubtasksModel(cm.getSubtasks()));
        }

        return cardModels;
    }

    private List<CardModel> fromSubtasksModel(List<SubTaskModel> subTaskModels){
        List<CardModel> cardModels = new ArrayList<>();

        for(SubTaskModel model : subTaskModels){
            cardModels.addAll(model.getCardsCollection());
        }

        return cardModels;
    }

    public abstract static class Builder{
        public abstract Builder id(long id);

        public abstract Builder fromName(String fromName);

        public abstract Builder toName(String toName);

        public abstract Builder fromLocale(String fromLocale);

        public abstract Builder toLocale(String toLocale);

        public abstract Builder content(Map<String, List<CategoryModel>> content);

        public abstract Builder filesDirectory(String filesDirectory);

        public abstract Builder audioDownloadComplete(boolean value);

        public abstract LocaleModel build();
    }
}
