package com.meldemex.welfare.net

/**
 * 请求加解密配置：isEnable 为 true 时，请求体用公钥加密、响应体用私钥解密（RSA，Base64 密钥）
 */
data class CipherConfig(
    val privateKey: String?,
    val publicKey: String?,
    val isEnable: Boolean = true
)
