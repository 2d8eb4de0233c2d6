/*
 * Builds signed web links and does RSA text encryption and decryption with one shared key pair. A
 * signed link carries a millisecond timestamp, a random string and an MD5 over those plus the
 * formatted current time.
 */
package com.app.rqd.okhttp;

import androidx.annotation.NonNull;

import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import com.app.rqd.utils.RQD_Utils;
import com.app.rqd.utils.TimeUtils;

/**
 * @description: 加密工具-对接web端
 */
public class RsaUtil {
    // RSA 私钥
    public static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    // RSA 公钥
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA00LInuQboin6wW2cpIzfKBkAlQ1a/rdwfbGY9pTIoJ1tOwvHWLA1akQxjLZOXkQhj7oBfigueS+qsYy/DIGpFykw6z05koxzoYcDl1t/kvowgNSvyaZIKGPWUutPUBbUg+H3UHhgrpJQAu6cHrsBboFH6T48rjELi/o9OhX5iNn6EOM6VPo3OS6f8PWtTTkVXI9HMTCvS3WHVTbtgH0ujfGspxHa7/wrFWsZYnD3SV9pwAKAeTq4Mbs+XuEaD1MAkCy9yYGRBHh2+9nSHU6haB8DYVpH+r47PY+2q+jJa/0z5VHQoZbywILtNkm5HLzzawpNdH37Jn6VOgLtPEkOVQIDAQAB";

    /**
     * Built once when the class loads and shared by decrypt and encrypt.
     */
    private static RSA rsa = new RSA(PRIVATE_KEY, PUBLIC_KEY);

    // 拼接带签名参数的链接，签名为 MD5(毫秒时间戳 + 随机串 + 格式化时间)
    @NonNull
    public static String FuLiWeb(String url, String teodata) {
        String sr = TimeUtils.removeLastChar(TimeUtils.formatCurrentTime());
        String str = TimeUtils.generateRandomString();
        String st = System.currentTimeMillis() + "";
        String sign_value = "";
        try {
            // The formatted time sr goes into the hash but not into the link, so the receiver must
            // rebuild it on its own.
            sign_value = RQD_Utils.MD5(st + str + sr);
            return url + "?sign=" + sign_value + "&temp=" + st + "&notstr=" + str + "&d=" + teodata;
        } catch (Exception e) {
            // Any failure while hashing gives an empty string instead of a link.
            return "";
        }
    }

    // 私钥解密
    public static String decrypt(String data) {
        // Expects ciphertext as produced by encrypt and opens it with the private key.
        return rsa.decryptStr(data, KeyType.PrivateKey);
    }

    // 公钥加密
    public static String encrypt(String data) {
        // Encrypts with the public key and returns the ciphertext as Base64 text.
        return rsa.encryptBase64(data, KeyType.PublicKey);
    }


}
