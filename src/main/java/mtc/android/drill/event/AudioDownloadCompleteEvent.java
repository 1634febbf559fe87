/*
 * Immutable event that holds a list of LocaleModel. create passes the list to the generated
 * subclass, which throws on null.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.LocaleModel;

public abstract class AudioDownloadCompleteEvent {
	public abstract List<LocaleModel> locales();

	public static AudioDownloadCompleteEvent create(final List<LocaleModel> locales) {
		return new AutoValue_AudioDownloadCompleteEvent(locales);
	}
}
