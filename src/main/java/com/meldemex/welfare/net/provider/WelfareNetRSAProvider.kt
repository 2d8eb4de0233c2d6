/*
 * Declares paired string transforms: one encrypts a body, one decrypts it.
 */
package com.meldemex.welfare.net.provider

interface WelfareNetRSAProvider {
    fun encryptBody(body: String): String
    fun decryptBody(body: String): String
}
