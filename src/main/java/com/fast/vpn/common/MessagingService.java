/*
 * Handles Firebase push messages by turning their data fields into notifications, and stores
 * refreshed device tokens. The type field picks the action: suggest installing an app, open this
 * app, open a link, or suggest an update, each shown through NotificationHelper with the pushed
 * title, text and image when its conditions hold. A missing title or text falls back to an app
 * string, and a message with no type or an unmatched type shows nothing.
 */
package com.fast.vpn.common;

import app.shared.common.helper.util.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.anchorfree.pingtool.R;
import com.fast.vpn.SplashActivity;
import com.fast.vpn.model.PushType;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.ads.LogUtil;
import app.ads.NotificationHelper;

public class MessagingService extends FirebaseMessagingService {
    /**
     * Created on the first message and reused for later messages handled by this service instance.
     */
    public NotificationHelper notificationHelper;

    @Override
    public void onMessageReceived(RemoteMessage messageModel) {
        try{
            if(AppUtils.prefs == null){
                // AppUtils is initialised only while its prefs are null, so repeated messages do
                // not initialise it again.
                AppUtils.init(this);
            }
            if (notificationHelper == null) {
                notificationHelper = new NotificationHelper(this);
            }
            String title = messageModel.getData().get("title");
            if(title == null){
                // A missing title uses the app name, and missing text uses a generic new-message
                // string.
                title = getResources().getString(R.string.app_name);
            }
            String messenger = messageModel.getData().get("messenger");
            if(messenger == null){
                messenger = getString(com.pubg.vpn.game.network.R.string.you_have_new_msg);
            }
            String image = messageModel.getData().get("image");
            String type = messageModel.getData().get("type");
            String pkgApp = messageModel.getData().get("package");
            String linkApp = messageModel.getData().get("link");
            String versionApp = messageModel.getData().get("version");

            // Used by OPEN_APP and as the fallback target for OPEN_WEB.
            Intent intentToOpenApp = new Intent(this, SplashActivity.class);

            if (type == null) {
                return;
            }
            // Types are matched case-insensitively against each PushType value turned into a
            // string.
            if(type.equalsIgnoreCase("" + PushType.INSTALL_APP.getValues())){
                Intent intentOpenStore = null;
                try {
                    intentOpenStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgApp));
                    // Without a store app the store's web page opens instead.
                    if (intentOpenStore.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                }catch (ActivityNotFoundException openStoreException){
                    // The web address carries the same package id, so either intent leads to the
                    // same listing.
                    intentOpenStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgApp));
                }

                PackageManager pm = getPackageManager();
                boolean installed = false;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, and
                    // that is how installed stays false.
                    pm.getPackageInfo(pkgApp, PackageManager.GET_ACTIVITIES);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                // Only suggest installing apps that are not installed yet
                if (!installed) {
                    notificationHelper.show(title, messenger, "", intentOpenStore, image);
                }
            } else if(type.equalsIgnoreCase("" + PushType.OPEN_APP.getValues())){
                notificationHelper.show(title, messenger, "", intentToOpenApp, image);
            } else if(type.equalsIgnoreCase("" + PushType.OPEN_WEB.getValues())){
                // Without a link, no notification is shown.
                if(linkApp != null){
                    Intent intentOpenWeb = null;
                    try {
                        intentOpenWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(linkApp));
                    }catch (ActivityNotFoundException openWebException){
                        intentOpenWeb = intentToOpenApp;
                    }
                    notificationHelper.show(title, messenger, "", intentOpenWeb, image);
                }
            } else if(type.equalsIgnoreCase("" + PushType.UPDATE.getValues())){
                Intent intentOpenStore = null;
                try {
                    intentOpenStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgApp));
                    // Without a store app the store's web page opens instead.
                    if (intentOpenStore.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                }catch (ActivityNotFoundException openStoreException){
                    intentOpenStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgApp));
                }

                // Notify only when the pushed version is newer than the installed version code 3
                try {
                    // Example: version "5" notifies and "3" does not, while a non-numeric "abc"
                    // throws NumberFormatException, which is swallowed, so nothing is shown.
                    if(versionApp != null){
                        if(Integer.parseInt(versionApp) > 3){
                            notificationHelper.show(title, messenger, "", intentOpenStore, image);
                        }
                    }
                }catch (Exception ignored){

                }

            } else if(type.equalsIgnoreCase("" + PushType.NEW_POST.getValues())){
                // No notification for this type
            }
            else if(type.equalsIgnoreCase("" + PushType.NEW_COMMENT.getValues())){
                // No notification for this type
            }

        }catch (Exception e){
            // Any other failure is only logged, so the message is dropped without a notification.
            LogUtil.log("TAG", e.toString());
        }
    }

    @Override
    public void onNewToken(String deviceToken) {
        LogUtil.log("TAG", "Refreshed token");
        // Each refresh overwrites the stored token under PREF_DEVICE_TOKEN.
        AppUtils.putString("PREF_DEVICE_TOKEN", deviceToken);
    }
}
