/*
 * Static helpers that the game engine calls for Android services: preference reads, storage sizes,
 * country lookup, orientation locking, sharing, wake timing and local notifications. Most methods
 * reach the platform through ralnevo.getActivity(). Notifications share a private preference file
 * that holds a range of ids. scheduleLocalNotification raises max_n for each notification it posts
 * or schedules, and clearAllNotifications cancels alarms from min_n to max_n and then moves min_n
 * past max_n. Scheduled alarms deliver the built Notification to NotificationsPublisher, which
 * posts it under the id it carries.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.emoji2.text.p_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.ralnevo.lib.core.ralnevo;

public class Helper {
    private static final String NOTIFICATION_ID = "notification-id";
    private static final String NOTIFICATION = "notification";
    /**
     * Requested orientation saved by lockOrientation and put back by unlockOrientation.
     */
    private static int defaultOrientation;
    /**
     * Delay set by setWakeTimer and read back through getLockDelayMS.
     */
    private static long lockDelayMS;
    private static PowerManager.WakeLock interactionWakeLock;
    private static String advertisingId = "";
    /**
     * Makes sure setWakeTimer installs the touch listener only once per process, however often it
     * is called.
     */
    private static boolean isWakeLockSet = false;
    /**
     * Cached on first use by getNotificationSharedPref so the preference file is opened only once.
     */
    private static SharedPreferences notificationSharedPref;
    private static final  String SHARED_PREF_NAME="notification_data";
    private static final  String SHARED_PREF_MAX_NOTIFICATION="max_n";
    private static final  String SHARED_PREF_MIN_NOTIFICATION="min_n";
    /**
     * Orientation chosen by the last lockOrientation call; it stays null until then.
     */
    private static ScreenOrientation lastOrientation;
    /**
     * Last notification id handed out; scheduleLocalNotification resyncs it from max_n before each
     * use.
     */
    private static int mCurrentNotificationID=0;
    /**
     * Scales by the system display density, so with density 2.0 a value of 16 dp gives 32 px.
     */
    public static float DPToPX(float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return dp * displayMetrics.density;
    }
    public static PowerManager.WakeLock getInteractionWakeLock() {
        return Helper.interactionWakeLock;
    }
    public static long getLockDelayMS() {
        return Helper.lockDelayMS;
    }
    public static void setAdvertiserId(String advertiserId){
        Helper.advertisingId = advertiserId;
    }
    /**
     * Removes notifications already shown, then cancels every pending alarm whose id falls in the
     * stored range min_n to max_n.
     */
    public static void clearAllNotifications(){
        NotificationManager notificationManager = (NotificationManager) ralnevo.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        SharedPreferences notificationPref = getNotificationSharedPref();
        int maxNotification=notificationPref.getInt(SHARED_PREF_MAX_NOTIFICATION,0);
        // On a fresh install min is 1 and max is 0, so the loop below does nothing.
        int minNotification=notificationPref.getInt(SHARED_PREF_MIN_NOTIFICATION,1);
        // Example: with min_n 1 and max_n 5, alarms 1 to 5 are cancelled and min_n becomes 6. Ids
        // used for notifications shown at once also fall in this range.
        for(int i=minNotification; i <= maxNotification; i ++){
            Log.d("cocos2d-x"," clear notification "+String.valueOf(i));
            AlarmManager alarmManager = (AlarmManager) ralnevo.getActivity().getSystemService(Context.ALARM_SERVICE);
            Intent notificationIntent = new Intent(ralnevo.getActivity(), NotificationsPublisher.class);
            // The request code i matches the id scheduleLocalNotification used as the broadcast
            // request code, so this rebuilds the PendingIntent for that alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(ralnevo.getActivity(), i, notificationIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                alarmManager.cancel(pendingIntent);
            } catch (Exception e) {
                Log.e("cocos2d-x","AlarmManager update was not canceled. " + e.toString());
            }
        }
        // Moving min_n past max_n means the next call only walks ids handed out after this one; if
        // max_n is still unchanged, min is above max and the loop is empty.
        notificationPref.edit().putInt(SHARED_PREF_MIN_NOTIFICATION,maxNotification+1).apply();
    }
    /**
     * Decodes the bytes as UTF-8; invalid sequences become replacement characters. A null array
     * throws NullPointerException, which is not caught here.
     */
    public static String convertCStringToJniSafeString(byte[] bytes){
        String result = "";
        try {
            result = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("convertCStringToJniSafeString","Couldn't convert the jbyteArray to jstring");
            result = "";
        }
        return result;
    }
    public static void copyToClipboard(String content) {
        ralnevo.getActivity().runOnUiThread(new com.facebook.appevents.b_2(content, 2));
    }
    public static void setInteractionWakeLock(PowerManager.WakeLock wakeLock) {
        Helper.interactionWakeLock = wakeLock;
    }
    /**
     * Runs AdvertisingIdFetcher on a new background thread and returns at once; getAdvertiserId
     * returns an empty string until setAdvertiserId stores a value.
     */
    public static void fetchAdvertisingId() {
        new Thread(new AdvertisingIdFetcher()).start();
    }
    public static String getAdvertiserId(){
        return advertisingId;
    }
    public static String getAppStartupParams(){
        return AppActivity.getExtraParams();
    }
    /**
     * key names the preference file and field the entry in it; the same pattern holds for the
     * float, int and string getters below.
     */
    public static boolean getBooleanPropertyFromPreferences(String key,String field, boolean defaultValue) {
        SharedPreferences prefs = ralnevo.getActivity().getSharedPreferences(key, 0); // 0 - for private mode
        if (prefs == null)return false;
        return prefs.getBoolean(field,defaultValue);
    }
    public static String getCountryCode(){
        String countryCode = ralnevo.getActivity().getResources().getConfiguration().getLocales().get(0).getCountry();
        return countryCode;
    }
    /**
     * Returns the total size in bytes, or -1 if any exception is thrown while resolving the roots
     * or walking them.
     */
    public static double getDirectorySize(String directoryPath, int path_type){/**path_type: folders whose sizes are summed when directoryPath is not a directory itself.
                                                                                0 = absolutePath only, 1 = FS_FILES, 2 = FS_CACHE, 4 = FS_EXTERNAL_CACHE, 8 = FS_EXTERNAL_FILES**/
        double result = -1.0;
        File directory;
        try {
            directory = new File(directoryPath);
            // A path that is not a directory on its own is treated as relative and looked up under
            // each root selected in path_type; for example, path_type 3 adds its size under the
            // files dir and under the cache dir.
            if(!directory.isDirectory()){
                double size = 0;
                if ((path_type & 1) == 1){
                    String filesDirPath = ralnevo.getActivity().getFilesDir().getAbsolutePath();
                    directory = new File(filesDirPath,directoryPath);
                    if(directory.isDirectory()){
                        size += getDirectorySizeRecursive(directory);
                    }
                }
                if ((path_type & 2) == 2){
                    String cacheDirPath = ralnevo.getActivity().getCacheDir().getAbsolutePath();
                    directory = new File(cacheDirPath, directoryPath);
                    if (directory.isDirectory()) {
                        size += getDirectorySizeRecursive(directory);
                    }
                }
                if ((path_type & 4) == 4){
                    // getExternalCacheDir can return null, and the resulting NullPointerException
                    // leaves the result at -1 even if earlier roots were already summed.
                    String cacheExternalDirPath = ralnevo.getActivity().getExternalCacheDir().getAbsolutePath();
                    directory = new File(cacheExternalDirPath, directoryPath);
                    if (directory.isDirectory()) {
                        size += getDirectorySizeRecursive(directory);
                    }
                }
                if ((path_type & 8) == 8){
                    String filesExternalDirPath = ralnevo.getActivity().getExternalFilesDir(null).getAbsolutePath();
                    directory = new File(filesExternalDirPath, directoryPath);
                    if (directory.isDirectory()) {
                        size += getDirectorySizeRecursive(directory);
                    }
                }
                // A relative path missing under every selected root gives 0, not -1.
                result = size;
            }
            else{
                double calculatedSize = getDirectorySizeRecursive(directory);
                result = calculatedSize;
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Adds file lengths at each level and recurses into subdirectories.
     */
    public static double getDirectorySizeRecursive(File directory) {
        double length = 0;
        File[] files = null;
        try {
            files = directory.listFiles();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

        // listFiles returns null when the path is not a directory or cannot be read, and that
        // counts as 0 bytes.
        if(files == null)
            return 0;
        for (File file : files){
            if(file.isDirectory()) {
                double fileSize = getDirectorySizeRecursive(file);
                length += fileSize;
            }
            else {
                length += file.length();
            }
        }
        return length;
    }
    /**
     * Returns an empty string when the external cache dir is unavailable, because the null result
     * throws and is caught.
     */
    public static String getExternalCacheDirPath() {
        try {
            return ralnevo.getActivity().getExternalCacheDir().getAbsolutePath();
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
    public static String getExternalFilesDirPath() {
        try{
            return ralnevo.getActivity().getExternalFilesDir(null).getAbsolutePath();
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
    public static float getFloatPropertyFromPreferences(String key,String field, float defaultValue) {
        SharedPreferences prefs = ralnevo.getActivity().getSharedPreferences(key, 0); // 0 - for private mode
        if (prefs == null)return 0;
        return prefs.getFloat(field,defaultValue);
    }
    /**
     * firstInstallTime is in milliseconds since the epoch; 0 is returned if the package lookup
     * fails.
     */
    public static long getInstallationDate(){
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        long millis = 0;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(),
                    0);
            millis = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return millis;
    }
    public static int getIntPropertyFromPreferences(String key,String field, int defaultValue) {
        SharedPreferences prefs = ralnevo.getActivity().getSharedPreferences(key, 0); // 0 - for private mode
        if (prefs == null)return 0;
        return prefs.getInt(field,defaultValue);
    }
    private static SharedPreferences getNotificationSharedPref(){
        if(notificationSharedPref == null){
            notificationSharedPref=ralnevo.getActivity().getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        }
        return notificationSharedPref;
    }
    public static String getStringPropertyFromPreferences(String key,String field, String defaultValue) {
        SharedPreferences prefs = ralnevo.getActivity().getSharedPreferences(key, 0); // 0 - for private mode
        if (prefs == null)return "";
        return prefs.getString(field,defaultValue);
    }
    /**
     * Tries the SIM country, then the network country unless the phone is CDMA, then the locale
     * country of the device configuration, and upper-cases whichever is found first.
     */
    public static String getUserCountry() {
        String result = "";
        try {
            TelephonyManager manager = (TelephonyManager) ralnevo.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            String country = manager.getSimCountryIso();
            // Only two-letter ISO codes count as usable; anything else falls through to the next
            // source.
            if (country != null && country.length() == 2) { // SIM country code is available
                result = country.toUpperCase(Locale.US);
            } else if (manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                country = manager.getNetworkCountryIso();
                if (country != null && country.length() == 2) { // network country code is available
                    result = country.toUpperCase(Locale.US);
                }
            }
        }catch (Exception e){

        }
        // Errors from the telephony lookup are ignored above so that the locale fallback still
        // runs.
        try {
            if(result == "")
                result = getCountryCode().toUpperCase(Locale.US);
        }catch (Exception e){
            result = "";
        }
        return result;
    }
    /**
     * The flag is read before the optional reset, so the caller still sees the restored state from
     * before it was cleared.
     */
    public static boolean isAndroidDataRestored(boolean reset){
        boolean data_restored = AppBackupAgent.isDataRestored(ralnevo.getActivity());
        Log.d("cocos2d-x", "isAndroidDataRestored : " + data_restored);
        if(reset)AppBackupAgent.resetRestoredState(ralnevo.getActivity());
        return data_restored;
    }
    /**
     * Saves the current requested orientation, then pins the activity to the shape the screen has
     * now: portrait if width < height, else landscape, so a square screen locks to landscape.
     */
    public static void lockOrientation(){
        defaultOrientation = ralnevo.getActivity().getRequestedOrientation();
        DisplayMetrics dm = new DisplayMetrics();
        ralnevo.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width=dm.widthPixels;
        int height=dm.heightPixels;
        ScreenOrientation orientation = width<height ? ScreenOrientation.PORTRAIT : ScreenOrientation.LANDSCAPE;
        if(orientation == ScreenOrientation.LANDSCAPE){
            ralnevo.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            lastOrientation = orientation;
        }else if(orientation == ScreenOrientation.PORTRAIT){
            ralnevo.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            lastOrientation = orientation;
        }
    }
    /**
     * Only posts the work to the UI thread; the return value is true whatever that work later
     * does.
     */
    public static boolean openStoreReviewController(){
        ralnevo.getActivity().runOnUiThread(new p_2(3));
        return true;
    }
    /**
     * Builds a notification that opens the current activity with extraParams; it posts it at once
     * when timeStampSeconds <= 0, else schedules it by alarm that many seconds ahead. Does nothing
     * on API 27 or lower.
     */
    public static void scheduleLocalNotification(String title,String body,long timeStampSeconds,boolean exact,long icon_id,String channel_name,String channel_description,String extraParams){
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            return;
        }
        NotificationManager mNotificationManager = (NotificationManager) ralnevo.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        SharedPreferences notificationPref = getNotificationSharedPref();
        // Example: timeStampSeconds 60 sets the action time 60000 ms after now; this value is both
        // the alarm time and the time shown on the notification.
        long notificationActionTime=System.currentTimeMillis()+timeStampSeconds*1000;
        int smallIconId=ralnevo.getActivity().getResources().getIdentifier("ic_launcher","mipmap", ralnevo.getActivity().getPackageName());
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            smallIconId=ralnevo.getActivity().getResources().getIdentifier("ic_launcher_background","drawable", ralnevo.getActivity().getPackageName());
        }
        // One channel per icon_id, e.g. icon_id 3 gives "channel-3"; creating a channel again
        // under an existing id keeps a single channel for it.
        String builderId=String.format("channel-%d",icon_id);
        NotificationChannel channel = new NotificationChannel(builderId, channel_name ,NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(channel_description);
        mNotificationManager.createNotificationChannel(channel);
        NotificationCompat.Builder builder=new NotificationCompat.Builder(ralnevo.getActivity(),builderId);
        builder.setSmallIcon(smallIconId);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setWhen(notificationActionTime);
        //set activity when you click the notification
        Intent intent= new Intent(ralnevo.getActivity(),ralnevo.getActivity().getClass());
        // The activity reads this extra as its startup params when the notification is tapped.
        intent.putExtra("extraParams",extraParams);
        // Recreate how the activity works when it differs from the back stack
        Activity activity = ralnevo.getActivity();
        ArrayList<Intent> stackIntents = new ArrayList<>();
        Class<?> clsMainActivity = ralnevo.getActivity().getClass();
        // Add the parents of the main Activity to the task stack
        ComponentName mainComponent = new ComponentName(activity, clsMainActivity);
        // insertIndex stays 0, so each parent found is put in front of the ones already added.
        int insertIndex = stackIntents.size();
        try {
            // Example: if the main activity's parent is A and A's parent is B, the list becomes B,
            // A, and the main intent is then appended to give B, A, main.
            for (Intent parentIntent = NavUtils.getParentActivityIntent(activity, mainComponent); parentIntent != null; parentIntent = NavUtils.getParentActivityIntent(activity, parentIntent.getComponent())) {
                stackIntents.add(insertIndex, parentIntent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // Bad parent metadata aborts the whole scheduling call with an unchecked exception.
            throw new IllegalArgumentException(e);
        }
        stackIntents.add(intent);
        // Get the PendingIntent containing the entire back stack
        int requestCode = (int) (System.currentTimeMillis() & 0xfffffff);
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        if (stackIntents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intents = stackIntents.toArray(new Intent[0]);
        // The first intent starts a fresh task on top of home
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // getActivities launches the whole array, so pressing back from the opened activity walks
        // up the parent chain.
        PendingIntent notificationPendingIntent = PendingIntent.getActivities(activity, requestCode, intents, pendingIntentFlags, null);
        builder.setContentIntent(notificationPendingIntent);
        // The count goes on from the stored max_n, so ids handed out before a restart are not
        // reused. The modulo keeps the counter from going negative. It goes from MAX_VALUE-1 back
        // to 0 instead of overflowing.
        mCurrentNotificationID=(notificationPref.getInt(SHARED_PREF_MAX_NOTIFICATION,mCurrentNotificationID)+1)%Integer.MAX_VALUE;
        int differndId=mCurrentNotificationID;
        // Saved before the alarm or post happens, so clearAllNotifications' upper bound already
        // includes this id.
        notificationPref.edit().putInt(SHARED_PREF_MAX_NOTIFICATION,mCurrentNotificationID).apply();
        AlarmManager alarmManager = (AlarmManager) ralnevo.getActivity().getSystemService(Context.ALARM_SERVICE);
        if(timeStampSeconds > 0) {
            Intent notificationIntent = new Intent(ralnevo.getActivity(), NotificationsPublisher.class);
            notificationIntent.putExtra(NOTIFICATION_ID, differndId);
            // The fully built Notification travels as a Parcelable extra, and the receiver posts
            // it without rebuilding it.
            notificationIntent.putExtra(NOTIFICATION, builder.build());
            Log.d("cocos2d-x", "sending notification id : " + differndId);
            // The request code equals the notification id, so each scheduled alarm has its own
            // PendingIntent and clearAllNotifications can rebuild it by id. An existing one gets
            // the new extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(ralnevo.getActivity(), differndId, notificationIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
            // exact only picks between waking the device at the due time (RTC_WAKEUP) or
            // delivering once it is next awake (RTC).
            int alarmMode = exact ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            Log.d("cocos2d-x", "alarm type : " + alarmMode);
            alarmManager.set(alarmMode, notificationActionTime, pendingIntent);
        }else{
            // An immediate notification uses the same id sequence as scheduled ones, so a later
            // one with the same id would replace it.
            mNotificationManager.notify(mCurrentNotificationID, builder.build());
        }
    }
    /**
     * Never returns normally: parse failures are rethrown wrapped in RuntimeException, and
     * otherwise a RuntimeException carrying the message and a built stack trace is thrown.
     */
    public static void sendCrashlyticsJSCrash(String jsonStr){
        LinkedList<StackTraceElement> list = new LinkedList<StackTraceElement>();
        String msg = "";
        try {
            JSONObject json = new JSONObject(jsonStr);
            msg = json.getString("msg");
            String filename = json.getString("filename");
            int lineNumber = json.getInt("lineno");
            list.add(new StackTraceElement("js_class", msg, filename, lineNumber));
            JSONArray trace = json.getJSONArray("trace");
            for(int index = 0; index <trace.length(); ++index){
                JSONObject traceJson = trace.getJSONObject(index);
                String method = traceJson.getString("method");
                String fileTrace = traceJson.getString("filename");
                list.add(new StackTraceElement("js_class", method, fileTrace, 0));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        RuntimeException th = new RuntimeException(msg);
        th.setStackTrace(list.toArray(new StackTraceElement[list.size()]));
        throw th;
    }
    /**
     * The delay is updated on each call, but the touch listener on the GL surface view is
     * installed only on the first call.
     */
    public static void setWakeTimer(int delayMS){
        lockDelayMS = delayMS;
        if(isWakeLockSet == false) {
            isWakeLockSet = true;
            ((AppActivity) ralnevo.getActivity()).getGLSurfaceView().setOnTouchListener(new WakeTouchListener());
        }
    }
    /**
     * Sends plain text through the system chooser; title is used both as the subject extra and as
     * the chooser title.
     */
    public static void shareDialog(String body,String title){
        Log.d("cocos2d-x", "open android share dialog");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        ralnevo.getActivity().startActivity(Intent.createChooser(sendIntent, title));
    }
    /**
     * Requires lockOrientation to have run first, since defaultOrientation otherwise still holds
     * its initial 0.
     */
    public static void unlockOrientation(){
        if(lastOrientation == ScreenOrientation.LANDSCAPE){
            ralnevo.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else if(lastOrientation == ScreenOrientation.PORTRAIT){
            ralnevo.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ralnevo.getActivity().setRequestedOrientation(defaultOrientation);
    }

    /**
     * Registered as the target of the alarms set in scheduleLocalNotification; it runs when an
     * alarm fires, even if the activity is gone.
     */
    public static class NotificationsPublisher extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the alarm intent carries no id.
            int id = intent.getIntExtra(Helper.NOTIFICATION_ID, -1);
            Log.d("cocos2d-x", "got notification id : " + id);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = intent.getParcelableExtra(Helper.NOTIFICATION);
            // Intents without the Notification extra are ignored, so nothing is posted for them.
            if (notification == null)
                return;
            notificationManager.notify(intent.getIntExtra(Helper.NOTIFICATION_ID, -1), notification);

        }
    }
}
