package com.solsanor.iptv.utils

import android.content.Intent

// A screen that launches a sign-in for a result: the result's data, once it has come
interface SignInResultSource {
    /**
     * Suspends until the sign-in result has come back.
     */
    suspend fun observeResult(): Intent
}
