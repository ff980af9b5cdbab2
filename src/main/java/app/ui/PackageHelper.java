/*
 * Wraps a Context to answer package questions: application and package info, labels, permission
 * checks, whether a uid owns a package name, and whether the caller is an instant app. Each lookup
 * goes to the PackageManager or a system service at call time and nothing is cached.
 * NameNotFoundException passes through to the caller.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

public final class PackageHelper
{
  public final Context context;
  
  public PackageHelper(Context paramContext)
  {
    context = paramContext;
  }
  
  public final ApplicationInfo getAppInfo(String paramString, int paramInt)
    throws PackageManager.NameNotFoundException
  {
    PackageManager localPackageManager = context.getPackageManager();
    
    return localPackageManager.getApplicationInfo(paramString, paramInt);
  }
  
  public final PackageInfo getPkgInfo(String paramString, int paramInt)
    throws PackageManager.NameNotFoundException
  {
    PackageManager localPackageManager = context.getPackageManager();
    
    return localPackageManager.getPackageInfo(paramString, paramInt);
  }
  
  @TargetApi(19)
  public final boolean isPackageOfUid(int paramInt, String paramString)
  {
    boolean bool;
    // On API 19 and up, AppOpsManager.checkPackage decides. It throws SecurityException when the
    // package does not belong to the uid, and that exception becomes false.
    if (Build.VERSION.SDK_INT >= 19)
    {
      bool = true;
    }
    else
    {
      bool = false;
    }
    if (bool) {
      try
      {
        AppOpsManager localObject = (AppOpsManager)context.getSystemService("appops");
        localObject.checkPackage(paramInt, paramString);
        return true;
      }
      catch (SecurityException localSecurityException1)
      {
        return false;
      }
    }
    // Older versions list the uid's packages and look for an exact name match. A null name or a
    // uid with no packages gives false.
    String[] arrayOfString = context.getPackageManager().getPackagesForUid(paramInt);
    if ((paramString == null) || (arrayOfString == null)) {
      return false;
    }
    for (int i = 0; i < arrayOfString.length; i++)
    {
      boolean found = paramString.equals(arrayOfString[i]);
      if (found) {
        return true;
      }
    }
    return false;
  }
  
  public final int checkPermission(String paramString)
  {
    // Checks the current IPC caller, or this app when not in an IPC call. Returns
    // PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
    return context.checkCallingOrSelfPermission(paramString);
  }
  
  public final CharSequence getAppLabel(String paramString)
    throws PackageManager.NameNotFoundException
  {
    PackageManager localPackageManager = context.getPackageManager();
    // The info is fetched with flags 0 and its label is resolved by the PackageManager.
    ApplicationInfo localApplicationInfo = context.getPackageManager().getApplicationInfo(paramString, 0);
    
    return localPackageManager.getApplicationLabel(localApplicationInfo);
  }
  
  /**
   * A caller that is this app itself is handled by NetworkResponse.isInstantApp. For other
   * callers, the uid name is looked up on API 26+. Below 26, or when the uid has no name, the
   * result is false.
   */
  public final boolean isCallerInstantApp()
  {
    // Outside a binder call getCallingUid returns this process's uid, so plain local calls also
    // take this branch.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return NetworkResponse.isInstantApp(context);
    }
    boolean bool;
    if (Build.VERSION.SDK_INT >= 26)
    {
      bool = true;
    }
    else
    {
      bool = false;
    }
    if (bool)
    {
      String nameForUid= context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (nameForUid != null) {
        return context.getPackageManager().isInstantApp(nameForUid);
      }
    }
    return false;
  }
}
