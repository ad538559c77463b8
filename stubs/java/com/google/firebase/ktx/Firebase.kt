// Stand-in for Firebase's Kotlin entry point (Firebase's servers can't be had): receiver of the service extensions.
package com.google.firebase.ktx

object Firebase
