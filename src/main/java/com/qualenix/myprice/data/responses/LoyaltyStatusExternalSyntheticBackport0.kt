/*
 * Declares an empty public final class holding no fields or methods.
 */
package com.qualenix.myprice.data.responses

public final class `LoyaltyStatus$$ExternalSyntheticBackport0` {
}
