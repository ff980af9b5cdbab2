/*
 * Holds appearance and behavior settings for a notification with a required title and an optional
 * message. The constructor rejects a null title and sets every color resource field to -1, the
 * same start value as marginRes, paddingRes and elevation. Other fields start with fixed defaults
 * and are changed by direct assignment. post runs its Runnable at once on the calling thread
 * instead of queuing it.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;

public class NotificationConfig
{
  public int backgroundColor;
  Rect bounds;
  Drawable background;
  float widthRatio = 0.96f;
  int minHeight = 44;
  @ColorRes
  public int backgroundColorRes;
  @ColorRes
  int textColorRes;
  @ColorRes
  public int titleColorRes;
  @ColorRes
  public int buttonColorRes;
  @ColorRes
  public int iconColorRes;
  private Integer titleSize = null;
  private Integer messageSize = null;
  private Integer actionSize = null;
  private Integer iconSize = null;
  private Integer paddingSize = null;
  int minWidth = 44;
  
  int maxHeight = 44;
  public int defaultType = Mode.STANDARD;
  @DimenRes
  public int marginRes = -1;
  @DimenRes
  public int paddingRes = -1;
  int textSize = 20;
  int subTextSize = 18;
  private int elevation = -1;
  public boolean cancelable = false;
  public boolean visible = true;
  public boolean enabled = true;
  public boolean swipeable = true;
  public boolean dimBackground = false;
  public boolean animated = false;
  final CharSequence title;
  @Nullable
  final CharSequence message;
  
  protected NotificationConfig(CharSequence title, @Nullable CharSequence message)
  {
    if (title == null) {
      throw new IllegalArgumentException("Cannot pass null title");
    }
    this.title = title;
    this.message = message;
    backgroundColorRes = -1;
    textColorRes = -1;
    titleColorRes = -1;
    buttonColorRes = -1;
    iconColorRes = -1;
  }
  
  public void post(Runnable runnable)
  {
    runnable.run();
  }
  
  public static final class Mode
  {
    public static final int STANDARD = 1;
    public static final int COMPACT = 2;
    private static final int[] valuesArray = { 1, 2 };
    
    public static int[] values()
    {
      // Returns a copy so callers cannot change the shared array of mode values.
      return valuesArray.clone();
    }
    
    protected Mode() {}
  }
}
