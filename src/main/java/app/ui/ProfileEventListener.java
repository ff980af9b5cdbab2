/*
 * Declares callbacks for a two-int position change, completion and cancellation.
 */
package app.ui;

public interface ProfileEventListener {

  void onPositionChanged(int first, int second);

  void onComplete();

  void onCancel();
}
