/*
 * Turns QualenixAPI calls for home campaigns, the card and voucher claim/unclaim into Result
 * values. Each method runs its request inside apiCall and converts the Retrofit Response with
 * asResult. asResult yields Success for a present body or an error body that decodes as the same
 * type, and Failure otherwise.
 */
package com.qualenix.myprice.data.datasources

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.qualenix.myprice.data.api.QualenixAPI
import com.qualenix.myprice.data.responses.CampaignsResponse
import com.qualenix.myprice.data.responses.CardResponse
import com.qualenix.myprice.data.responses.Voucher
import com.qualenix.myprice.data.responses.VoucherBody
import com.qualenix.myprice.data.utils.APIResponse
import com.qualenix.myprice.data.utils.Result
import com.qualenix.myprice.data.utils.apiCall
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

class RemoteDataSource(
    val api: QualenixAPI
) {

    suspend fun getHomeCampaigns(chainID: String): Result<APIResponse<CampaignsResponse>> = apiCall {
        val orderBy = "priority"

        // Fixed arguments request mobile content ordered by priority.
        val response = api.getHomeCampaigns(
            chainID,
            "mobile_content",
            orderBy,
            "true"
        )

        response.asResult()
    }

    suspend fun getCard(chainID: String): Result<APIResponse<CardResponse>> = apiCall {
        try {
            val response = api.getCard(chainID)

            response.asResult()
        } catch (e: Exception) {
            // Card failures are reported to Crashlytics before being returned
            Firebase.crashlytics.recordException(e)
            // The exception becomes a Failure value instead of propagating out of the block.
            Result.Failure(e)
        }
    }

    suspend fun claimVoucher(chainID: String, voucherID: Int, voucherKey: String): Result<APIResponse<Voucher>> = apiCall {
        // The Int voucher ID is sent as its decimal string, e.g. 42 becomes "42".
        val body = VoucherBody(
            voucherId = voucherID.toString(),
            voucherKey = voucherKey
        )
        val response = api.claimVoucher(
            chainID,
            body
        )

        response.asResult()
    }

    suspend fun unclaimVoucher(chainID: String, voucherID: Int, voucherKey: String): Result<APIResponse<Voucher>> = apiCall {
        // Same body as claimVoucher; only the endpoint differs.
        val body = VoucherBody(
            voucherId = voucherID.toString(),
            voucherKey = voucherKey
        )
        val response = api.unclaimVoucher(
            chainID,
            body
        )

        response.asResult()
    }

}

/**
 * T is reified so decodeFromString can find T's serializer at the call site.
 */
inline fun <reified T> Response<T>.asResult(): Result<T> {
    if (isSuccessful) {                 // Also includes 204 results with .body() == null
        body()?.let { body ->
            return Result.Success(body)
        }
    }

    errorBody()?.let { errorBody ->
        errorBody.string()?.let { errorString ->
            return try {
                // An error body whose JSON fits T is reported as Success, so callers get the
                // server's error payload as an ordinary response. Unparseable text becomes
                // Failure.
                val result = Json.decodeFromString<T>(errorString)
                Result.Success(result)
            } catch (throwable: Throwable) {
                Result.Failure(throwable)
            }
        }
    }

    // Reached when there is neither a success body nor an error body, such as a 204. The failure
    // carries the HTTP status message.
    val throwable = Throwable(message())
    return Result.Failure(throwable)
}
