/*
 * Posts "New Games" notifications for games and tournaments, and separately acts as an encoder
 * wrapper used when caching images. Each notify method loads a large icon with Glide on an io
 * thread, because the blocking submit().get() must stay off the main thread. Then, on the main
 * thread, it builds the tap intent, wraps it with its parent stack in a PendingIntent, makes sure
 * the channel exists and posts the notification. The game or tournament id serves as both the
 * PendingIntent request code and the notification id, so a repeat for the same id replaces the
 * earlier notification and updates its extras. The instance members serve only the encoder path:
 * they unwrap a BitmapDrawable resource and pass its bitmap, with the same options, to another
 * encoder.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.talvaro.R;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.ui.dashboard.DashBoardActivity;
import com.talvaro.ui.splash.SplashActivity;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Random;

public final class GameNotifier implements FetcherFactory {
    /**
     * Pool handed to each BitmapResource built in encode; not used by the static notification
     * methods.
     */
    private BitmapPool bitmapPool;
    /**
     * Encoder that receives the unwrapped bitmap; it also decides the encode strategy reported for
     * these options.
     */
    private FetcherFactory<Bitmap> bitmapEncoder;

    /**
     * Leaves both fields null, so encode and getEncodeStrategy are meant for instances made with
     * the two-argument constructor.
     */
    public GameNotifier() {
    }

    /**
     * On API 26 and above, registers a channel whose id and user-visible name are both id; below
     * 26 it does nothing. Registering an id that already exists updates only its name and
     * description and adds no second channel, so calling this before every notification is
     * allowed. Exceptions are ignored.
     */
    public static void createChannel(String id, String description) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager notificationManager = (NotificationManager) GameApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel(id, id, 4);
                notificationChannel.setDescription(description);
                notificationChannel.setShowBadge(true);
                notificationChannel.canShowBadge();
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a notification for a new game. A tournId above zero makes a tap open
     * TournamentDetailActivity for that game and tournament; zero or a negative value opens
     * DashBoardActivity instead. If the image load throws, for example because game is null,
     * onError drops the notification entirely.
     */
    public static void showGameNotification(final GamesResponse.Game game, int tournId) {
        try {
            Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
                try {
                    RequestBuilder<Bitmap> imageRequest =
                            Glide.with(GameApp.getInstance().getApplicationContext()).asBitmap();
                    // game.image is the Glide load source; submit().get() then blocks this io
                    // thread until the decoded bitmap is ready.
                    imageRequest.load(game.image);
                    emitter.onSuccess(imageRequest.submit().get());
                } catch (Exception e) {
                    emitter.onError(e);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Bitmap>() {
                        @Override public void onSubscribe(final Disposable d) {

                        }

                        @Override public void onSuccess(Bitmap bitmap) {
                            Random r = new Random();
                            if (bitmap == null) {
                                bitmap = BitmapFactory.decodeResource(
                                        GameApp.getInstance().getApplicationContext().getResources(),
                                        R.drawable.app_icon);
                            }
                            Intent intent;
                            // Example: tournId 5 opens the tournament screen with game_id and
                            // tournament_id 5, while tournId 0 falls to the dashboard, which
                            // carries no game id.
                            if (tournId > 0) {
                                intent = new Intent(GameApp.getInstance().getApplicationContext(), TournamentDetailActivity.class);
                                intent.putExtra("game_id", game.id);
                                intent.putExtra("tournament_id", tournId);
                                intent.putExtra("fromNotification", true);
                                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an already
                                // running copy of the target in the task, so the target receives
                                // this intent and its fromNotification extra.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            } else {
                                intent = new Intent(GameApp.getInstance().getApplicationContext(), DashBoardActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("fromNotification", true);
                            }
                            TaskStackBuilder stackBuilder =
                                    TaskStackBuilder.create(GameApp.getInstance().getApplicationContext());
                            // addNextIntentWithParentStack places the target's declared parent
                            // activities beneath it, so pressing Back after opening from the
                            // notification leads to the parent rather than out of the app.
                            stackBuilder.addNextIntentWithParentStack(intent);
                            // With request code game.id and FLAG_UPDATE_CURRENT, there is one
                            // PendingIntent per game and target, and a newer call replaces its
                            // extras. For example, a second call for game 7 with tournament 5
                            // overwrites the intent and the notification that an earlier call
                            // posted with tournament 3.
                            PendingIntent pendingIntent = stackBuilder
                                    .getPendingIntent(game.id, PendingIntent.FLAG_UPDATE_CURRENT);
                            // On API 26 and above a notification posted to a channel that was
                            // never created is not shown, so the channel is ensured first; its id
                            // must match the one passed to the builder below.
                            if (Build.VERSION.SDK_INT >= 26) {
                                createChannel("New Games",
                                        "Get notified when new games are available");
                            }
                            // The builder's channel id "New Games" must equal the id given to
                            // createChannel. PRIORITY_MAX and the vibrate default take effect only
                            // below API 26; from 26 on, the channel's own settings decide.
                            NotificationCompat.Builder builder =
                                    new NotificationCompat.Builder(GameApp.getInstance().getApplicationContext(),
                                            "New Games").setContentTitle(
                                            game.name + " Game \uD83C\uDFAE is ready")
                                            .setContentText("Play now & WIN")
                                            .setAutoCancel(true)
                                            .setContentIntent(pendingIntent)
                                            .setLargeIcon(bitmap)
                                            .setPriority(NotificationCompat.PRIORITY_MAX)
                                            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                                            .setSmallIcon(R.drawable.gc_small)
                                            .setColor(ContextCompat.getColor(
                                                    GameApp.getInstance().getApplicationContext(),
                                                    R.color.sky_blue_dark));
                            NotificationManager notificationManager =
                                    (NotificationManager) GameApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                            // Posting again under the same game.id replaces the existing
                            // notification instead of adding a second one.
                            notificationManager.notify(game.id, builder.build());
                        }

                        @Override public void onError(Throwable e) {

                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Shows a tournament notification, using the image of the stored game whose id is tournId in
     * decimal form. If that game is not in the database, reading its image throws because game is
     * null. In that case, and whenever the image load fails, onError still posts the notification,
     * using the app icon instead of the game image.
     */
    public static void showTournamentNotification(final int tournId, final String name, final String message) {
        try {
            Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
                try {
                    // getGameById takes a string id, so tournId is converted: 42 becomes "42".
                    GameEntity game = UserRepository.getInstance().prefs.database.getGameDao()
                            .getGameById(String.valueOf(tournId));
                    RequestBuilder<Bitmap> imageRequest =
                            Glide.with(GameApp.getInstance().getApplicationContext()).asBitmap();
                    imageRequest.load(game.image);
                    // Blocks this io thread until Glide finishes decoding; any exception from the
                    // lookup or the load goes to onError.
                    emitter.onSuccess(imageRequest.submit().get());
                } catch (Exception e) {
                    emitter.onError(e);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Bitmap>() {
                        @Override public void onSubscribe(final Disposable d) {

                        }

                        @Override public void onSuccess(Bitmap bitmap) {
                            try {
                                if (bitmap == null) {
                                    bitmap = BitmapFactory.decodeResource(
                                            GameApp.getInstance().getApplicationContext().getResources(),
                                            R.drawable.app_icon);
                                }
                                Intent intent = new Intent(GameApp.getInstance().getApplicationContext(), DashBoardActivity.class);

                                // The tournament id travels in the "game_id" extra, alongside
                                // "position" 0.
                                intent.putExtra("game_id", tournId);
                                intent.putExtra("position", 0);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("fromNotification", true);
                                TaskStackBuilder stackBuilder =
                                        TaskStackBuilder.create(GameApp.getInstance().getApplicationContext());
                                stackBuilder.addNextIntentWithParentStack(intent);
                                PendingIntent pendingIntent = stackBuilder
                                        .getPendingIntent(tournId, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    createChannel("New Games",
                                            "Get notified when new games are available");
                                }
                                NotificationCompat.Builder builder =
                                        new NotificationCompat.Builder(GameApp.getInstance().getApplicationContext(),
                                                "New Games").setContentTitle(
                                                name + " Game \uD83C\uDFAE is ready")
                                                .setContentText(message)
                                                .setAutoCancel(true)
                                                .setContentIntent(pendingIntent)
                                                .setLargeIcon(bitmap)
                                                .setPriority(NotificationCompat.PRIORITY_MAX)
                                                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                                                .setSmallIcon(R.drawable.gc_small)
                                                .setColor(ContextCompat.getColor(
                                                        GameApp.getInstance().getApplicationContext(),
                                                        R.color.sky_blue_dark));
                                NotificationManager notificationManager =
                                        (NotificationManager) GameApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                                // tournId is the notification id here, so a game notification and
                                // a tournament notification with the same number replace each
                                // other on screen.
                                notificationManager.notify(tournId, builder.build());
                            } catch (Throwable t) {
                            }
                        }

                        @Override public void onError(Throwable e) {
                            // Image could not be loaded: notify with the app icon and open the splash screen
                            try {
                                Bitmap bitmap = BitmapFactory.decodeResource(
                                        GameApp.getInstance().getApplicationContext().getResources(),
                                        R.drawable.app_icon);
                                // Same extras and flags as the success path, but the tap goes to
                                // SplashActivity.
                                Intent intent = new Intent(GameApp.getInstance().getApplicationContext(), SplashActivity.class);

                                intent.putExtra("game_id", tournId);
                                intent.putExtra("position", 0);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("fromNotification", true);
                                TaskStackBuilder stackBuilder =
                                        TaskStackBuilder.create(GameApp.getInstance().getApplicationContext());
                                stackBuilder.addNextIntentWithParentStack(intent);
                                PendingIntent pendingIntent = stackBuilder
                                        .getPendingIntent(tournId, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    createChannel("New Games",
                                            "Get notified when new games are available");
                                }
                                NotificationCompat.Builder builder =
                                        new NotificationCompat.Builder(GameApp.getInstance().getApplicationContext(),
                                                "New Games").setContentTitle(
                                                name + " Game \uD83C\uDFAE is ready")
                                                .setContentText(message)
                                                .setAutoCancel(true)
                                                .setContentIntent(pendingIntent)
                                                .setLargeIcon(bitmap)
                                                .setPriority(NotificationCompat.PRIORITY_MAX)
                                                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                                                .setSmallIcon(R.drawable.gc_small)
                                                .setColor(ContextCompat.getColor(
                                                        GameApp.getInstance().getApplicationContext(),
                                                        R.color.sky_blue_dark));
                                NotificationManager notificationManager =
                                        (NotificationManager) GameApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                                notificationManager.notify(tournId, builder.build());
                            } catch (Throwable t) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Wraps bitmapEncoder so it can write drawable resources; bitmapPool goes into each
     * BitmapResource that encode builds.
     */
    public GameNotifier(BitmapPool bitmapPool, FetcherFactory<Bitmap> bitmapEncoder) {
        super();
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    /**
     * Reports whatever strategy the wrapped bitmap encoder gives for the same options.
     */
    @Override
    @NonNull public final EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        return bitmapEncoder.getEncodeStrategy(options);
    }

    /**
     * Expects data to be a Resource whose get() returns a BitmapDrawable; any other type fails
     * with ClassCastException. The drawable's bitmap is wrapped, together with the pool, in a
     * BitmapResource and written by the bitmap encoder, whose boolean result is returned
     * unchanged.
     */
    @Override
    public final boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        Resource bitmapDrawableResource = (Resource) data;
        BitmapDrawable drawable =
                (BitmapDrawable) bitmapDrawableResource.get();
        BitmapResource bitmapResource =
                new BitmapResource(drawable.getBitmap(), bitmapPool);
        return bitmapEncoder.encode(bitmapResource, file, options);
    }
}
