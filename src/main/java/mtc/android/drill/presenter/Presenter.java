/*
 * Lifecycle contract of resume, pause and destroy for presenters.
 */
package mtc.android.drill.presenter;

public interface Presenter {

  void resume();

  void pause();

  void destroy();
}
