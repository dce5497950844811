/*
 * Handles Firebase Cloud Messaging callbacks for the app. On a token refresh, it reads the
 * advertising ID and sends the token to the server through the NetworkingService that is injected
 * in onCreate. A data message is sent to one of two builders, depending on its prompt_type. Both
 * builders copy payload fields into extras of an Intent for SplashActivity. Both then pass that
 * Intent to launchNotification, which posts a notification on the channel defined in the companion
 * object.
 */
package com.jalleto.mdrtmember.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.MDRTMemberApplication
import com.jalleto.mdrtmember.activity.SplashActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.model.request.DeviceTokenRequest
import com.jalleto.mdrtmember.networking.NetworkingService
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.Date
import javax.inject.Inject

class MdrtFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Holds only the most recent token upload, which onDestroy disposes. Each new upload replaces
     * it.
     */
    private var disposable: Disposable? = null
    @Inject
    @JvmField
    var networkingService: NetworkingService? = null

    override fun onCreate() {
        super.onCreate()
        // Injection must happen here, before any callback, or sendDeviceTokenToServer skips the
        // upload because networkingService is null. The !! throws if the application has no
        // component.
        injectComponent((application as MDRTMemberApplication).getAppComponent()!!)
    }

    override fun onDestroy() {
        if (disposable != null) {
            disposable!!.dispose()
        }
        super.onDestroy()
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The token that gets sent is read from FirebaseInstanceId, and newToken only goes to
        // super. If that token is null, nothing is uploaded.
        val refreshedToken = FirebaseInstanceId.getInstance().token
        Log.d(TAG, "Refreshed token: " + refreshedToken)

        if (null != refreshedToken) {
            sendDeviceTokenToServer(refreshedToken, this)
        }
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo is a blocking call. If it throws one of the three
     * caught exceptions, the stack trace is printed and no request is made. Other exceptions
     * propagate to the caller.
     */
    fun sendDeviceTokenToServer(refreshedToken: String, context: Context) {

        val idInfo: AdvertisingIdClient.Info?
        val deviceIdentifier: String
        try {
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (idInfo != null) {
                deviceIdentifier = idInfo!!.getId()
                Log.d(TAG, "sendDeviceTokenToServer: " + refreshedToken + "device string:" + deviceIdentifier)
                if (this.networkingService != null) {
                    // The request runs on this (worker) thread and is done before onNewToken
                    // returns, so the service cannot stop and dispose it while it is in flight.
                    disposable = this.networkingService!!.sendDeviceToken(DeviceTokenRequest(refreshedToken, "android", deviceIdentifier)).
                        subscribe({ response ->
                            Log.d(TAG, "sendDeviceTokenToServer successfully!")
                        }, {
                                throwable ->
                            throwable.printStackTrace()
                        })
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            var promptType: String? = remoteMessage.data.get("prompt_type")
            // Only these five prompt_type values take the ritual path. Any other value, or a
            // missing key, takes the general path with the full set of fields.
            if(promptType == "weekly_objective" || promptType == "book_recommendation" || promptType == "weekly_reflection" || promptType == "production_tracking" || promptType == "meeting_insights") {
                // ritual prompt notification
                var message = remoteMessage.data.get("message")
                var notifiableType: String? = remoteMessage.data.get("notifiable_type")
                var userPromptId: String? = remoteMessage.data.get("user_prompt")
                sendRitualNotification(notifiableType, promptType, userPromptId, message)
            } else {
                sendNotification(
                    remoteMessage.data.get("message"),
                    remoteMessage.data.get("link"),
                    remoteMessage.data.get("notifiable_type"),
                    remoteMessage.data.get("notifiable_parent_id"),
                    remoteMessage.data.get("notifiable_id"),
                    remoteMessage.data.get("notifiable_name"),
                    remoteMessage.data.get("in_app_notification_id")
                )
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A notification payload is only logged. A message without data entries shows nothing
            // from this method.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification!!.body)
        }
    }

    private fun sendRitualNotification(
        notificationType: String?,
        promptType: String?,
        userPromptId: String?,
        messageBody: String?
    ) {
        // CLEAR_TASK together with NEW_TASK replaces the app's existing task, so tapping the
        // notification always restarts from SplashActivity. The title is always the app name on
        // this path.
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val title = this.getString(R.string.app_name)

        // Each extra is added only when its payload key was present, so SplashActivity must treat
        // every extra as optional.
        if (notificationType != null) {
            intent.putExtra("EXTRA_PUSH_TYPE", notificationType)
        }

        if (promptType != null) {
            intent.putExtra("EXTRA_PROMPT_TYPE", promptType)
        }

        if (userPromptId != null) {
            intent.putExtra("EXTRA_USER_PROMPT_ID", userPromptId)
        }

        launchNotification(intent, title, messageBody)
    }

    private fun sendNotification(
        messageBody: String?,
        link: String?,
        notificationType: String?,
        notifiableParentId: String?,
        notifiableId: String?,
        notifiableName: String?,
        inAppNotificationId: String?
    ) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        var title = this.getString(R.string.app_name)
        var body = messageBody

        if (notificationType != null) {
            intent.putExtra("EXTRA_PUSH_TYPE", notificationType)
        }
        if (notifiableParentId != null) {
            intent.putExtra("EXTRA_PUSH_NOTIFIABLE_PARENT_ID", notifiableParentId)
        }
        if (notifiableId != null) {
            intent.putExtra("EXTRA_PUSH_NOTIFIABLE_ID", notifiableId)
        }
        if (messageBody != null) {
            // This stores the raw payload. For bookmarks_notification it is still the unparsed
            // JSON, because the title and body are extracted only below.
            intent.putExtra("EXTRA_PUSH_MESSAGE", messageBody)
        }
        if (notifiableName != null) {
            intent.putExtra("EXTRA_NOTIFIABLE_NAME", notifiableName)
        }
        if (link != null) {
            intent.putExtra("EXTRA_LINK", link)
        }
        if(notificationType != null && notificationType == "bookmarks_notification") {
            // For this type, messageBody must be a JSON object with string title and body fields.
            // Otherwise the parse or get calls throw, and no notification is posted.
            val json = JsonParser().parse(messageBody).asJsonObject
            title = json.get("title").asString
            body = json.get("body").asString

        }
        if (inAppNotificationId != null) {
            intent.putExtra("EXTRA_IN_APP_NOTIFICATION_ID", inAppNotificationId)
        }

        launchNotification(intent, title, body)
    }

    private fun launchNotification(intent: Intent, title: String, messageBody: String?) {
        val notificationId: Int
        val date = Date()
        val uId = date.time.toString()
        // The ID is the last five digits of the current time in milliseconds. For example,
        // 1234567890123 gives "90123", which becomes 90123. The range is 0 to 99999, and leading
        // zeros drop out ("00042" becomes 42). Two notifications share an ID only when their times
        // differ by a multiple of 100000 ms.
        notificationId = uId.substring(uId.length - 5).toInt()

        // The notification ID is also the request code, which keeps each notification's
        // PendingIntent distinct. FLAG_ONE_SHOT lets each one be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)

        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // starting on Android 8
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel is created on every notification from Android 8 on. Creating it again
            // with the same ID does not add a duplicate channel.
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The big-text style shows the whole body when the notification is expanded. Auto-cancel
        // removes the notification once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setChannelId(CHANNEL_ID)

        // A later notify with the same ID replaces the earlier notification.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    companion object {
        private val TAG = MdrtFirebaseMessagingService::class.java.simpleName
        /**
         * The same ID is used both to create the channel and in setChannelId, so the two must stay
         * equal.
         */
        private const val CHANNEL_ID = "member_01"
        private const val CHANNEL_NAME = "Member"
    }

    protected fun injectComponent(component: AppComponent) {
        component.inject(this)
    }
}
