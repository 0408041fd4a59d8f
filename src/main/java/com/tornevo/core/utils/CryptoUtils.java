/*
 * Encrypts a file in place with AES in counter mode, under a key derived from a password. Callers
 * reach it through the single shared instance, and encryptFile only forwards to encrypt.
 */
package com.tornevo.core.utils;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a downloaded file in place with AES, keyed by a password.
 */
public final class CryptoUtils {
    private static final CryptoUtils INSTANCE = new CryptoUtils();

    private CryptoUtils() {
    }

    public static CryptoUtils getInstance() {
        return INSTANCE;
    }

    public void encrypt(String path, String password) throws Exception {
        File file = new File(path);
        // The key is the first 16 bytes of the SHA-256 digest of the password's UTF-8 bytes, which
        // gives AES-128 for a password of any length.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8")), 16);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        // Counter mode without padding keeps the output the same length as the input; the whole
        // file is read into memory and its contents replaced.
        Files.write(file.toPath(), cipher.doFinal(Files.readAllBytes(file.toPath())));
    }

    public void encryptFile(String path, String password) throws Exception {
        encrypt(path, password);
    }
}
