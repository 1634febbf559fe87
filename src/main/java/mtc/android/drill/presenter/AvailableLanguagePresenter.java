/*
 * Lists language pairs the user can download and starts downloads. initialize loads translations
 * through a use case, maps them to models, drops excluded locales, sorts the rest and hands them
 * to the view; a failed load shows a network error. While resumed, the presenter is registered
 * with LocaleDownloader so a download failure shows an error, while downloaded or deleted lists
 * are ignored here. pause unregisters it, and destroy cancels the load and drops the view, so
 * setView must come before initialize and downloadTranslation.
 */
package mtc.android.drill.presenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.Translation;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.mapper.TranslationModelMapper;
import mtc.android.drill.model.LocaleExcluded;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.TranslationModel;
import mtc.android.drill.net.LocaleDownloader;
import mtc.android.drill.utils.CollectionUtils;
import mtc.android.drill.view.AvailableLanguageView;

import timber.log.Timber;

@PerActivity
public class AvailableLanguagePresenter extends BusPresenter {

	private static final String TAG = "AvailableLanguagePresen";
	private AvailableLanguageView view;
	private final TranslationModelMapper translationMapper;
	private final UseCase getTranslationsUseCase;
	private final LocaleDownloader localeDownloader;

	@Inject
	AvailableLanguagePresenter(
			TranslationModelMapper mapper,
			@Named("translations") UseCase getTranslationsUseCase,
			LocaleDownloader localeDownloader) {
		this.translationMapper = mapper;
		this.getTranslationsUseCase = getTranslationsUseCase;
		this.localeDownloader = localeDownloader;
	}

	public void setView(AvailableLanguageView view) {
		this.view = view;
	}

	public void initialize() {
		Timber.tag("AvailableLanguage").d("initialize");
		getTranslationsUseCase.execute(new DefaultSubscriber<List<Translation>>() {
			@Override
			public void onCompleted() {
				Timber.tag("AvailableLanguage").d("onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				view.showLanguagePairNetworkError();
				e.printStackTrace();
			}

			@Override
			public void onNext(List<Translation> translations) {
				// Excluded locales are removed after mapping, so the exclusion works on
				// TranslationModel values rather than on the domain Translation list.
				List<TranslationModel> filtered = LocaleExcluded.excludeItems(translationMapper.transform(translations));
				// The return value is not used, so the filtered list is expected to be sorted in
				// place before it reaches the view.
				CollectionUtils.sortTranslations(filtered);
				view.setTranslations(filtered);
			}
		});
	}

	@Override
	public void resume() {
		// Registration is keyed by this presenter, and pause unregisters with the same key;
		// keeping the pair balanced stops the error callback reaching the view after the screen is
		// gone.
		localeDownloader.register(this, new LocaleDownloader.OnDownloadLanguagePairListener() {
			@Override
			public void onDownloadedList(List<LocaleModel> list) {
			}

			@Override
			public void onListDeleted(List<LocaleModel> list) {
			}

			@Override
			public void onError(Throwable e) {
				view.showDownloadLanguagePairNetworkError();
			}
		});
	}

	@Override
	public void pause() {
		localeDownloader.unregister(this);
	}

	@Override
	public void destroy() {
		getTranslationsUseCase.unsubscribe();
		view = null;
	}

	public void downloadTranslation(TranslationModel model) {
		// The locale selection is shown before the download starts, so the view changes even if
		// the download later reports an error.
		view.showLocaleSelection();
		localeDownloader.download(model);
	}

}
