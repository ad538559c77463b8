/*
 * Hosts the main screen and follows up once a session exists. onCreate first asks the API to
 * validate the stored session and refresh the cross-site token, then observes the shared session
 * LiveData. Each non-null emission schedules the notification permission prompt and checks whether
 * the device's Firebase push token must be sent to the API. The last token and version code sent
 * successfully are kept in the "Preferences" shared preferences. They are written only from the
 * success callback, so a failed registration is tried again on a later emission or launch.
 */
package com.qualenix.myprice.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.qualenix.app.BuildConfig
import com.qualenix.app.R
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.model.User
import com.qualenix.myprice.networking.APICallback
import com.thefinestartist.Base
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    /**
     * Created as a property initializer because activity result launchers must be registered
     * before the activity is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        updateUserInfo()
        val liveData = SessionsManager.shared(Base.context).sessionLiveData
        // The observer is bound to this activity's lifecycle. Every non-null session value, not
        // only the first, repeats both steps below.
        liveData.observe(this, { auth ->
            if (auth != null) {
                lifecycleScope.launch {
                    // The permission prompt is held back two seconds after the session appears; the
                    // wait is cancelled when the activity is destroyed.
                    delay(2000L)
                    askNotificationPermission()
                }
                registerPushTokenOnAPI()
            }
        })
    }

    private fun registerPushTokenOnAPI() {
        // A false push_notifications_enabled resource turns off token registration completely.
        if(!resources.getBoolean(R.bool.push_notifications_enabled)) {
            return
        }
        val prefs = getSharedPreferences("Preferences", MODE_PRIVATE)
        // Get token
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed token fetch is dropped silently, and nothing is stored.
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                if (token != null) {
                    val oldToken: String? = prefs.getString("com.qualenix.myprice.gcm-token", null)
                    val oldVersion: Int = prefs.getInt("com.qualenix.myprice.app-version", 0)

                    // Registration is redone when no token is stored, the token changed, or the
                    // stored version is below the version code (18). For example, a stored 17 with
                    // the same token registers again.
                    var needsToRegister: Boolean = oldToken == null || token != oldToken
                    needsToRegister = needsToRegister || oldVersion < BuildConfig.VERSION_CODE

                    if (!needsToRegister)
                        return@addOnCompleteListener

                    // Only a successful call stores the token and version code, which lets the
                    // check above skip later registrations.
                    val callback: APICallback<Any> = object : APICallback<Any> {
                        override fun onSuccess(model: Any?) {
                            val editor = prefs.edit()
                            editor.putString("com.qualenix.myprice.gcm-token", token)
                            editor.putInt("com.qualenix.myprice.app-version", BuildConfig.VERSION_CODE)
                            editor.apply()
                        }

                        override fun onFailure(exception: Exception) {
                            // Ignoring failed register push, will retry next session
                        }
                    }

                    api.registerPushToken(token, BuildConfig.VERSION_CODE.toString(), callback)
                }
            }

    }

    internal fun askNotificationPermission() {
        // The runtime notification permission exists only from API 33, so older versions return
        // without prompting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {

                } else {
                    // Asks directly only when no rationale is due; a permission that is already
                    // granted is not requested again.
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private fun updateUserInfo() {
        // Without a session, neither the validation nor the token refresh runs.
        this.session ?: return

    // Check consistency with API
        api.validateSession(object : DefaultAPICallback<User>() {
            override fun onSuccess(model: User?) {
            }

            override fun onFailure(exception: Exception) { }
        })

        //Refresh token
        api.refreshCrossSiteToken()

    }

    /**
     * Returning false reports that up navigation was not handled here.
     */
    override fun onSupportNavigateUp(): Boolean {
        return false
    }
}
