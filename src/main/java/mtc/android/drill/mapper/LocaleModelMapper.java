package mtc.android.drill.mapper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import mtc.android.drill.data.util.FilePathUtil;
import mtc.android.drill.domain.Card;
import mtc.android.drill.domain.Category;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.SubTask;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CardType;
import mtc.android.drill.model.CategoryModel;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.SubTaskModel;

import rx.Observable;
import rx.functions.Func2;

/**
 * Holds per-call state in localeFilePath, so one instance must not map two locales at the same
 * time; transform sets the path that createLocalPath later reads.
 */
public class LocaleModelMapper {

  private String localeFilePath = "";
  private final String filesDir;

  @Inject public LocaleModelMapper(@Named("filesDir") String filesDir) {
    this.filesDir = filesDir;
  }

  /**
   * Transforms a {@link Locale} into an {@link LocaleModel}.
   *
   * @param locale {@link Locale} to transform.
   * @return {@link LocaleModel}.
   */
  public LocaleModel transform(Locale locale) {
    if (locale == null) {
      throw new IllegalArgumentException("Cannot transform a null value");
    }

    // Must be set before transformMap runs below, because every card's audio path is built from
    // it; a second transform call overwrites it.
    localeFilePath = locale.toString();

    return LocaleModel.builder()
      .id(locale.getId())
      .fromName(locale.getFromName())
      .toName(locale.getToName())
      .fromLocale(locale.getFromLocale())
      .toLocale(locale.getToLocale())
      .content(transformMap(locale.getData()))
      .filesDirectory(filesDir)
      .audioDownloadComplete(locale.isAudioDownloadComplete())
      .build();
  }

  /**
   * Transforms a collection of Locales into LocaleModels, also sorting transformed items by name.
   *
   * @param locales the Locales to transform.
   * @return a list of LocaleModel.
   */
  public List<LocaleModel> transform(List<Locale> locales) {
    List<LocaleModel> list = new ArrayList<>();
    for (Locale locale : locales) {
      list.add(transform(locale));
    }

    return sortByName(list);
  }

  /**
   * Sorts alphabetically a list of LocaleModels
   *
   * @param locales the list to sort
   * @return a list of LocaleModels
   */
  public List<LocaleModel> sortByName(List<LocaleModel> locales) {
    // Blocks until the sorted list is built; an empty input gives an empty list, and a null toName
    // on any model throws.
    return Observable.from(locales)
      .toSortedList(
        new Func2<LocaleModel, LocaleModel, Integer>() {
          @Override public Integer call(LocaleModel lang1, LocaleModel lang2) {
            return lang1.toName().compareTo(lang2.toName());
          }
        })
      .toBlocking()
      .single();
  }

  /**
   * Transform categories into user readable categories. E.g. PronounsWords -> Pronouns Words.
   *
   * @param dataMap categories that need to be processed.
   * @return transformed map of categories
   */
  public Map<String, List<CategoryModel>> transformMap(Map<String, List<Category>> dataMap) {
    Map<String, List<CategoryModel>> categoryMap = new HashMap<>();
    // Two keys that become the same readable text, such as "PronounsWords" and "pronounsWords",
    // collide, and the later entry wins in HashMap order.
    for (Map.Entry<String, List<Category>> entry : dataMap.entrySet()) {
      categoryMap.put(processKey(entry.getKey()), transformCategory(entry.getValue()));
    }

    return categoryMap;
  }

  /**
   * Transform a key string into a user readable string. E.g. PronounsWords -> Pronouns Words
   *
   * @param key the key to be transformed
   * @return transformed key
   */
  private String processKey(String key) {
    // Splits before each capital, e.g. "PronounsWords" becomes ["Pronouns", "Words"], joined as
    // "Pronouns Words".
    String[] camelCaseWord = key.split("(?=[A-Z])");
    String spaceSeparated = TextUtils.join(" ", camelCaseWord);
    return capitalizeFirstletter(spaceSeparated);
  }

  /** Capitalize the first letter of the string. */
  private String capitalizeFirstletter(String spaceSeparated) {
    // Throws on an empty string, so an empty category key fails the whole transform.
    return spaceSeparated.substring(0, 1).toUpperCase() + spaceSeparated.substring(1);
  }

  private List<CategoryModel> transformCategory(List<Category> categoryList) {
    List<CategoryModel> categories = new ArrayList<>();
    for (Category c : categoryList) {
      categories.add(
        new CategoryModel(c.getEnglishTitle(), c.getCategory(), transformSubTask(c.getSubtasks())));
    }
    return categories;
  }

  private List<SubTaskModel> transformSubTask(List<SubTask> subTaskList) {
    List<SubTaskModel> subTaskModels = new ArrayList<>();
    for (SubTask subTask : subTaskList) {
      subTaskModels.add(new SubTaskModel(subTask.getEnglishTitle(), transformCards(subTask.getCards())));
    }
    return subTaskModels;
  }

  private List<CardModel> transformCards(List<Card> cardList) {
    List<CardModel> cardModels = new ArrayList<>();
    for (Card card : cardList) {
      cardModels.add(
        CardModel.builder()
          .type(checkType(card))
          .word(card.getWord())
          .translation(card.getTranslation())
          .alternateCharacters(card.getAlternateCharacters())
          .audioLocalPath(createLocalPath(card))
          .audioUrl(card.getToAudio())
          .subphrases(transformCards(card.getSubphraseList()))
          .build());
    }
    return cardModels;
  }

  @NonNull private CardType checkType(Card card) {
    // Only Card.PHRASE is treated as a phrase; any other code maps to a word.
    return card.getType() == Card.PHRASE ? CardType.PHRASE : CardType.WORD;
  }

  /**
   * Create the local system path of the card's audio file.
   */
  @NonNull private String createLocalPath(Card card) {
    // The result is filesDir, then the locale string, a separator and the audio file name, with no
    // separator between filesDir and the locale string.
    return filesDir + localeFilePath + File.separator + FilePathUtil.lastPathComponent(card.getToAudio());
  }

  /**
   * Transforms a list of {@link LocaleModel} into a list of {@link Locale}.
   *
   * @return list of {@link Locale}.
   */
  public List<Locale> toLocale(List<LocaleModel> locales) {
    List<Locale> list = new ArrayList<>();
    for (LocaleModel model : locales) {
      // The content map is passed as null, so Locale objects rebuilt here carry no categories.
      list.add(new Locale(
        model.id(),
        model.audioDownloadComplete(),
        model.fromName(),
        model.toName(),
        model.fromLocale(),
        model.toLocale(),
        null
      ));
    }
    return list;
  }
}
