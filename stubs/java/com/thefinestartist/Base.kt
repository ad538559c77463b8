// Stand-in for the finestartist utils' Base (not served): holds the application context for code without one.
package com.thefinestartist

import android.content.Context

object Base {
    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
