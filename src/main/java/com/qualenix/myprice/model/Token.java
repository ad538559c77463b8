package com.qualenix.myprice.model;

import java.util.Date;

/**
 * Cross-site token kept on the Auth; expiration is when the server stops accepting it.
 */
public class Token
{
    private String value;
    private Date expiration;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public Date getExpiration()
    {
        return expiration;
    }

    public void setExpiration(Date expiration)
    {
        this.expiration = expiration;
    }
}
