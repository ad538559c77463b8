/*
 * A purchase parsed by Gson from JSON: id, date text, total, and its chain and business objects,
 * each read back through a getter.
 */
package com.qualenix.myprice.model;

import com.google.gson.annotations.SerializedName;

/**
 * One purchase of the signed-in user; date is kept as the server's text, e.g. "2026-11-28 14:05".
 */
public class Receipt
{
    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private String date;
    /**
     * A primitive double, so a missing total stays 0.0 instead of null.
     */
    @SerializedName("total")
    private double total;
    @SerializedName("chain")
    private Chain chain;
    @SerializedName("business")
    private ReceiptBusiness business;

    public String getId()
    {
        return id;
    }

    public String getDate()
    {
        return date;
    }

    public double getTotal()
    {
        return total;
    }

    public Chain getChain()
    {
        return chain;
    }

    public ReceiptBusiness getBusiness()
    {
        return business;
    }
}
