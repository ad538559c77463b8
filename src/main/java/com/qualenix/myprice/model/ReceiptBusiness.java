/*
 * Holds a business name, which Gson fills from a JSON "name" key after the field, whatever the
 * accessors are called.
 */
package com.qualenix.myprice.model;

public class ReceiptBusiness
{
    private String name;

    public String getBusinessName()
    {
        return name;
    }

    public void setBusinessName(String name)
    {
        this.name = name;
    }
}
