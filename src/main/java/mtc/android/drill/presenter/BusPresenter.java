/*
 * Base presenter that posts events to the default EventBus after logging each event's simple class
 * name; sticky posts are kept by the bus for subscribers registering later.
 */
package mtc.android.drill.presenter;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public abstract class BusPresenter implements Presenter {

	private static final String TAG = BusPresenter.class.getSimpleName();

	protected void sendEvent(Object event) {
		Timber.tag(TAG).i("sendEvent() " + event.getClass().getSimpleName());
		EventBus.getDefault().post(event);
	}

	protected void sendStickyEvent(final Object event) {
		Timber.tag(TAG).i("sendStickyEvent() " + event.getClass().getSimpleName());
		EventBus.getDefault().postSticky(event);
	}
}
