/*
 * Declares what a load job offers: pausing, resuming and resetting it, querying its state, and
 * swapping in a replacement.
 */
package app.ui;

public abstract interface LoadRequest
{
  public abstract void pause();
  
  public abstract void reset();
  
  public abstract boolean isPaused();
  
  public abstract void resume();
  
  public abstract boolean replaceWith(LoadRequest replacement);
  
  public abstract boolean isRunning();
  
  public abstract boolean isCancelled();
}
