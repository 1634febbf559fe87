package mtc.android.drill.domain.executor;

import rx.Scheduler;

/**
 * Supplies the scheduler on which use case results are delivered.
 */
public interface PostExecutionThread {
  /**
   * Use cases deliver their results on this scheduler.
   */
  Scheduler getScheduler();
}
