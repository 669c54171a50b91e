/*
 * Builds and posts a notification for a message, and does nothing when the message is empty. When
 * image is a web URL, it downloads the picture on the calling thread and posts a big-picture
 * notification on channel "fast_Vpn_big" under a fixed id, with its time parsed from timestamp.
 * Any failed check or download falls back to showTextNotification, which posts a big-text
 * notification on channel "fast_Vpn" under an id taken from the clock. Both paths share the same
 * builder, tap intent and default sound.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.pubg.vpn.game.network.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class NotificationHelper {
    /**
     * The id is fixed, so each new big-picture notification replaces the previous one, while text
     * notifications get new ids and stack.
     */
    public int notificationId = 5434;

    @SuppressWarnings("unused")
    private static final String TAG = NotificationHelper.class.getSimpleName();

    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void show(String title, String message, String timestamp, Intent intent, String image) {
        Bitmap bigPicture = null;
        if (!TextUtils.isEmpty(message)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The request code comes from the clock, so each call gets its own PendingIntent
            // rather than FLAG_UPDATE_CURRENT rewriting the extras of an earlier one that is still
            // shown.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The builder starts with no channel, and each path sets its channel id before
            // building.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.context, null);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (!TextUtils.isEmpty(image)) {
                // The image must be longer than 4 characters and match Patterns.WEB_URL; otherwise
                // the text notification is used.
                if (image != null && image.length() > 4) {
                    if (Patterns.WEB_URL.matcher(image).matches()) {
                        try {
                            // The download blocks the calling thread. An IOException leaves
                            // bigPicture null, and so does data that BitmapFactory cannot decode,
                            // so either case falls through to the text notification.
                            HttpURLConnection connection = (HttpURLConnection) new URL(image).openConnection();
                            connection.setDoInput(true);
                            connection.connect();
                            try (InputStream input = connection.getInputStream()) {
                                bigPicture = BitmapFactory.decodeStream(input);
                            } finally {
                                connection.disconnect();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bigPicture != null) {
                            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                            bigPictureStyle.setBigContentTitle(title);
                            // The summary has its HTML markup stripped, while the content text set
                            // below keeps the raw message.
                            bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
                            bigPictureStyle.bigPicture(bigPicture);
                            bigPictureStyle.bigLargeIcon(bigPicture);
                            mBuilder.setSmallIcon(R.drawable.ic_status_bar).setTicker(title).setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle(title).setContentIntent(pendingIntent).setSound(defaultSoundUri).setStyle(bigPictureStyle);
                            // If timestamp does not parse as "yyyy-MM-dd HH:mm:ss", the
                            // notification's when time stays the current time.
                            long timeInMillis = System.currentTimeMillis();
                            // The pattern is parsed with the device's default time zone.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                timeInMillis = sdf.parse(timestamp).getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Notification bigNotification = mBuilder.setWhen(timeInMillis).setSmallIcon(R.drawable.ic_status_bar).setLargeIcon(bigPicture).setContentText(message).setChannelId("fast_Vpn_big").build();
                            NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // On Android 8.0 and later the channel is created before
                                // notifying, and its user-visible name is the current
                                // notification's title.
                                notificationManager.createNotificationChannel(new NotificationChannel("fast_Vpn_big", title, NotificationManager.IMPORTANCE_HIGH));
                            }
                            notificationManager.notify(this.notificationId, bigNotification);
                            return;
                        }
                        // This path covers a valid URL whose download or decoding gave no bitmap.
                        showTextNotification(mBuilder, R.drawable.ic_status_bar, title, message, timestamp, pendingIntent, defaultSoundUri);
                        return;
                    }
                    // This path covers an image string that is not a web URL.
                    showTextNotification(mBuilder, R.drawable.ic_status_bar, title, message, timestamp, pendingIntent, defaultSoundUri);
                    return;
                }
            }
            // This path covers an image that is null, empty or at most 4 characters long.
            showTextNotification(mBuilder, R.drawable.ic_status_bar, title, message, timestamp, pendingIntent, defaultSoundUri);
        }
    }

    /**
     * BigTextStyle lets the whole message show when expanded. The when time is always the current
     * time, and the clock-based id means a call in a different millisecond adds a new notification
     * instead of replacing one.
     */
    public final void showTextNotification(NotificationCompat.Builder mBuilder, int icon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.BigTextStyle inboxStyle = new NotificationCompat.BigTextStyle();
        inboxStyle.bigText(message);
        Notification notification = mBuilder.setSmallIcon(icon).setTicker(title).setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle(title).setContentIntent(resultPendingIntent).setSound(alarmSound).setStyle(inboxStyle).setChannelId("fast_Vpn").setContentText(message).build();
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("fast_Vpn", title, NotificationManager.IMPORTANCE_HIGH));
        }
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }
}
