/*
 * Groups view and model extension helpers built on Picasso and ZXing: loading an image URL into an
 * ImageView, formatting a business's straight-line distance from a location, and rendering text as
 * a QR code or Code 128 barcode bitmap. The helpers share no state. Each one catches its own
 * failures and returns an empty string, null or a placeholder bitmap instead of throwing.
 */
package com.qualenix.myprice

import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.qualenix.myprice.model.Business
import com.squareup.picasso.Picasso
import java.text.DecimalFormat
import java.util.Hashtable

object KotlinUtils {
     fun ImageView.loadImage(imageURL: String?) {
        Picasso.get().load(imageURL).into(this)
    }

    /**
     * Gives the distance in kilometres with at most two decimals, or an empty string when a
     * coordinate or the location is missing or the conversion throws. For example, 1534.6 m
     * becomes 1.5346, which prints as "1.53 km"; the decimal separator follows the default locale.
     */
    fun Business.calculateDistance(lastLocation: Location?): String {
        if (latitude != null && longitude != null && lastLocation != null) {
            return try {
                val businessLatitude = latitude!!.toDouble()
                val businessLongitude = longitude!!.toDouble()

                val businessLocation = Location("")
                businessLocation.latitude = businessLatitude
                businessLocation.longitude = businessLongitude

                val distanceInMeters = businessLocation.distanceTo(lastLocation)
                val formattedDistance = DecimalFormat("#.##").format((distanceInMeters / 1000))
                "$formattedDistance km"
            } catch (e: Exception) {
                ""
            }
        }
        return ""
    }

    fun String.generateQRCode(w: Int, h: Int) : Bitmap?{

        try {

            val hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"

            val result = QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, w , h, hints)

            // The bitmap is only ever black or white, so RGB_565 without alpha is enough.
            val bitMap =  Bitmap.createBitmap(w, h,  Bitmap.Config.RGB_565)

            for (i in 0 until w)
            {
                for (j in 0 until h)
                {
                    bitMap.setPixel(i,j,if(result.get(i,j)) Color.BLACK else Color.WHITE)
                }
            }
            return bitMap

        } catch (e: WriterException) {
            // An encoding failure falls through to the null return below.
            e.printStackTrace()
        }

        return null
    }

    fun ImageView.createBarcodeBitmap(
        barcodeValue: String,
        @ColorInt barcodeColor: Int,
        @ColorInt backgroundColor: Int
    ): Bitmap {

        try {
        val writer = Code128Writer()
        // The matrix is sized from the view's current width and height, so the view needs to be
        // laid out first.
        val bitMatrix = writer.encode(
            barcodeValue,
            BarcodeFormat.CODE_128,
            this.width,
            this.height
        )

        val width = bitMatrix.width
        val height = bitMatrix.height

        // Pixels are packed row by row. With a width of 300, cell (5, 2) lands at index 2 × 300 +
        // 5 = 605.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix[x, y]) barcodeColor else backgroundColor
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        // Any failure is reported to Crashlytics and a blank 1×1 bitmap is returned, so callers
        // always get a non-null image.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    }
    }


}
