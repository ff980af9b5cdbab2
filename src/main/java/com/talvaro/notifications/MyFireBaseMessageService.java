/*
 * Receives Firebase Cloud Messaging token refreshes and push messages and turns the messages into
 * system notifications. When a new token arrives, it is saved and submitted through UserRepository
 * on an IO thread, but only if a user id exists; the token is also handed to Singular. For each
 * incoming message, the TTL is captured first. buildNotification then runs on an IO thread, where
 * it may block on database reads and Glide downloads, and picks the screen to open from the
 * "landing" key. The resulting Notification is posted on the main thread under a random ID. The
 * session field must be assigned before buildNotification runs, and onMessageReceived does this.
 */
package com.talvaro.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.talvaro.R;
import com.talvaro.ui.dashboard.DashBoardActivity;
import com.talvaro.ui.splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.singular.sdk.Singular;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Random;

import app.ui.AddMoneyActivity;
import app.ui.UserRepository;
import app.ui.GameApp;
import app.ui.EmptyMarker;
import org.greenrobot.eventbus.EventBus;
import app.ui.FallbackActivity;
import app.ui.GameEntity;
import app.ui.GameNotifier;
import app.ui.PrefKeys;
import app.ui.ProfileActivity;
import app.ui.TextHolder;
import app.ui.TournamentDetailActivity;
import app.ui.WinnerActivity;

public class MyFireBaseMessageService extends FirebaseMessagingService
{
    /**
     * Repository instance captured in onMessageReceived; buildNotification reads the temp id and
     * both databases through it, so it must be assigned before the build starts.
     */
    private UserRepository session;
    /**
     * Message TTL in milliseconds, or 0 when unknown; set for each message and used to time out
     * the notification.
     */
    private long ttlMillis;

    @Override
    public void onNewToken(final String token)
    {
        super.onNewToken(token);
        try {
            // Single.just(1) only starts the chain; the user id is read inside map, so the lookup
            // happens on the IO scheduler.
            Single.just(1).map(new Function<Integer, Object>() {
                @Override
                public Object apply(Integer integer) throws Exception {
                    return UserRepository.getInstance().getUserId();
                }
            }).flatMap(new Function<Object, SingleSource<?>>() {
                @Override
                public SingleSource<?> apply(Object o) throws Exception {
                    // Without a user id the chain fails deliberately and onError swallows it, so
                    // the token is neither saved nor submitted until a user exists.
                    if (!TextUtils.isEmpty((String)o)) {
                        UserRepository.getInstance().saveSetting("fcm_token", token);
                        return UserRepository.getInstance().submitUserData(token);
                    } else
                        throw new RuntimeException();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(Object o) {

                }

                // Failures are ignored, including the missing-user case; nothing here retries the
                // submission.
                @Override
                public void onError(Throwable e) {

                }
            });
            // Runs right after subscribing and does not wait for the repository submission, so
            // Singular gets the token whether or not a user is present.
            Singular.setFCMDeviceToken(token);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);
        try {
            session = UserRepository.getInstance();
            final RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
            final Map<String, String> data = remoteMessage.getData();
            try {
                // getTtl is in seconds; for example, a TTL of 3600 becomes 3,600,000 ms. Any
                // failure falls back to 0, which later disables the timeout.
                ttlMillis = remoteMessage.getTtl() * 1000L;
            }
            catch (Throwable th) {
                ttlMillis = 0;
            }
            // Building runs on an IO thread because it may block on database reads and Glide
            // downloads; only the posting returns to the main thread. If buildNotification returns
            // null because there is no data or the title is empty, RxJava 2 rejects the null value
            // and routes it to onError, so nothing is shown.
            Single.create(new SingleOnSubscribe<Notification>() {
                @Override
                public void subscribe(SingleEmitter<Notification> e) {
                    e.onSuccess(buildNotification(ttlMillis, remoteNotification, data));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Notification>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(Notification notification) {
                    Random rand = new Random();
                    // nextInt(8999) yields 0..8998, so the ID falls in 1000..9998; for example, a
                    // draw of 0 gives 1000. Each message gets a fresh ID, so a new message does
                    // not normally replace an earlier one.
                    int m = rand.nextInt(9999 - 1000) + 1000;

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(m /* ID of each notification */, notification);
                }

                @Override
                public void onError(Throwable e) {

                }
            });

        }
        catch (Throwable th) {
        }
    }

    /**
     * Returns null when there is no data map or no title; otherwise it builds the full
     * notification. Its blocking Glide calls mean it must not run on the main thread.
     */
    private Notification buildNotification(long ttlMillis, RemoteMessage.Notification remoteNotification, Map<String, String> data)
    {
        Notification notification = null;
        // Data-payload values are read first; missing keys become empty strings, so the later
        // equalsIgnoreCase calls on type never see null.
        String title = "";
        if (data != null && data.get("title") != null)
            title = data.get("title");

        String body = "";
        if (data != null && data.get("body") != null)
            body = data.get("body");

        String imageUrl = "";
        if (data != null && data.get("url") != null)
            imageUrl = data.get("url");

        String type = "";
        if (data != null && data.get("type") != null)
            type = data.get("type");

        // A non-empty title or body in the notification payload overrides the data-payload value.
        if (remoteNotification != null) {
            if (!TextUtils.isEmpty(remoteNotification.getTitle()))
                title = remoteNotification.getTitle();
            if (!TextUtils.isEmpty(remoteNotification.getBody()))
                body = remoteNotification.getBody();
        }


        if (data != null && !TextUtils.isEmpty(title)) {
            Intent intent;
            String landing = data.get("landing");
            String nType  = data.get("n_type");
            // Turning a missing landing into an empty string lets the chain below fall through to
            // the plain dashboard intent.
            if (TextUtils.isEmpty(landing))
                landing = "";
            Random random = new Random();
            // This is a separate random draw from the notification ID and is used as the
            // PendingIntent request code, in the same 1000..9998 range.
            int m = random.nextInt(9999 - 1000) + 1000;

            // A non-empty temp id selects a screen from landing; otherwise every tap opens
            // SplashActivity, and landing only travels along as the "type" extra.
            if (!TextUtils.isEmpty(session.getTempId())) {
                if (landing.equalsIgnoreCase("tournament_detail")) {
                    intent = new Intent(this, TournamentDetailActivity.class);
                    try {
                        // game_id is optional here, so a missing or non-numeric value is simply
                        // skipped.
                        intent.putExtra("game_id", Integer.valueOf(data.get("game_id")));
                    }
                    catch (Throwable th) {
                    }
                    intent.putExtra("tournament_id", Integer.valueOf(data.get("tid")));
                }
                else if (landing.equalsIgnoreCase("profile")) {
                    intent = new Intent(this, ProfileActivity.class);
                }
                else if (landing.equalsIgnoreCase("add_money")) {
                    intent = new Intent(this, AddMoneyActivity.class);
                }
                else if (landing.equalsIgnoreCase("withdraw_money")) {
                    intent = new Intent(this, FallbackActivity.class);
                }
                else if (landing.equalsIgnoreCase("win_card_new"))
                {
                    intent = new Intent(this, WinnerActivity.class);
                    // Unlike win_card, the game id comes from the stored default game id rather
                    // than the payload. The title is also passed to setAppVersion and posted on
                    // EventBus inside a TextHolder.
                    intent.putExtra("game_id", "" + UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.defaultGameId));
                    intent.putExtra("isNew", true);
                    intent.putExtra("title", title);
                    UserRepository.getInstance().setAppVersion(title);
                    EventBus.getDefault().post(new EmptyMarker());
                    EventBus.getDefault().post(new TextHolder(title));
                }
                else if (landing.equalsIgnoreCase("win_card"))
                {
                    intent = new Intent(this, WinnerActivity.class);
                    intent.putExtra("game_id", data.get("game_id"));
                    intent.putExtra("isNew", false);
                    intent.putExtra("title", title);
                    EventBus.getDefault().post(new EmptyMarker());
                }
                else if (landing.equalsIgnoreCase("invite_share_card"))
                {
                    intent = new Intent(this, DashBoardActivity.class);
                    intent.putExtra("is_launch_sharing", true);
                }
                else if (landing.equalsIgnoreCase("home"))
                {
                    intent = new Intent(this, DashBoardActivity.class);
                    try {
                        intent.putExtra("game_id", Integer.valueOf(data.get("game_id")));
                    }
                    catch (Throwable th) {
                    }
                    // position picks the DashBoardActivity page: 0 for home, 1 for recent, 2 for
                    // winner, 3 for earn and 4 for wallet; unknown landings open it with no
                    // position.
                    intent.putExtra("position", 0);
                }
                else if (landing.equalsIgnoreCase("recent"))
                {
                    intent = new Intent(this, DashBoardActivity.class);
                    intent.putExtra("position", 1);
                }
                else if (landing.equalsIgnoreCase("winner"))
                {
                    intent = new Intent(this, DashBoardActivity.class);
                    intent.putExtra("position", 2);
                }
                else if (landing.equalsIgnoreCase("earn"))
                {
                    intent = new Intent(this, DashBoardActivity.class);
                    intent.putExtra("position", 3);
                }
                else if (landing.equalsIgnoreCase("wallet"))
                {
                    intent = new Intent(this, DashBoardActivity.class);
                    intent.putExtra("position", 4);
                }
                else {
                    intent = new Intent(this, DashBoardActivity.class);
                }
            }
            else {
                intent = new Intent(this, SplashActivity.class);
            }


            // A type of url overrides every landing choice, SplashActivity included, with a VIEW
            // intent for the url value; the flags and extras below are still added to it.
            if (type.equalsIgnoreCase("url")) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(imageUrl));
            }


            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("ntype", nType);
            intent.putExtra("fromNotification", true);
            if (!TextUtils.isEmpty(landing))
                intent.putExtra("type", landing);
            final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // The target's parent stack from the manifest is placed beneath it, so Back goes
            // through those parents after a tap.
            stackBuilder.addNextIntentWithParentStack(intent);
            // With FLAG_UPDATE_CURRENT, a later message that draws the same request code m
            // rewrites this PendingIntent's extras, while different codes keep messages apart.
            final PendingIntent pendingIntent = stackBuilder.getPendingIntent(m, PendingIntent.FLAG_UPDATE_CURRENT);
            // The channel id and description come from the payload when present, and otherwise
            // fall back to fixed defaults.
            String channelId = "default";
            if (!TextUtils.isEmpty(data.get("channel_id")))
                channelId = data.get("channel_id");
            String channelDescription = " default Description";
            if (!TextUtils.isEmpty(data.get("channel_desc")))
                channelDescription = data.get("channel_desc");

            // Channels exist only from API 26 onward, so creation is skipped below it; on older
            // versions NotificationCompat ignores the channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                GameNotifier.createChannel(channelId, channelDescription);
            }
            Bitmap notificationLargeIconBitmap = null;




            // The large icon is the game's image only when icon equals game and game_id is
            // present. A missing game, an unparsable id or a failed download leaves it null.
            if (data.containsKey("game_id") && data.containsKey("icon") && data.get("icon").equalsIgnoreCase("game"))
            {
                try {


                    final GameEntity game = session.prefs.database.getGameDao().getGameById(String.valueOf(Integer.parseInt(data.get("game_id"))));

                    // submit().get() blocks until Glide finishes, which is why this method runs
                    // off the main thread.
                    notificationLargeIconBitmap = Glide.with(GameApp.getInstance().getApplicationContext())
                            .asBitmap()
                            .load(game.image)
                            .submit()
                            .get();
                }
                catch (Throwable th) {
                }
            }

            if (notificationLargeIconBitmap == null)
                notificationLargeIconBitmap = BitmapFactory.decodeResource(GameApp.getInstance().getApplicationContext().getResources(), R.drawable.app_icon);

            NotificationCompat.Builder notificationBuilder = null;
            // For a type of image, the url value is downloaded into a BigPictureStyle. If loading
            // fails or returns null, notificationBuilder stays null and the big-text builder below
            // is used, so the message still shows.
            if (type.equalsIgnoreCase("image"))
            {
                try {
                    final Bitmap bitmap = Glide.with(GameApp.getInstance().getApplicationContext())
                        .asBitmap()
                        .load(imageUrl)
                        .submit()
                        .get();
                    if (bitmap != null) {
                        NotificationCompat.BigPictureStyle bigTextStyle = new NotificationCompat.BigPictureStyle();
                        bigTextStyle.setBigContentTitle(title);
                        bigTextStyle.setSummaryText(body);
                        bigTextStyle.bigPicture(bitmap);
                        notificationBuilder = new NotificationCompat.Builder(this, channelId)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent)
                                .setLargeIcon(notificationLargeIconBitmap)
                                .setPriority(NotificationCompat.PRIORITY_MAX)
                                .setStyle(bigTextStyle)
                                .setDefaults(Notification.DEFAULT_VIBRATE)
                                .setSmallIcon(R.drawable.gc_small)
                                .setColor(ContextCompat.getColor(MyFireBaseMessageService.this, R.color.sky_blue_dark));
                    }
                }
                catch (Throwable th) {
                }
            }
            if (notificationBuilder == null) {
                notificationBuilder = new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(notificationLargeIconBitmap)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setSmallIcon(R.drawable.gc_small)
                        .setColor(ContextCompat.getColor(MyFireBaseMessageService.this, R.color.sky_blue_dark));
            }

            // A TTL of 0, which includes the fallback when getTtl failed, sets no timeout, so the
            // notification stays until it is dismissed or tapped.
            if (ttlMillis > 0)
                notificationBuilder.setTimeoutAfter(ttlMillis);

            // When n_type is present, it is reported as a receive event; the tap intent also
            // carries it as ntype.
            if (!TextUtils.isEmpty(nType))
                UserRepository.getInstance().trackEvent(nType, "receive");

            notification = notificationBuilder.build();
        }
        return notification;
    }
}
