/*
 * Checks data-layer rules without the UI: HomeViewModel's voucher toggling against the stub
 * server, the asResult and extractResults conversion from Retrofit responses into Result, and the
 * headers that AuthInterceptor adds. The voucher test counts emitted LiveData states, the
 * conversion test builds Responses by hand, and the interceptor test runs a real OkHttp call whose
 * last interceptor records the headers and answers by itself, so no network is used.
 */
package com.qualenix.myprice.rules

import com.qualenix.myprice.AppTest
import com.qualenix.myprice.data.datasources.asResult
import com.qualenix.myprice.data.extractResults
import com.qualenix.myprice.data.responses.CampaignsResponse
import com.qualenix.myprice.data.responses.Voucher
import com.qualenix.myprice.data.utils.APIResponse
import com.qualenix.myprice.data.utils.AuthInterceptor
import com.qualenix.myprice.data.utils.Result
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.model.HomeCampaign
import com.qualenix.myprice.ui.home.HomeViewModel
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import retrofit2.Response

class DataRulesTest : AppTest() {

    @Test
    fun toggleVoucherClaimsGeneratedUnclaimsClaimedAndLeavesRedeemed() {
        signIn()
        // The view model's dependency comes from Koin's global container, as set up by signIn.
        val model = HomeViewModel(GlobalContext.get().get())
        val states = ArrayList<Result<Voucher>>()
        // observeForever needs no lifecycle; each emitted Result is appended, so the waits count
        // emissions.
        model.toggleVoucherState.observeForever { states += it }

        // A stale "redeemed" copy of voucher 11 (generated on the server) must not be claimed.
        model.toggleVoucher(Voucher(id = 11, key = "k-11-a7f3", status = "redeemed"))
        // Only one state follows both calls: the redeemed copy emits nothing and leaves voucher 11
        // generated, while voucher 12 goes from claimed to generated.
        model.toggleVoucher(Voucher(id = 12, key = "k-12-c91e", status = "claimed"))
        waitFor("unclaim") { states.size == 1 }
        assertEquals("generated", (states[0] as Result.Success).data.status)
        assertEquals("generated", server.voucherStatus(12))
        assertEquals("generated", server.voucherStatus(11))

        // A generated voucher is claimed, and the emitted Success carries its id.
        model.toggleVoucher(Voucher(id = 11, key = "k-11-a7f3", status = "generated"))
        waitFor("claim") { states.size == 2 }
        assertEquals(11, (states[1] as Result.Success).data.id)
        assertEquals("claimed", server.voucherStatus(11))

        // Claiming again: the server's 409 {"results": null} ends as a failure.
        model.toggleVoucher(Voucher(id = 11, key = "k-11-a7f3", status = "generated"))
        waitFor("conflict") { states.size == 3 }
        assertTrue(states[2] is Result.Failure)
    }

    @Test
    fun asResultDecodesErrorBodiesAsTheTypeAndExtractResultsNeedsResults() {
        fun error(code: Int, body: String) = Response.error<APIResponse<Voucher>>(code, body.toResponseBody())

        // A 409 error body is parsed as the response type and becomes a Success, so a conflict
        // that carries a voucher is still usable.
        val decoded = error(409, """{"results":{"voucher_id":12,"voucher_status":"claimed"}}""").asResult()
        assertEquals(Result.Success(APIResponse(Voucher(id = 12, status = "claimed"))), decoded)
        assertEquals(12, (decoded.extractResults { it.id } as Result.Success).data)
        // Results of null turn into a Failure only at the extractResults step.
        assertTrue(error(409, """{"results":null}""").asResult().extractResults { it } is Result.Failure)
        // A 401 error, an empty 500 and a success with a null body all end as Failure.
        assertTrue(error(401, """{"error":"Session expired"}""").asResult() is Result.Failure)
        assertTrue(error(500, "").asResult() is Result.Failure)
        assertTrue(Response.success<APIResponse<Voucher>>(204, null).asResult() is Result.Failure)

        val campaign = HomeCampaign("http://127.0.0.1:8787/web/img/2.png", "deeplink/rewards")
        assertEquals(Result.Success(listOf(campaign)),
            Response.success(APIResponse(CampaignsResponse(listOf(campaign)))).asResult().extractResults { it.campaigns })
        val cause = IllegalStateException("offline")
        // An existing Failure passes through extractResults with the very same error object.
        assertSame(cause, (Result.Failure(cause).extractResults<Voucher, Int> { it.id } as Result.Failure).error)
    }

    @Test
    fun authInterceptorSendsAppAndChannelHeadersAndSessionOnlyWhenComplete() {
        // A var because sessions is replaced later; sent reads it at each call, so each call uses
        // the current manager.
        var sessions = SessionsManager.shared(app)
        fun sent(request: Request = Request.Builder().url("http://127.0.0.1:8787/api/stores").build()): Headers {
            var headers: Headers? = null
            // The second interceptor records the headers as they leave AuthInterceptor and returns
            // a 200 by itself, so no request leaves the process.
            OkHttpClient.Builder().addInterceptor(AuthInterceptor("app.retailer.example", sessions)).addInterceptor { chain ->
                headers = chain.request().headers
                okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
            }.build().newCall(request).execute().close()
            return headers!!
        }

        val anonymous = sent()
        assertEquals("app.retailer.example", anonymous["X-MyPrice-App-Hostname"])
        assertEquals("""{"client_channel":"mobile:android","channel_version":"18"}""", anonymous["X_QUALENIX_REQUEST"])
        assertNull(anonymous["Session-User-Id"] ?: anonymous["Session-Key"])
        // A hostname header already set by the caller is kept instead of being overwritten.
        assertEquals("other.example", sent(Request.Builder().url("http://127.0.0.1:8787/api/stores")
            .header("X-MyPrice-App-Hostname", "other.example").build())["X-MyPrice-App-Hostname"])

        // A stored session without its user id sends neither session header.
        val preferences = app.getSharedPreferences("Preferences", 0)
        // A stored session that has a session key but no user id.
        preferences.edit().putString("auth", """{"user_info":{"first_name":"A"},"session_info":{"session_key":"k"}}""").commit()
        sessions = SessionsManager(preferences)
        assertEquals("k", sessions.session.sessionInfo.sessionKey)
        assertNull(sent()["Session-Key"])

        signIn()
        sessions = SessionsManager.shared(app)
        val signedIn = sent()
        // After a full sign-in, both session headers are sent, with user id 1 and the session's
        // key.
        assertEquals("1", signedIn["Session-User-Id"])
        assertEquals(session!!.sessionInfo.sessionKey, signedIn["Session-Key"])
    }
}
