/*
 * Adapts Android's main-looper scheduler to the domain's PostExecutionThread interface; the empty
 * @Inject constructor lets Dagger create it with no module method.
 */
package mtc.android.drill;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The main thread, where use cases deliver their results.
 */
@Singleton
public class UIThread implements PostExecutionThread {

    @Inject
    public UIThread() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
