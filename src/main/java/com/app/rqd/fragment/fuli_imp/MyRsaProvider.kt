/*
 * Routes the welfare network layer's body encryption and decryption to RsaUtil, string in and
 * string out, and adds no error handling of its own.
 */
package com.app.rqd.fragment.fuli_imp

import com.app.rqd.okhttp.RsaUtil
import com.meldemex.welfare.net.provider.WelfareNetRSAProvider

class MyRsaProvider : WelfareNetRSAProvider {
    override fun encryptBody(body: String): String {
        return RsaUtil.encrypt(body)
    }

    override fun decryptBody(body: String): String {
        return RsaUtil.decrypt(body)
    }
}
