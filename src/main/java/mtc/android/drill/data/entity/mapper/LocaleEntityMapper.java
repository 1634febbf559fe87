/*
 * Turns a LocaleEntity tree into a domain Locale, walking top-down from the key-to-categories map
 * through categories, subtasks and phrases, and making a Card for each phrase, word and subphrase.
 * The id, download flag and display names come from the caller, not the entity. Only the top
 * entity is null-checked, so every nested list must be non-null or its loop throws
 * NullPointerException.
 */
package mtc.android.drill.data.entity.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.entity.CategoryEntity;
import mtc.android.drill.data.entity.LocaleEntity;
import mtc.android.drill.data.entity.PhraseEntity;
import mtc.android.drill.data.entity.SubPhraseEntity;
import mtc.android.drill.data.entity.SubTaskEntity;
import mtc.android.drill.data.entity.WordEntity;
import mtc.android.drill.domain.Card;
import mtc.android.drill.domain.Category;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.SubTask;

@Singleton
public class LocaleEntityMapper {

    @Inject
    public LocaleEntityMapper() {
    }

    /**
     * A null entity yields null, which callers must handle.
     */
    public Locale transform(long id, boolean audioDownloadComplete, String fromName, String toName,
            LocaleEntity localeEntity) {
        Locale locale = null;
        if (localeEntity != null) {
            locale = new Locale(id, audioDownloadComplete, fromName, toName, localeEntity.fromLocale,
                    localeEntity.toLocale, transformMap(localeEntity.data));
        }
        return locale;
    }

    private Map<String, List<Category>> transformMap(Map<String, List<CategoryEntity>> data) {
        // Keys are copied unchanged into a HashMap, so the result's key order may differ from the
        // input's.
        Map<String, List<Category>> categoryMap = new HashMap<>();
        for (Map.Entry<String, List<CategoryEntity>> entry : data.entrySet()) {
            categoryMap.put(entry.getKey(), transformCategory(entry.getValue()));
        }
        return categoryMap;
    }

    private List<Category> transformCategory(List<CategoryEntity> categoryEntities) {
        List<Category> categories = new ArrayList<>();
        for (CategoryEntity categoryEntity : categoryEntities) {
            // englishTitle is passed before category.
            Category category = new Category(categoryEntity.englishTitle, categoryEntity.category,
                    transformSubTask(categoryEntity.subtasks));
            categories.add(category);
        }
        return categories;
    }

    private List<SubTask> transformSubTask(List<SubTaskEntity> subtasks) {
        List<SubTask> subTasks = new ArrayList<>();
        for (SubTaskEntity subTaskEntity : subtasks) {
            // Phrases go in before words, so each card list starts with all its phrase cards; e.g.
            // 2 phrases and 3 words put phrases at indexes 0-1 and words at 2-4.
            List<Card> cards = new ArrayList<>();
            cards.addAll(transformPhrase(subTaskEntity.phrases));
            cards.addAll(transformWords(subTaskEntity.words));
            SubTask subTask = new SubTask(subTaskEntity.englishTitle, cards);
            subTasks.add(subTask);
        }
        return subTasks;
    }

    private Collection<? extends Card> transformWords(List<WordEntity> words) {
        List<Card> cards = new ArrayList<>();
        for (WordEntity wordEntity : words) {
            // Words carry no subphrase list into Card.Word.
            Card card = Card.Word(wordEntity.word, wordEntity.translation, wordEntity.alternateCharacters,
                    wordEntity.toAudio, wordEntity.fromAudio);
            cards.add(card);
        }
        return cards;
    }

    private Collection<? extends Card> transformPhrase(List<PhraseEntity> phrases) {
        List<Card> cards = new ArrayList<>();
        for (PhraseEntity phraseEntity : phrases) {
            // Each phrase card gets its own converted subphrases; a phrase without any needs an
            // empty list, not null.
            Card card = Card.Phrase(phraseEntity.word, phraseEntity.translation, phraseEntity.alternateCharacters,
                    phraseEntity.toAudio, phraseEntity.fromAudio, transformSubPhrase(phraseEntity.subphrases));
            cards.add(card);
        }

        return cards;
    }

    private List<Card> transformSubPhrase(List<SubPhraseEntity> subPhraseEntities) {
        List<Card> subPhrases = new ArrayList<>();

        for(SubPhraseEntity subPhrase: subPhraseEntities) {
            // Subphrase cards get no nesting of their own, so the tree stops here.
            Card card = Card.SubPhrase(subPhrase.word, subPhrase.translation, subPhrase.alternateCharacters,
                    subPhrase.toAudio, subPhrase.fromAudio);
            subPhrases.add(card);
        }
        return subPhrases;
    }
}
