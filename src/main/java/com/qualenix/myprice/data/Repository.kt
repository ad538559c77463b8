/*
 * Sends each request for one chain by passing the stored chainId to the remote data source, then
 * unwraps the APIResponse into a plain Result through extractResults. Each public method is one
 * suspend call followed by that unwrapping. Failures from the data source pass through with their
 * error, and a success whose results are null becomes a failure.
 */
package com.qualenix.myprice.data

import com.qualenix.myprice.data.datasources.RemoteDataSource
import com.qualenix.myprice.data.responses.CardResponse
import com.qualenix.myprice.data.responses.Voucher
import com.qualenix.myprice.data.utils.APIResponse
import com.qualenix.myprice.data.utils.Result
import com.qualenix.myprice.model.HomeCampaign

class Repository(
    private val chainId: String,
    private val remoteDataSource: RemoteDataSource,
) {
    suspend fun getHomeCampaigns(): Result<List<HomeCampaign>> {
        // Only the campaigns list inside results is returned; the rest of the response is dropped.
        return remoteDataSource.getHomeCampaigns(chainId)
            .extractResults { it.campaigns }
    }

    suspend fun getCard(): Result<CardResponse> {
        return remoteDataSource.getCard(chainId)
            .extractResults { it }
    }

    suspend fun claimVoucher(
        voucherID: Int,
        voucherKey: String
    ): Result<Voucher> {
        return remoteDataSource.claimVoucher(chainId, voucherID, voucherKey)
            .extractResults { it }
    }

    suspend fun unclaimVoucher(
        voucherID: Int,
        voucherKey: String
    ): Result<Voucher> {
        return remoteDataSource.unclaimVoucher(chainId, voucherID, voucherKey)
            .extractResults { it }
    }
}

fun <T, R> Result<APIResponse<T>>.extractResults(call: (T) -> R): Result<R> {
    return when (this) {
        is Result.Success<APIResponse<T>> -> {
            val results = data.results
            if (results != null) {
                Result.Success(call(results))
            } else {
                // A success without results turns into a Failure whose Throwable carries no
                // message or cause.
                Result.Failure(Throwable())
            }
        }
        is Result.Failure -> {
            Result.Failure(this.error)
        }
    }
}
