/*
 * Declares the suspending Retrofit endpoints for fetching a card, listing campaigns, and claiming
 * or unclaiming vouchers. Each call returns the raw Response, so callers can check the HTTP status
 * before reading the APIResponse-wrapped body.
 */
package com.qualenix.myprice.data.api

import com.qualenix.myprice.data.responses.CampaignsResponse
import com.qualenix.myprice.data.responses.CardResponse
import com.qualenix.myprice.data.responses.Voucher
import com.qualenix.myprice.data.responses.VoucherBody
import com.qualenix.myprice.data.utils.APIResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

interface QualenixAPI {

    /**
     * The chain id is sent as a request header here, while the other endpoints send it as a query
     * parameter.
     */
    @GET("get-card")
    suspend fun getCard(
        @Header("chain_id") chainID: String,
    ) : Response<APIResponse<CardResponse>>
    @GET("internal/get-campaigns.json")
    suspend fun getHomeCampaigns(
        @Query("chain_id") chainID : String,
        @Query("campaign_type") campaignType : String,
        @Query("order_by") orderBy : String,
        @Query("exclude_inactive") excludeInactive: String
    ): Response<APIResponse<CampaignsResponse>>

    /**
     * Claim and unclaim take the same body type and both return the affected Voucher.
     */
    @PUT("claim-voucher")
    suspend fun claimVoucher(
        @Query("chain_id") chainID : String,
        @Body voucherBody: VoucherBody
    ): Response<APIResponse<Voucher>>

    @PUT("unclaim-voucher")
    suspend fun unclaimVoucher(
        @Query("chain_id") chainID : String,
        @Body voucherBody: VoucherBody
    ): Response<APIResponse<Voucher>>
}
