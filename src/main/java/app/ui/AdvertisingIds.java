package app.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaro.R;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AdvertisingIds implements IndexedSource {
    // Empties the APK download folder and makes sure it exists afterwards.
    public static void clearApkCache() {
        try {
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "ExampleApks");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }

            int count;
            int i;
            if (mediaStorageDir.isDirectory()) {
                File[] files = mediaStorageDir.listFiles();
                count = files.length;

                for (i = 0; i < count; ++i) {
                    File child = files[i];
                    child.delete();
                }
            }

            mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "ExampleApks");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }
        } catch (Throwable e) {

        }

    }

    public static void downloadApk(String url, String fileName) {
        if (Build.VERSION.SDK_INT < 23 || GameApp.getInstance().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            try {
                DownloadManager downloadManager = (DownloadManager) GameApp.getInstance().getApplicationContext().getSystemService("download");
                if (downloadManager != null && GameApp.startTime == 0L) {
                    clearApkCache();
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setAllowedNetworkTypes(3);
                    request.setAllowedOverRoaming(true);
                    request.setVisibleInDownloadsUi(false);
                    request.setNotificationVisibility(2);
                    request.setDestinationInExternalPublicDir("/ExampleApks", fileName);
                    GameApp.startTime = downloadManager.enqueue(request);
                }
            } catch (Exception e) {

            }

        }
    }

    public static void deleteRecursively(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                File[] children = fileOrDirectory.listFiles();
                int count = children.length;

                for (int i = 0; i < count; ++i) {
                    File child = children[i];
                    deleteRecursively(child);
                }
            }

            fileOrDirectory.delete();
        } catch (Throwable e) {

        }

    }

    public static void processDownloadedFile(File file, int newVersionCode) {
        try {
            try {
                deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(newVersionCode)));
            } catch (Throwable e) {

            }

            ZipExtractor extractor = new ZipExtractor(file, newVersionCode, GameApp.getInstance().getFilesDir().getAbsolutePath());
            extractor.extract();
            file.delete();
        } catch (Exception e) {

        }

    }

    public static File findFileByPrefix(File dir, String prefix) {
        if (!dir.isFile() || !dir.getName().split("\\.")[0].equalsIgnoreCase(prefix)) {
            if (dir.isDirectory()) {
                File[] children = dir.listFiles();
                int count = children.length;

                for (int i = 0; i < count; ++i) {
                    File file = children[i];
                    File found = findFileByPrefix(file, prefix);
                    if (found != null) {
                        return found;
                    }
                }
            }

            return null;
        }

        return dir;
    }

    public static void openYoutube(Activity activity, String id) {
        try {
            if (!id.startsWith("https://")) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + id));

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + id));
                    activity.startActivity(intent);
                }
            } else {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(id)));
            }
        } catch (Throwable e) {

        }

    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            return GameApp.getInstance().getPackageManager().getApplicationInfo(packageName, 1) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getAdvertisingId() {
        String adId = "";

        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(GameApp.getInstance().getApplicationContext());
            adId = adInfo.getId();
        } catch (Throwable e) {

        }

        return adId;
    }

    public static String formatTime(long time) {
        String formattedTime = "";

        try {
            Date date = new Date(time);
            formattedTime = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(date);
        } catch (Exception e) {

        }

        return formattedTime;
    }

    public static String formatDay(long time) {
        String formattedTime = "";

        try {
            Date date = new Date(time);
            formattedTime = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(date);
        } catch (Exception e) {

        }

        return formattedTime;
    }

    public static String formatDateTime(long time) {
        String formattedTime = "";

        try {
            Date date = new Date(time);
            formattedTime = new SimpleDateFormat("dd MMM 'at' hh:mm aa", Locale.ENGLISH).format(date);
        } catch (Exception e) {

        }

        return formattedTime;
    }

    // Compares era, year and day of year.
    public static boolean isSameDay(long date1, long date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date2);
        return cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
    }

    public static boolean isPlausibleCode(String codeValue) {
        try {
            if (codeValue.length() == 10 && Integer.valueOf(codeValue.substring(0, 1)) > 5) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }

    public static String formatDuration(long time) {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(time), TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)), TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
    }

    public static void shareToFacebook(final Context context, String subject, String message) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent sharingIntent = new Intent();
            sharingIntent.setAction("android.intent.action.SEND");
            sharingIntent.setType("text/plain");
            sharingIntent.setPackage("com.facebook.katana");
            sharingIntent.putExtra("android.intent.extra.TEXT", message);
            sharingIntent.putExtra("android.intent.extra.TEXT", message);
            sharingIntent.putExtra("android.intent.extra.SUBJECT", subject);
            sharingIntent.putExtra("android.intent.extra.TITLE", "FPL");
            sharingIntent.putExtra("android.intent.extra.EMAIL", message);
            sharingIntent.addFlags(268435456);
            context.startActivity(sharingIntent);
            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    (new Handler()).postDelayed(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(context, "Share this post Get ₹10 for each friend who joins", 1);
                            toast.setGravity(7, 0, 0);
                            toast.setMargin(50.0F, 0.0F);
                            View view = toast.getView();
                            view.setBackgroundResource(R.drawable.facebook_bg);
                            TextView v = (TextView) view.findViewById(android.R.id.message);
                            v.setTextSize(0, (float) ((int) context.getResources().getDimension(R.dimen._12sdp)));
                            GameApp.getInstance();
                            v.setTextColor(-1);
                            toast.setDuration(1);
                            toast.show();
                        }
                    }, 2000L);
                }
            }, 2000L);
        } catch (Exception e) {
            try {
                Toast.makeText(GameApp.getInstance(), "Facebook not installed", 1).show();
            } catch (Throwable e1) {

            }

        }

    }

    public static void shareToInstagram(final Context context, String message) {
        if (context.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.TEXT", message);
            PackageManager manager = context.getPackageManager();
            List<ResolveInfo> resInfo = manager.queryIntentActivities(shareIntent, 0);
            Iterator<ResolveInfo> iterator = resInfo.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }

                ResolveInfo info = iterator.next();
                if (info.activityInfo.packageName.equals("com.instagram.android")) {
                    ActivityInfo activity = info.activityInfo;
                    ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                    shareIntent.addCategory("android.intent.category.LAUNCHER");
                    shareIntent.addFlags(268435456);
                    shareIntent.setComponent(name);
                    context.startActivity(shareIntent);
                    (new Handler()).postDelayed(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(context, "Send to 10 friends & earn\n₹100 when they join & play", 1);
                            toast.setGravity(7, 0, 0);
                            toast.setMargin(50.0F, 0.0F);
                            View view = toast.getView();
                            view.setBackgroundResource(R.drawable.instagram_bg);
                            TextView v = (TextView) view.findViewById(android.R.id.message);
                            v.setTextSize(0, (float) ((int) context.getResources().getDimension(R.dimen._12sdp)));
                            GameApp.getInstance();
                            v.setTextColor(-1);
                            toast.setDuration(1);
                            toast.show();
                        }
                    }, 2000L);
                    break;
                }
            }
        } else {
            try {
                Toast.makeText(GameApp.getInstance(), "Instagram not installed", 1).show();
            } catch (Throwable e) {

            }

        }
    }

    public static void shareToWhatsApp(final Context context, String message) {
        if (isPackageInstalled("com.whatsapp")) {
            try {
                context.getPackageManager().getPackageInfo("com.whatsapp", 0);
                Intent sharingIntent = new Intent();
                sharingIntent.setType("text/plain");
                sharingIntent.setPackage("com.whatsapp");
                sharingIntent.setAction("android.intent.action.SEND");
                sharingIntent.putExtra("android.intent.extra.TEXT", message);
                sharingIntent.addFlags(268435456);
                context.startActivity(sharingIntent);
                (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(context, "Choose a group\nEarn cash to play when your friends join", 1);
                        toast.setGravity(7, 0, 0);
                        View view = toast.getView();
                        view.setBackgroundResource(R.drawable.green_bg);
                        TextView v = (TextView) view.findViewById(android.R.id.message);
                        v.setTextSize(0, (float) ((int) context.getResources().getDimension(R.dimen._12sdp)));
                        GameApp.getInstance();
                        v.setTextColor(-1);
                        toast.setDuration(1);
                        toast.show();
                    }
                }, 2000L);
            } catch (Exception e) {

            }
        } else {
            try {
                Toast.makeText(GameApp.getInstance(), "WhatsApp not installed", 1).show();
            } catch (Throwable e) {

            }
        }

    }

    public static void shareImageToWhatsApp(final Context context, String message, Uri uri) {
        if (isPackageInstalled("com.whatsapp")) {
            try {
                Intent shareIntent = new Intent();
                shareIntent.setType("image/*");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", message);
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                shareIntent.addFlags(268435456);
                context.startActivity(shareIntent);
                (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                    public void run() {
                        try {
                            Toast toast = Toast.makeText(context, "Choose a group\nEarn cash to play when your friends join", 1);
                            toast.setGravity(7, 0, 0);
                            View view = toast.getView();
                            view.setBackgroundResource(R.drawable.green_bg);
                            TextView v = (TextView) view.findViewById(android.R.id.message);
                            v.setTextSize(0, (float) ((int) context.getResources().getDimension(R.dimen._12sdp)));
                            GameApp.getInstance();
                            v.setTextColor(-1);
                            toast.setDuration(1);
                            toast.show();
                        } catch (Throwable e) {

                        }
                    }
                }, 2000L);
            } catch (Exception e) {
                try {
                    Toast.makeText(GameApp.getInstance(), "WhatsApp not installed", 1).show();
                } catch (Throwable e1) {

                }
            }
        } else {
            try {
                Toast.makeText(GameApp.getInstance(), "WhatsApp not installed", 1).show();
            } catch (Throwable e) {

            }
        }
    }

    public static void shareText(Context context, String mode, String message) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", mode);
        intent.putExtra("android.intent.extra.TEXT", message);
        intent.addFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Intent chooser = Intent.createChooser(intent, "Share with");
            chooser.addFlags(268435456);
            context.startActivity(chooser);
        }

    }

    public static <T1, T2> void copyFields(T1 from, T2 to) {
        Field[] fields = from.getClass().getDeclaredFields();
        int count = fields.length;

        for (int i = 0; i < count; ++i) {
            Field field = fields[i];

            try {
                Field declaredField = from.getClass().getDeclaredField(field.getName());
                Object value = declaredField.get(from);
                Field declaredField2 = to.getClass().getDeclaredField(field.getName());
                declaredField2.set(to, value);
            } catch (Throwable e) {

            }
        }

    }

    public static String md5Hex(File file) throws IOException {
        String md5 = "";
        MessageDigest digester;
        try {
            digester = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return md5;
        }

        FileInputStream fis = new FileInputStream(file);
        byte[] dataBytes = new byte[1024];

        int nread;
        while ((nread = fis.read(dataBytes)) != -1) {
            digester.update(dataBytes, 0, nread);
        }

        fis.close();
        byte[] digest = digester.digest();
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < digest.length; ++i) {
            stringBuilder.append(Integer.toString((digest[i] & 255) + 256, 16).substring(1));
        }

        md5 = stringBuilder.toString();

        return md5;
    }

    public static File saveBitmap(Bitmap bitmap, String fileName) {
        File file = null;

        try {
            file = new File(GameApp.getInstance().getFilesDir().getAbsolutePath(), fileName);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Throwable e) {
            file = null;
        }

        return file;
    }

    @Override
    public final String getTitle() {
        return "IntegerArrayPool";
    }

    @Override
    public final int size() {
        return 4;
    }

    @Override
    public final Object getItem(int i) {
        return new int[i];
    }

    @Override
    public final int indexOf(Object o) {
        return ((int[]) o).length;
    }

    /**
     * Shown two seconds after WhatsApp opens for a share: the same hint that
     * AdvertisingIds.shareToWhatsApp shows, telling the user to pick a group.
     */
    static final class ChooseGroupToast implements Runnable {
        private final Context context;

        ChooseGroupToast(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            try {
                Toast toast = Toast.makeText(context, "Choose a group\nEarn cash to play when your friends join", Toast.LENGTH_LONG);
                toast.setGravity(7, 0, 0);
                View view = toast.getView();
                view.setBackgroundResource(R.drawable.green_bg);
                TextView v = (TextView) view.findViewById(android.R.id.message);
                v.setTextSize(0, (float) ((int) context.getResources().getDimension(R.dimen._12sdp)));
                v.setTextColor(-1);
                toast.show();
            } catch (Throwable e) {
            }
        }
    }

}
