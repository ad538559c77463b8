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

class RemoteDataSource(
    val api: QualenixAPI
) {

    /**
     * Only chainID varies. The other request arguments are fixed, so every call asks for the same
     * "priority" mobile content.
     */
    suspend fun getHomeCampaigns(chainID: String): Result<APIResponse<CampaignsResponse>> = apiCall {
        val homeScreenId = "priority"

        val response = api.getHomeCampaigns(
            chainID,
            "mobile_content",
            homeScreenId,
            "true"
        )

        response.asResult()
    }

    suspend fun getCard(chainID: String): Result<APIResponse<CardResponse>> = apiCall {
        // Unlike the other calls, exceptions are caught here, so apiCall receives a Failure rather
        // than the exception.
        try {
            val response = api.getCard(chainID)

            response.asResult()
        } catch (e: Exception) {
            // Card failures are reported to Crashlytics before being returned
            Firebase.crashlytics.recordException(e)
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

    /**
     * Same body as claimVoucher; only the endpoint differs.
     */
    suspend fun unclaimVoucher(chainID: String, voucherID: Int, voucherKey: String): Result<APIResponse<Voucher>> = apiCall {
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
