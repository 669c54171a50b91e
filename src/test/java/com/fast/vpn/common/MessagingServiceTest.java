/*
 * Drives MessagingService under Robolectric. Each test builds a push message from key/value pairs
 * and hands it to onMessageReceived, then checks what the shadow NotificationManager recorded. A
 * notification's target is read from the Intent saved in its content PendingIntent. The data key
 * type picks the action, as exercised here from 1 to 6, and title, messenger, link, version,
 * package and image are the further keys. A new token is checked through the app's saved
 * preferences.
 */
package com.fast.vpn.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.shared.common.helper.util.AppUtils;

import com.fast.vpn.AppDriver;
import com.fast.vpn.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    public MessagingService service;

    @Before
    public void setUp() throws Exception {
        // Must run before setupService, which builds the service and calls its onCreate.
        // Robolectric gives each test a fresh application, so notifications do not carry over
        // between tests.
        AppDriver.start();
        service = Robolectric.setupService(MessagingService.class);
    }

    /**
     * Reads data as alternating key and value, so ("type", "2") adds type=2; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. It returns the notifications posted so far
     * in the whole test, not only those from this message, so the list may still hold an earlier
     * call's notification.
     */
    public List<Notification> receive(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2)
            message.addData(data[i], data[i + 1]);
        service.onMessageReceived(message.build());
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * The shadow of the content PendingIntent keeps the Intent it was made from, which is what
     * tapping the notification would start.
     */
    public static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void installAppSuggestsOnlyAPackageThatIsNotInstalled() {
        // By the test's name, a message for com.pubg.vpn.game.network must post nothing because
        // that package counts as installed, while com.example.game is expected to be missing and
        // gets a store link.
        assertEquals(0, receive("type", "1", "package", "com.pubg.vpn.game.network").size());
        List<Notification> posted = receive("type", "1", "package", "com.example.game", "title", "New game", "messenger", "Try it");
        assertEquals(1, posted.size());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game", opens(posted.get(0)).getDataString());
        assertEquals("New game", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // EXTRA_TEXT holds a CharSequence, so it is turned into a String to compare, and it comes
        // from the messenger key.
        assertEquals("Try it", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void openAppOpensTheLauncherWithTheFallbackTitleAndMessage() {
        Notification posted = receive("type", "2").get(0);
        assertEquals(SplashActivity.class.getName(), opens(posted).getComponent().getClassName());
        assertEquals("Fast VPN", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have a new message", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("fast_Vpn", posted.getChannelId());
    }

    @Test
    public void openWebNeedsALink() {
        // The link-less message posts none, so get(0) on the next line is the only notification in
        // the test.
        assertEquals(0, receive("type", "3").size());
        Intent web = opens(receive("type", "3", "link", "https://example.com/news").get(0));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/news", web.getDataString());
    }

    @Test
    public void updateOnlyForAVersionAboveTheInstalledOne() {
        // Version 3 must post nothing while 4 posts, so the test expects the installed version to
        // be 3. A non-numeric or missing version must post nothing and must not throw out of
        // onMessageReceived.
        assertEquals(0, receive("type", "4", "version", "3").size());
        assertEquals(0, receive("type", "4", "version", "abc").size());
        assertEquals(0, receive("type", "4").size());
        List<Notification> posted = receive("type", "4", "version", "4", "package", "com.pubg.vpn.game.network");
        assertEquals("https://play.google.com/store/apps/details?id=com.pubg.vpn.game.network", opens(posted.get(0)).getDataString());
    }

    @Test
    public void postsCommentsAndUntypedMessagesPostNothing() {
        assertEquals(0, receive("type", "5").size());
        assertEquals(0, receive("type", "6").size());
        assertEquals(0, receive("title", "No type").size());
    }

    @Test
    public void aDownloadedImageMakesABigPictureNotification() {
        Notification posted = receive("type", "2", "image", "http://127.0.0.1:8089/images/server.png").get(0);
        assertEquals("fast_Vpn_big", posted.getChannelId());
        assertNotNull(posted.extras.getParcelable(Notification.EXTRA_PICTURE));
        // A value that is no URL cannot be fetched, so the notification falls back to the plain
        // channel. anyMatch is used because the list may still hold the big-picture notification
        // from the line above.
        assertTrue(receive("type", "2", "image", "not a link").stream().anyMatch(n -> n.getChannelId().equals("fast_Vpn")));
    }

    @Test
    public void aNewTokenIsStored() {
        service.onNewToken("token-1");
        // onNewToken stores the token under the PREF_DEVICE_TOKEN preference key, which is read
        // back here through AppUtils.
        assertEquals("token-1", AppUtils.getPrefString("PREF_DEVICE_TOKEN", ""));
    }
}
