package mtc.android.drill.mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.Translation;
import mtc.android.drill.model.TranslationModel;

/**
 * Mapper class used to transform {@link Translation} in the domain layer to {@link
 * TranslationModel} in the presentation layer.
 */
@PerActivity public class TranslationModelMapper {

  /**
   * Has no state, so one instance can serve any number of calls.
   */
  @Inject public TranslationModelMapper() {

  }

  /**
   * Transforms a {@link Translation} into an {@link TranslationModel}.
   *
   * @param trn Object to be transformed.
   * @return {@link TranslationModel}.
   */
  public TranslationModel transform(Translation trn) {
    // Rejects null up front; the list overload propagates this, so one null element aborts the
    // whole list.
    if (trn == null) {
      throw new IllegalArgumentException("Cannot transform a null value");
    }
    return TranslationModel.builder()
      .fromName(trn.getFromName())
      .toName(trn.getToName())
      .fromLocale(trn.getFromLocale())
      .toLocale(trn.getToLocale())
      .build();
  }

  /**
   * Transforms a collection of {@link Translation}.
   *
   * @param trnsCollection collection of {@link Translation} to be transformed.
   * @return list of {@link TranslationModel}.
   */
  public List<TranslationModel> transform(List<Translation> trnsCollection) {
    List<TranslationModel> collection = new ArrayList<>();
    for (Translation trn : trnsCollection) {
      collection.add(transform(trn));
    }

    return collection;
  }

  /**
   * Transforms a {@link TranslationModel} into a {@link Translation}.
   *
   * @param trnsl object to be transformed.
   * @return object of {@link Translation}.
   */
  public Translation transform(TranslationModel trnsl) {
    // Unlike the domain-to-model direction, this overload has no null check, and a null argument
    // throws NullPointerException.
    return new Translation(trnsl.fromName(), trnsl.toName(), trnsl.fromLocale(), trnsl.toLocale());
  }
}
