/*
 * Turns a reminder broadcast into a local notification that opens the app when tapped. onReceive
 * reads the customer id, event id and event name extras. It picks MainActivity for a positive
 * customer id and SplashActivity otherwise, then wraps that intent in a PendingIntent. On Android
 * O and later it also creates a channel for each event, then posts the notification that
 * buildLocalNotification builds.
 */
package com.weldevik.harvestmarket.modules

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.SplashActivity
import com.weldevik.harvestmarket.logger.Logger

class EventReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        var builder: Notification? = null
        val action = intent?.action
        Logger.e("EventReminderReceiver", "action:: $action")
        // Boot-completed broadcasts are ignored, so only other broadcasts post a notification.
        if (action != Intent.ACTION_BOOT_COMPLETED) {
            // Missing extras read as 0, so a reminder without customer_id opens SplashActivity;
            // customerId is null only when the intent itself is null.
            val customerId = intent?.getLongExtra("customer_id", 0L)
            val eventId = intent?.getLongExtra("eventId", 0L)
            val eventName = intent?.getStringExtra("eventName") ?: ""

            var notifyIntent: Intent? = null
            // Create an Intent for the activity you want to start
            if (customerId != null) {
                if (customerId > 0) {
                    notifyIntent = Intent(context, MainActivity::class.java)
                } else {
                    notifyIntent = Intent(context, SplashActivity::class.java)
                }
            }
            // If the target activity is already in the task, CLEAR_TOP closes the activities above
            // it before this intent is delivered.
            notifyIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Create a PendingIntent

            notifyIntent?.putExtra("deleteEventId", eventId ?: 0L)
            Logger.e("EventReminderReceiver","$eventId :::::::: onReceive :::::::: ${notifyIntent?.extras} ")

            val pendingIntent: PendingIntent

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                // The request code is the event id cut to Int: for example, 4294967297 becomes 1.
                // Different ids get separate PendingIntents unless their low 32 bits match.
                pendingIntent = PendingIntent.getActivity(context, eventId?.toInt() ?: 0,
                        notifyIntent,
                        PendingIntent.FLAG_IMMUTABLE)

            } else { // For older versions of Android, use FLAG_UPDATE_CURRENT
                // With FLAG_UPDATE_CURRENT, a later reminder with the same request code puts its
                // extras into the existing PendingIntent.
                pendingIntent = PendingIntent.getActivity(context, eventId?.toInt() ?: 0,
                        notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT)
            }


            val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The 30-minute lead is only text; this receiver never checks the time.
                val description = "$eventName Will Start in 30 mins"

                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // One channel per event, keyed by the event id cut to Int. The builder's channel id must
                // match this one.
                val notificationChannel = NotificationChannel((eventId?.toInt() ?: 0).toString(), eventName, importance)
                notificationChannel.description = description

                notificationManager?.createNotificationChannel(notificationChannel)
            }


            // With a null context no builder is made and the manager is also null, so notify does
            // nothing.
            if (context != null) {
                builder = buildLocalNotification(
                        context,
                        pendingIntent,
                        eventId?.toInt() ?: 0, eventName
                ).build()
            }
            // A new id taken from the current milliseconds, cut to Int, keeps each reminder as its
            // own notification instead of replacing an earlier one.
            notificationManager?.notify(System.currentTimeMillis().toInt(), builder)
        }
    }


    private fun buildLocalNotification(
            context: Context,
            pendingIntent: PendingIntent,
            eventId: Int?,
            eventName: String,
    ): NotificationCompat.Builder {

        // onReceive always passes a non-null eventId, so the channel id matches the channel
        // created there and the fallback text is never used.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
                context,
                eventId?.toString() ?: "Event Notification"
        ).setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_application_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_application_logo))
                .setContentTitle(eventName)
                .setContentText("$eventName starts in 30 mins")
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setAutoCancel(true)

        return builder
    }

}
