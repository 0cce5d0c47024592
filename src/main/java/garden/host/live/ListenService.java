package garden.host.live;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Api30Helper;
import unnamed.Api31Helper;
import unnamed.Api36Helper;
import unnamed.Api37Helper;
import unnamed.KeyEventUtils;
import unnamed.ListenRunnable;
import unnamed.ListenThread;
import unnamed.LiveCaptionClient;
import unnamed.MutableUserState;
import unnamed.NotificationAction;
import unnamed.ServiceCompanion;
import unnamed.ThrowHelper;

/**
 * Foreground microphone service that keeps a listen thread running while the user is listening in
 * a room.
 */
public final class ListenService extends Service {
    public static final ServiceCompanion Companion = new ServiceCompanion();
    public static final MutableUserState listeningState;
    /**
     * Volatile so that a write made here is visible on other threads, including the listen thread,
     * which is handed this service.
     */
    public volatile boolean listening;
    public ListenThread listenThread;

    static {
        Boolean bool = Boolean.FALSE;
        listeningState = KeyEventUtils.stateOf(bool);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Clears the flag first so the listen loop can end, then waits at most 500 ms. The thread may
     * still be alive afterwards. Only then does it tell the client listening is off and publish
     * false.
     */
    @Override
    public final void onDestroy() {
        try {
            this.listening = false;
            ListenThread listenThread = this.listenThread;
            if (listenThread != null) {
                listenThread.join(500L);
            }
            LiveCaptionClient liveCaptionClient = (LiveCaptionClient) LiveCaptionClient.nullState.getValue();
            if (liveCaptionClient != null) {
                liveCaptionClient.closed = false;
                liveCaptionClient.send("{\"t\":\"listen\",\"on\":false}");
            }
            MutableUserState mutableUserState = listeningState;
            Boolean bool = Boolean.FALSE;
            mutableUserState.getClass();
            mutableUserState.updateState(null, bool);
            super.onDestroy();
        } catch (Throwable undeclared) {
            // Rethrows whatever join raised, for example InterruptedException, without declaring
            // it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Return value 2 is START_NOT_STICKY, so the system does not restart the service after killing
     * it.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // "stop" comes from the notification's stop PendingIntent built below.
        if (KeyEventUtils.areEqual(intent != null ? intent.getAction() : null, "stop")) {
            stopSelf();
            return 2;
        }
        LiveCaptionClient liveCaptionClient = (LiveCaptionClient) LiveCaptionClient.nullState.getValue();
        // Needs both a live client and RECORD_AUDIO granted (0 means granted); otherwise the
        // service stops itself at the end.
        if (liveCaptionClient != null && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            ((NotificationManager) getSystemService(NotificationManager.class)).createNotificationChannel(new NotificationChannel("listening", "Listening", 2));
            // 67108864 is FLAG_IMMUTABLE. Request codes 0 and 1 keep the two PendingIntents
            // distinct.
            PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, (Class<?>) MainActivity.class), 67108864);
            PendingIntent service = PendingIntent.getService(this, 1, new Intent(this, (Class<?>) ListenService.class).setAction("stop"), 67108864);
            ArrayList actions = new ArrayList();
            ArrayList extenders = new ArrayList();
            ArrayList invisibleActions = new ArrayList();
            Notification notification = new Notification();
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = -1;
            ArrayList<String> people = new ArrayList<>();
            notification.icon = R.drawable.ic_launcher_mono;
            CharSequence charSequence = "Listening in room " + liveCaptionClient.channelId;
            // Caps the text at 5120 characters before handing it to the builder.
            if (charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            CharSequence charSequence2 = "What is said here is captioned and translated live.";
            if ("What is said here is captioned and translated live.".length() > 5120) {
                charSequence2 = "What is said here is captioned and translated live.".subSequence(0, 5120);
            }
            // 2 is FLAG_ONGOING_EVENT; it is read back into setOngoing below.
            notification.flags |= 2;
            // The stop action is the only entry, so the loop below builds exactly one platform
            // action.
            actions.add(new NotificationAction(service));
            Bundle bundle = new Bundle();
            Notification.Builder builder = new Notification.Builder(this, "listening");
            builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(charSequence).setContentText(charSequence2).setContentInfo(null).setContentIntent(activity).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setNumber(0).setProgress(0, 0, false);
            builder.setLargeIcon((Icon) null);
            builder.setSubText(null).setUsesChronometer(false).setPriority(0);
            Iterator it = actions.iterator();
            while (it.hasNext()) {
                NotificationAction notificationAction = (NotificationAction) it.next();
                IconCompat iconCompat = notificationAction.iconCompat;
                Icon icon;
                resolveIcon:
                {
                    if (iconCompat != null) {
                        int type = iconCompat.mType;
                        switch (type) {
                            case -1:
                                // an already built platform icon is used as is, without re-applying the tint
                                icon = (Icon) iconCompat.mObj1;
                                break resolveIcon;
                            case 1:
                                icon = Icon.createWithBitmap((Bitmap) iconCompat.mObj1);
                                break;
                            case 2: {
                                String resPackage;
                                if (type == -1) {
                                    resPackage = ((Icon) iconCompat.mObj1).getResPackage();
                                } else {
                                    if (type != 2) {
                                        ThrowHelper.failOn(iconCompat, "called getResPackage() on ");
                                        return 0;
                                    }
                                    String packageName = iconCompat.mString1;
                                    // Uses mString1 when it is non-empty; otherwise it uses the
                                    // part of mObj1 before the first ":". For example,
                                    // "pkg:drawable/x" gives "pkg".
                                    resPackage = packageName != null && !TextUtils.isEmpty(packageName) ? iconCompat.mString1 : ((String) iconCompat.mObj1).split(":", -1)[0];
                                }
                                icon = Icon.createWithResource(resPackage, iconCompat.mInt1);
                                break;
                            }
                            case 3:
                                icon = Icon.createWithData((byte[]) iconCompat.mObj1, iconCompat.mInt1, iconCompat.mInt2);
                                break;
                            case 4:
                                icon = Icon.createWithContentUri((String) iconCompat.mObj1);
                                break;
                            case 5:
                                icon = Icon.createWithAdaptiveBitmap((Bitmap) iconCompat.mObj1);
                                break;
                            case 6:
                                // A file-uri icon can only be resolved without a Context from API
                                // 30 on.
                                if (Build.VERSION.SDK_INT < 30) {
                                    String message = "Context is required to resolve the file uri of the icon: " + iconCompat.getUri();
                                    throw new IllegalArgumentException(message);
                                }
                                icon = Api30Helper.createAdaptiveIconFromUri(iconCompat.getUri());
                                break;
                            default:
                                ThrowHelper.failWith("Unknown type");
                                return 0;
                        }
                        ColorStateList colorStateList = iconCompat.mTintList;
                        if (colorStateList != null) {
                            icon.setTintList(colorStateList);
                        }
                        PorterDuff.Mode mode = iconCompat.mTintMode;
                        // The tint mode is set only when it differs from IconCompat's default.
                        if (mode != IconCompat.DEFAULT_TINT_MODE) {
                            icon.setTintMode(mode);
                        }
                    } else {
                        icon = null;
                    }
                }
                CharSequence charSequence3 = notificationAction.title;
                PendingIntent pendingIntent = notificationAction.intent;
                Notification.Action.Builder builder2 = new Notification.Action.Builder(icon, charSequence3, pendingIntent);
                Bundle bundle2 = new Bundle(notificationAction.extras);
                bundle2.putBoolean("android.support.allowGeneratedReplies", true);
                builder2.setAllowGeneratedReplies(true);
                bundle2.putInt("android.support.action.semanticAction", 0);
                builder2.setSemanticAction(0);
                builder2.setContextual(false);
                if (Build.VERSION.SDK_INT >= 31) {
                    Api31Helper.applyActionDefaults(builder2);
                }
                if (Build.VERSION.SDK_INT >= 37) {
                    Api37Helper.applyActionOptions(builder2);
                    Api37Helper.applyActionStyle(builder2);
                }
                bundle2.putBoolean("android.support.action.showsUserInterface", notificationAction.showsUserInterface);
                builder2.addExtras(bundle2);
                builder.addAction(builder2.build());
            }
            builder.setShowWhen(true);
            builder.setLocalOnly(false);
            builder.setGroup(null);
            builder.setSortKey(null);
            builder.setGroupSummary(false);
            builder.setCategory(null);
            builder.setColor(0);
            builder.setVisibility(0);
            builder.setPublicVersion(null);
            builder.setSound(notification.sound, notification.audioAttributes);
            if (!people.isEmpty()) {
                for (String person : people) {
                    builder.addPerson(person);
                }
            }
            if (invisibleActions.size() > 0) {
                Bundle bundle3 = new Bundle();
                Bundle bundle4 = bundle3.getBundle("android.car.EXTENSIONS");
                Bundle bundle5 = bundle4 == null ? new Bundle() : bundle4;
                Bundle bundle6 = new Bundle(bundle5);
                Bundle bundle7 = new Bundle();
                for (int i = 0; i < invisibleActions.size(); i++) {
                    String key = Integer.toString(i);
                    NotificationAction notificationAction2 = (NotificationAction) invisibleActions.get(i);
                    Bundle bundle8 = new Bundle();
                    IconCompat iconCompat2 = notificationAction2.iconCompat;
                    bundle8.putInt("icon", iconCompat2 != null ? iconCompat2.getResId() : 0);
                    bundle8.putCharSequence("title", notificationAction2.title);
                    bundle8.putParcelable("actionIntent", notificationAction2.intent);
                    Bundle bundle10 = new Bundle(notificationAction2.extras);
                    bundle10.putBoolean("android.support.allowGeneratedReplies", true);
                    bundle8.putBundle("extras", bundle10);
                    bundle8.putParcelableArray("remoteInputs", null);
                    bundle8.putBoolean("showsUserInterface", notificationAction2.showsUserInterface);
                    bundle8.putInt("semanticAction", 0);
                    bundle7.putBundle(key, bundle8);
                }
                bundle5.putBundle("invisible_actions", bundle7);
                bundle6.putBundle("invisible_actions", bundle7);
                bundle3.putBundle("android.car.EXTENSIONS", bundle5);
                bundle.putBundle("android.car.EXTENSIONS", bundle6);
                builder.setExtras(bundle3);
            } else {
                builder.setExtras(null);
            }
            builder.setRemoteInputHistory((CharSequence[]) null);
            builder.setBadgeIconType(0);
            builder.setSettingsText(null);
            builder.setShortcutId(null);
            builder.setTimeoutAfter(0L);
            builder.setGroupAlertBehavior(0);
            // "listening" is non-empty, so this always runs. It clears per-notification sound,
            // lights and vibration, which leaves alerting to the channel.
            if (!TextUtils.isEmpty("listening")) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
            Iterator extenderIterator = extenders.iterator();
            if (!extenderIterator.hasNext()) {
                builder.setAllowSystemGeneratedContextualActions(true);
                builder.setBubbleMetadata(null);
                if (Build.VERSION.SDK_INT >= 36) {
                    Api36Helper.applyBuilderDefaults(builder);
                }
                // 128 is the microphone foreground-service type, which audio capture needs. The
                // notification id is 7.
                Notification notificationBuild = builder.build();
                notificationBuild.getClass();
                if (Build.VERSION.SDK_INT >= 34) {
                    startForeground(7, notificationBuild, 128);
                } else {
                    startForeground(7, notificationBuild, 128);
                }
                // Repeated start commands while already listening only refresh the notification.
                // They never start a second thread.
                if (!this.listening) {
                    // The flag is set before the thread starts, so the thread's first check sees
                    // true.
                    this.listening = true;
                    MutableUserState mutableUserState = listeningState;
                    Boolean bool = Boolean.TRUE;
                    mutableUserState.getClass();
                    mutableUserState.updateState(null, bool);
                    liveCaptionClient.closed = true;
                    liveCaptionClient.send("{\"t\":\"listen\",\"on\":true}");
                    ListenThread listenThread = new ListenThread(new ListenRunnable(this, liveCaptionClient, (byte) 22));
                    listenThread.setName("listen");
                    listenThread.start();
                    this.listenThread = listenThread;
                }
                // START_NOT_STICKY.
                return 2;
            }
            extenderIterator.next().getClass();
            ThrowHelper.fail();
            return 0;
        }
        stopSelf();
        return 2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
