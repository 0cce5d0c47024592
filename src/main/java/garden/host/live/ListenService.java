/*
 * Runs microphone listening as a foreground service tied to a caption client. A start command
 * first checks that a client is available and that audio recording is allowed. It then posts an
 * ongoing notification whose tap opens MainActivity and whose one action sends a stop command back
 * to this service, and it enters the foreground with the microphone type. On the first such start
 * it sends a listen-on message to the client and spawns a listen thread. A stop command or system
 * teardown leads to onDestroy, which clears the listening flag, waits briefly for the thread,
 * sends listen-off and publishes false.
 */
package garden.host.live;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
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

public final class ListenService extends Service {
    public static final ServiceCompanion Companion = new ServiceCompanion();
    /**
     * Process-wide observable flag, initially false. It is set true when the listen thread starts
     * and false in onDestroy.
     */
    public static final MutableUserState listeningState;
    /**
     * Guards against starting a second listen thread and is cleared before the thread is joined in
     * onDestroy. It is volatile so that writes are seen across threads.
     */
    public volatile boolean listening;
    /**
     * Keeps the running listen thread so onDestroy can join it; stays null until the first
     * successful start.
     */
    public ListenThread listenThread;

    static {
        listeningState = KeyEventUtils.stateOf(Boolean.FALSE);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through start commands.
        return null;
    }

    @Override
    public final void onDestroy() {
        try {
            // The flag is cleared before the join. The join waits at most 500 ms and returns
            // without error if the thread is still alive.
            this.listening = false;
            ListenThread listenThread = this.listenThread;
            if (listenThread != null) {
                listenThread.join(500L);
            }
            // The client is looked up again rather than kept from the start; if none is present,
            // no listen-off message is sent.
            LiveCaptionClient liveCaptionClient = (LiveCaptionClient) LiveCaptionClient.nullState.getValue();
            if (liveCaptionClient != null) {
                liveCaptionClient.closed = false;
                liveCaptionClient.send("{\"t\":\"listen\",\"on\":false}");
            }
            listeningState.updateState(null, Boolean.FALSE);
            super.onDestroy();
        } catch (Throwable undeclared) {
            // join throws the checked InterruptedException, so any throwable is rethrown unchanged
            // without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * START_NOT_STICKY: the system does not restart the service after killing it.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A stop action, sent by the notification button, ends the service: stopSelf leads to
        // onDestroy, which does the teardown. A null intent is treated as a normal start.
        if (KeyEventUtils.areEqual(intent != null ? intent.getAction() : null, "stop")) {
            stopSelf();
            return START_NOT_STICKY;
        }
        LiveCaptionClient client = (LiveCaptionClient) LiveCaptionClient.nullState.getValue();
        // Listening needs both a caption client and the RECORD_AUDIO grant. Without either,
        // nothing is posted and the service stops itself at the end of this method.
        if (client != null && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            // Called on every start; the platform keeps an existing channel with the same id, so
            // repeated calls do not create duplicates.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("listening", "Listening", NotificationManager.IMPORTANCE_LOW));
            // Request codes 0 and 1 keep the two PendingIntents distinct.
            PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
            PendingIntent service = PendingIntent.getService(this, 1, new Intent(this, ListenService.class).setAction("stop"), PendingIntent.FLAG_IMMUTABLE);
            ArrayList actions = new ArrayList();
            ArrayList extenders = new ArrayList();
            ArrayList invisibleActions = new ArrayList();
            Notification notification = new Notification();
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = -1;
            ArrayList<String> people = new ArrayList<>();
            notification.icon = R.drawable.ic_launcher_mono;
            // Title and text are capped at 5120 characters, so a room id that produced a
            // 6000-character title would keep only its first 5120.
            CharSequence title = "Listening in room " + client.channelId;
            if (title.length() > 5120) {
                title = title.subSequence(0, 5120);
            }
            CharSequence text = "What is said here is captioned and translated live.";
            if ("What is said here is captioned and translated live.".length() > 5120) {
                text = "What is said here is captioned and translated live.".subSequence(0, 5120);
            }
            // It is read back into setOngoing below.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            // The single action wraps the stop PendingIntent; the loop below turns it into a
            // platform action.
            actions.add(new NotificationAction(service));
            Bundle bundle = new Bundle();
            Notification.Builder builder = new Notification.Builder(this, "listening");
            // Most values copied from the bare Notification are its defaults. The ongoing flag set
            // above makes the notification non-dismissible by swipe, and the content intent opens
            // MainActivity.
            builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults).setContentTitle(title).setContentText(text).setContentInfo(null).setContentIntent(activity).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setNumber(0).setProgress(0, 0, false);
            builder.setLargeIcon((Icon) null);
            builder.setSubText(null).setUsesChronometer(false).setPriority(0);
            Iterator it = actions.iterator();
            while (it.hasNext()) {
                NotificationAction notificationAction = (NotificationAction) it.next();
                // Converts the compat icon to a platform Icon according to its stored type: 1 is a
                // bitmap, 2 a resource, 3 byte data with offset and length, 4 a content URI, 5 an
                // adaptive bitmap and 6 an adaptive bitmap from a URI. A null compat icon gives a
                // null Icon.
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
                                    // The resource package is mString1 when that is non-empty.
                                    // Otherwise it is the text before the first colon of the
                                    // resource name, so com.app:drawable/ic gives com.app.
                                    String packageName = iconCompat.mString1;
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
                                // Resolving a file URI below API 30 would need a Context, so that
                                // case throws IllegalArgumentException instead.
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
                        // The tint list, and any tint mode other than the default, are copied from
                        // the compat icon onto the platform icon.
                        ColorStateList colorStateList = iconCompat.mTintList;
                        if (colorStateList != null) {
                            icon.setTintList(colorStateList);
                        }
                        PorterDuff.Mode mode = iconCompat.mTintMode;
                        if (mode != IconCompat.DEFAULT_TINT_MODE) {
                            icon.setTintMode(mode);
                        }
                    } else {
                        icon = null;
                    }
                }
                Notification.Action.Builder actionBuilder = new Notification.Action.Builder(icon, notificationAction.title, notificationAction.intent);
                // Each setting is written both to the builder and, under the support-library keys,
                // into a copy of the action extras. The action allows generated replies, has
                // semantic action 0 and is not contextual.
                Bundle actionExtras = new Bundle(notificationAction.extras);
                actionExtras.putBoolean("android.support.allowGeneratedReplies", true);
                actionBuilder.setAllowGeneratedReplies(true);
                actionExtras.putInt("android.support.action.semanticAction", 0);
                actionBuilder.setSemanticAction(0);
                actionBuilder.setContextual(false);
                // Newer platform options are applied only on API 31 and 37 or later, through
                // helpers that hold those calls.
                if (Build.VERSION.SDK_INT >= 31) {
                    Api31Helper.applyActionDefaults(actionBuilder);
                }
                if (Build.VERSION.SDK_INT >= 37) {
                    Api37Helper.applyActionOptions(actionBuilder);
                    Api37Helper.applyActionStyle(actionBuilder);
                }
                actionExtras.putBoolean("android.support.action.showsUserInterface", notificationAction.showsUserInterface);
                actionBuilder.addExtras(actionExtras);
                builder.addAction(actionBuilder.build());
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
                Bundle extras = new Bundle();
                Bundle storedCarExtensions = extras.getBundle("android.car.EXTENSIONS");
                Bundle carExtensions = storedCarExtensions == null ? new Bundle() : storedCarExtensions;
                Bundle carExtensionsCopy = new Bundle(carExtensions);
                Bundle invisibleActionBundles = new Bundle();
                for (int i = 0; i < invisibleActions.size(); i++) {
                    String key = Integer.toString(i);
                    NotificationAction invisibleAction = (NotificationAction) invisibleActions.get(i);
                    Bundle actionBundle = new Bundle();
                    IconCompat actionIcon = invisibleAction.iconCompat;
                    actionBundle.putInt("icon", actionIcon != null ? actionIcon.getResId() : 0);
                    actionBundle.putCharSequence("title", invisibleAction.title);
                    actionBundle.putParcelable("actionIntent", invisibleAction.intent);
                    Bundle actionExtras = new Bundle(invisibleAction.extras);
                    actionExtras.putBoolean("android.support.allowGeneratedReplies", true);
                    actionBundle.putBundle("extras", actionExtras);
                    actionBundle.putParcelableArray("remoteInputs", null);
                    actionBundle.putBoolean("showsUserInterface", invisibleAction.showsUserInterface);
                    actionBundle.putInt("semanticAction", 0);
                    invisibleActionBundles.putBundle(key, actionBundle);
                }
                carExtensions.putBundle("invisible_actions", invisibleActionBundles);
                carExtensionsCopy.putBundle("invisible_actions", invisibleActionBundles);
                extras.putBundle("android.car.EXTENSIONS", carExtensions);
                bundle.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
                builder.setExtras(extras);
            } else {
                builder.setExtras(null);
            }
            builder.setRemoteInputHistory((CharSequence[]) null);
            builder.setBadgeIconType(0);
            builder.setSettingsText(null);
            builder.setShortcutId(null);
            builder.setTimeoutAfter(0L);
            builder.setGroupAlertBehavior(0);
            // The channel id is non-empty, so sound, defaults, lights and vibration are cleared,
            // and alerting follows the channel's low importance.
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
                // Audio capture needs the microphone foreground-service type. The notification id
                // is 7.
                Notification built = builder.build();
                built.getClass();
                if (Build.VERSION.SDK_INT >= 34) {
                    startForeground(7, built, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                } else {
                    startForeground(7, built, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                }
                // Repeated start commands refresh the notification but pass this guard only once
                // per service instance. This keeps one listen thread and one listen-on message at
                // a time.
                if (!this.listening) {
                    // State is published, the client flag is set and the listen-on message is sent
                    // before the thread starts.
                    this.listening = true;
                    listeningState.updateState(null, Boolean.TRUE);
                    client.closed = true;
                    client.send("{\"t\":\"listen\",\"on\":true}");
                    // The runnable receives this service and the client. The thread is named
                    // listen, and its reference is kept for the join in onDestroy.
                    ListenThread listenThread = new ListenThread(new ListenRunnable(this, client, (byte) 22));
                    listenThread.setName("listen");
                    listenThread.start();
                    this.listenThread = listenThread;
                }
                return START_NOT_STICKY;
            }
            extenderIterator.next().getClass();
            ThrowHelper.fail();
            return 0;
        }
        // Reached when the client is missing or RECORD_AUDIO is not granted.
        stopSelf();
        return START_NOT_STICKY;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable propagates as
        // is. The declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
