/*
 * Holds a decoded card response: the user's card entity, a result type string, points, loyalty
 * status, promotions, wallet, and honour and basket voucher lists.
 */
package com.qualenix.myprice.data.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardResponse (

    @SerialName("user_entity_card"   ) val userEntityCard   : UserEntityCard           ,
    @SerialName("result_type"        ) val resultType       : String                   ,
                                       val points           : Points                   ,
    @SerialName("loyalty_status"     ) val loyaltyStatus    : LoyaltyStatus            ,
                                       val promotions       : Promotions               ,
                                       val wallet           : Wallet                   ,
    @SerialName("honour_vouchers"    ) val honourVouchers   : List<Voucher>        ,
    @SerialName("basket_vouchers"    ) val basketVouchers   : List<Voucher>


)
