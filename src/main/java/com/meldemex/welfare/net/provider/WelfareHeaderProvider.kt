/*
 * Declares a suspending source of header names and values, returned as a map.
 */
package com.meldemex.welfare.net.provider

interface WelfareHeaderProvider {
    suspend fun getHeaders(): Map<String, String>
}
