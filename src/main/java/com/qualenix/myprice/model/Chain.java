/*
 * Gson-mapped chain record that pairs a ReceiptBusiness, read from "business", with its
 * "currency_symbol" string.
 */
package com.qualenix.myprice.model;

import com.google.gson.annotations.SerializedName;

public class Chain
{
    @SerializedName("business")
    private ReceiptBusiness business;
    /**
     * Kept as the raw string from the JSON; nothing here formats or checks it.
     */
    @SerializedName("currency_symbol")
    private String currencySymbol;

    public ReceiptBusiness getBusiness()
    {
        return business;
    }

    public void setBusiness(ReceiptBusiness business)
    {
        this.business = business;
    }

    public String getCurrencySymbol()
    {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol)
    {
        this.currencySymbol = currencySymbol;
    }
}
