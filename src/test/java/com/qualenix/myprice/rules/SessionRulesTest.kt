/*
 * Tests how a signed-in session is read, stored and used for single sign-on, running on
 * Robolectric through AppTest. The first test feeds Gson both JSON shapes that Auth's deserializer
 * accepts. It then round-trips the result through SessionsManager over a private preferences file.
 * The flyover tests sign in first, then call SSOCoordinator.getFlyOverURL from a main-scope
 * coroutine and block until it finishes. One test stops the server to show that a second call
 * reuses the kept token. The other uses a coordinator with a wrong secret and checks that the web
 * view falls back to the plain shop URL.
 */
package com.qualenix.myprice.rules

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import com.google.gson.GsonBuilder
import com.qualenix.app.R
import com.qualenix.myprice.AppTest
import com.qualenix.myprice.Util
import com.qualenix.myprice.data.api.SSOCoordinator
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.model.Auth
import com.qualenix.myprice.ui.common.WebViewFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

class SessionRulesTest : AppTest() {

    private val shop get() = Uri.parse(app.getString(R.string.webshop_url) + "/deals")

    private fun flyover(sso: SSOCoordinator): Uri? {
        var done = false
        var url: Uri? = null
        // The flag is set after url, so once waitFor sees done, url already holds the coroutine's
        // result, which may be null.
        MainScope().launch { url = sso.getFlyOverURL(shop); done = true }
        waitFor("flyover") { done }
        return url
    }

    /**
     * The first three entries are compared against literals. The birthday is left to a separate
     * comparison between the two parses.
     */
    private fun Auth.summary() = listOf(sessionInfo.sessionKey, sessionInfo.sessionUserId, user.firstName, user.birthday)

    @Test
    fun authReadsBothFormsAndTheSessionIsSavedAndLoaded() {
        val gson = GsonBuilder().registerTypeAdapter(Auth::class.java, Auth.AuthDeserializer()).create()
        val user = """{"user_id": "1", "first_name": "Ayanda", "birthday": "1990-04-12"}"""
        val standard = gson.fromJson("""{"success": true, "user_info": $user,
            "session_info": {"session_key": "k1", "session_user_id": "1"}}""", Auth::class.java)
        val alternative = gson.fromJson("""{"success": true, "session_key": "k2", "_user_info": $user}""", Auth::class.java)
        assertEquals(listOf("k1", "1", "Ayanda"), standard.summary().take(3))
        assertEquals(listOf("k2", "1", "Ayanda"), alternative.summary().take(3))
        // Comparing the two parsed birthdays, rather than a literal, checks that both forms read
        // the date the same way whatever type it becomes.
        assertEquals(standard.user.birthday, alternative.user.birthday)

        val prefs = app.getSharedPreferences("session-rules", Context.MODE_PRIVATE)
        SessionsManager(prefs).setSession(standard)
        assertEquals(standard.summary(), SessionsManager(prefs).session.summary())
        // Stored auth that has user_info but no session info must load as no session at all, not a
        // partly filled one.
        prefs.edit().putString("auth", """{"user_info": $user}""").commit()
        assertNull(SessionsManager(prefs).session)
    }

    @Test
    fun theFlyoverTokenIsKeptForTheNextUrl() {
        signIn()
        val sso = GlobalContext.get().get<SSOCoordinator>()
        val first = flyover(sso)!!
        // With the server down, the second call can only return the same URL from the token kept
        // by the first.
        server.stop()
        assertEquals(first, flyover(sso))
    }

    @Test
    fun aRefusedFlyoverTokenLoadsThePlainUrl() {
        signIn()
        val refused = SSOCoordinator(GlobalContext.get().get(), SessionsManager.shared(app), "wrong-secret",
            app.getString(R.string.chain_api_url))
        assertNull(flyover(refused))
        // Code that takes SSOCoordinator from Koin now gets the coordinator with the wrong secret.
        loadKoinModules(module { single { refused } })
        val activity = launch()
        Util.showInternalWebBrowser(shop.toString(), activity)
        idle()
        val web = activity.fragment<WebViewFragment>().requireView().findViewById<WebView>(R.id.webview)
        // A last loaded URL equal to the plain shop address shows that no flyover URL was opened.
        waitFor("plain url") { shadowOf(web).lastLoadedUrl == shop.toString() }
    }
}
