/*
 * Runs the launch screen: it updates the security provider through Play services and, alongside
 * that, sends a version check and an auth-confirmation-text request on the shared Volley queue.
 * Both requests report back through SplashResponseHandler instances, and each instance is told
 * apart by an integer. If the provider install fails, Play services shows an error dialog under
 * request code 1. Its result sets needsRecheck, which makes onPostResume retry the install once.
 * showNotificationAndStart initialises Firebase, then posts a thank-you notification and opens
 * StartActivity on first run, or opens MainActivity otherwise.
 */
package com.obnerix.android

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import app.callbacks2.BaseActivity
import app.callbacks2.QueueProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import firebase.FirebaseAppProvider
import handlers.ErrorHandler
import app.helpers.getFirstRun
import app.helpers.getTokenId
import app.helpers.isGoogleServicesAvailable
import app.listeners.SplashCancelListener
import app.listeners.SplashResponseHandler
import notifications.NotificationChannelHelper
import org.json.JSONObject

class Splash : BaseActivity(), ProviderInstaller.ProviderInstallListener {

    /**
     * Built in onCreate; being lateinit, reading it before onCreate throws.
     */
    lateinit var versionUrl: String
    lateinit var requestQueue: RequestQueue
    /**
     * Set by onActivityResult for request code 1, then read and cleared in onPostResume.
     */
    var needsRecheck: Boolean = false

    companion object {
       /**
        * Zero serves both as the getPreferences mode (same value as MODE_PRIVATE) and as the
        * notification id.
        */
       const val NO_FLAGS = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 is the one given to showErrorDialogFragment; any result code, cancel included,
        // triggers a recheck.
        if (requestCode == 1) {
            needsRecheck = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mInflater = this.layoutInflater
        @Suppress("UNUSED_VARIABLE")
        val mLayout = mInflater.inflate(R.layout.user_splash, null, false) as ConstraintLayout

        // асинхронное обновление провайдера безопасности через Google Play Services
        ProviderInstaller.installIfNeededAsync(this, this)

        // The query type is 3 when Google Play services is available and 4 otherwise.
        val partnerNumber = if (isGoogleServicesAvailable(this.applicationContext)) 3 else 4
        versionUrl = "https://api.pharmacy.example/v2/version?type=$partnerNumber&version=271&token=${getTokenId(this)}"
        requestQueue = QueueProvider.getInstance(this.applicationContext).requestQueue
        // The success listener gets 1 and the error listener gets 2, so the handler branches on
        // that number.
        val versionRequest = JsonObjectRequest(
            Request.Method.GET,
            versionUrl,
            JSONObject(),
            SplashResponseHandler(this, 1),
            SplashResponseHandler(this, 2)
        )
        // 30000 ms timeout, zero retries and backoff multiplier 1, so each request is sent exactly
        // once.
        versionRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        // The tag lets this request be cancelled through cancelAll on the queue.
        versionRequest.tag = "checkVersion"
        requestQueue.add(versionRequest)
        val authTextUrl =
            "https://api.pharmacy.example/v2/auth/auth-confirmation-text?token=${getTokenId(this)}"
        // Runs in parallel with the version check, so the two responses can arrive in either
        // order; errors go to ErrorHandler(23), not the splash handler.
        val authTextRequest = JsonObjectRequest(
            Request.Method.GET,
            authTextUrl,
            JSONObject(),
            SplashResponseHandler(this, 0),
            ErrorHandler(23)
        )
        authTextRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        authTextRequest.tag = "authText"
        requestQueue.add(authTextRequest)
    }

    /**
     * A successful install needs no action here.
     */
    override fun onProviderInstalled() {
    }

    // A failure that the user can resolve shows Play services' dialog under request code 1;
    // cancelling it only tells the user why the update is needed.
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        GoogleApiAvailability.getInstance().showErrorDialogFragment(this, errorCode, 1, SplashCancelListener(this))
    }

    override fun onPostResume() {
        super.onPostResume()
        // Retries only after returning from the dialog; the flag is cleared in every case so later
        // resumes don't reinstall.
        if (needsRecheck) {
            // повторное обновление провайдера безопасности
            ProviderInstaller.installIfNeededAsync(this, this)
        }
        needsRecheck = false
    }


    fun showNotificationAndStart() {
        FirebaseAppProvider.initialize(this)
        val sharedPref = this.getPreferences(NO_FLAGS)
        @Suppress("UNUSED_VARIABLE")
        val defaultValue: String = ""
        @Suppress("UNUSED_VARIABLE")
        val notification = sharedPref.getString("Notifications", defaultValue)
        val intent = Intent(this, StartActivity::class.java)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Any value other than the string "false", including null, counts as a first run.
        if (getFirstRun(this) != "false") {
            val builder = NotificationCompat.Builder(this).apply {
                setSmallIcon(R.drawable.ic_app_icon)
                setColor(ContextCompat.getColor(this@Splash.baseContext, R.color.material))
                setAutoCancel(true)
                setSound(defaultSoundUri)
                setContentTitle("Аптека Плюс")
                setContentText("Благодарим за установку нашего приложения!")
            }
            // The parent stack means Back from MainActivity follows its declared parents instead
            // of leaving the app.
            val resultIntent = Intent(this@Splash, MainActivity::class.java)
            val stackBuilder = TaskStackBuilder.create(this@Splash).apply {
                addParentStack(MainActivity::class.java)
                addNextIntent(resultIntent)
            }
            // From Android 12 a PendingIntent must state its mutability or creation throws, so
            // FLAG_MUTABLE is added there.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent is
            // reused with updated extras.
            val resultPendingIntent = stackBuilder.getPendingIntent(0, flag)
            builder.setContentIntent(resultPendingIntent)
            val mNotifyMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist from API 26; the id set on the builder must name the created channel
            // or the notification isn't shown.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannelHelper.init()
                mNotifyMgr.createNotificationChannel(NotificationChannelHelper.create())
                builder.setChannelId("obnerix_default_info_channel"
                )
            }
            // A later notify with id 0 replaces this notification.
            mNotifyMgr.notify(NO_FLAGS, builder.build())
            startActivity(intent)
            // Finishing keeps Back from returning to the splash.
            finish()
        } else {
            // Retargets the same intent from StartActivity to MainActivity.
            intent.setClass(this, MainActivity::class.java)
            @Suppress("UNUSED_VARIABLE")
            val intent2: Intent
            intent2 = intent
            startActivity(intent2)
            finish()
        }
    }
}
