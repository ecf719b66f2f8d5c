/*
 * Derives keys with PBKDF2, using a Mac as the pseudorandom function. The array overload creates a
 * Mac, keys it with the password, allocates the result and hands it to the core routine. The core
 * routine fills the output one hash-sized block at a time.
 */
package com.dallatia.common.security;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Pbkdf2Utils {

    /**
     * 实现PBKDF2密钥派生函数, 伪随机函数由给定的 {@link Mac} 提供。
     *
     * @param mac            已用密码初始化的 {@link Mac}
     * @param salt           盐
     * @param iterationCount 迭代次数
     * @param result         密钥派生结果
     * @param keyLength      密钥派生结果的指定长度
     * @throws GeneralSecurityException 请求的密钥长度过长时抛出
     */
    public static void pbkdf2(Mac mac, byte[] salt, int iterationCount, byte[] result, int keyLength) throws GeneralSecurityException {

        // hlen is the output size of one block, for example 32 for HmacSHA256.
        int hlen = mac.getMacLength();

        // Lengths beyond (2^32 - 1) blocks cannot be indexed by the 4-byte counter, so they are
        // rejected.
        if ((double) keyLength > (Math.pow(2.0, 32.0) - 1.0) * hlen) {
            throw new GeneralSecurityException("Requested key length too long");
        }

        // Example: keyLength 40 and hlen 32 give l = 2 blocks, and r = 40 - 32 = 8 bytes taken
        // from the last block. keyLength 0 gives l = 0, so nothing is written.
        int l = (int)Math.ceil((double)keyLength / hlen);

        int r = keyLength - (l - 1) * hlen;

        byte[] u = new byte[hlen];
        byte[] t = new byte[hlen];
        // Each block's first MAC input is the salt followed by the 4-byte big-endian block index,
        // starting at 1.
        byte[] block1 = new byte[salt.length + 4];

        System.arraycopy(salt, 0, block1, 0, salt.length);
        for (int i = 1; i <= l; i++) {
            block1[salt.length + 0] = (byte)((i >> 24) & 0xff);
            block1[salt.length + 1] = (byte)((i >> 16) & 0xff);
            block1[salt.length + 2] = (byte)((i >> 8) & 0xff);
            block1[salt.length + 3] = (byte)((i >> 0) & 0xff);
            mac.update(block1);
            // doFinal resets the Mac to its keyed state, so the next update starts a fresh MAC
            // with the same password.
            mac.doFinal(u, 0);
            System.arraycopy(u, 0, t, 0, hlen);
            // With an iterationCount of 1 or less this loop is skipped, and the block is just the
            // first MAC output.
            for (int j = 1; j < iterationCount; j++) {
                mac.update(u);
                mac.doFinal(u, 0);
                for (int k = 0; k < hlen; k++) {
                    t[k] ^= u[k];
                }
            }
            // Full blocks are copied whole, and the last one copies only r bytes. In the example,
            // block 2 writes 8 bytes at offset 32. result must hold at least keyLength bytes.
            System.arraycopy(t, 0, result, (i - 1) * hlen, (i == l ? r : hlen));
        }

    }

    /***
     * 使用指定的Mac算法进行PBKDF2密钥派生
     * @throws GeneralSecurityException
     */
    public static byte[] pbkdf2(String algorithm,
                                byte[] originPwd,//待计算的密码原文
                                byte[] salt,  //盐
                                int iterationCount,
                                int desiredKeyLength//密钥派生结果的指定长度
    ) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        // The password bytes become the MAC key under the same algorithm name.
        mac.init(new SecretKeySpec(originPwd, algorithm));

        byte[] result = new byte[desiredKeyLength];//密钥派生结果
        pbkdf2(mac, salt, iterationCount, result, desiredKeyLength);
        return result;
    }
}
