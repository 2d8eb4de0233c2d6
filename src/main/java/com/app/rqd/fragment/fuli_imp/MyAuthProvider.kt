/*
 * Reports the user as logged in only when a non-empty "token" value is stored in MTKXXKV.
 */
package com.app.rqd.fragment.fuli_imp

import com.example.m_taku.utlis.MTKXXKV
import com.meldemex.welfare.net.provider.WelfareAuthProvider

class MyAuthProvider : WelfareAuthProvider {
    override suspend fun isLogin(): Boolean {
        return (MTKXXKV.XXGetString("token", "")!!.length > 0)
    }
}
