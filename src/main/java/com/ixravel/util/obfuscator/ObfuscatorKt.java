package com.ixravel.util.obfuscator;

import java.nio.charset.Charset;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import kotlin.text.Charsets;

/**
 * XORs bytes with the string form of the salt, repeated over the input.
 */
public final class ObfuscatorKt {
    @NotNull
    private static final Object[] salt = new Object[]{"SALT_PLACEHOLDER"};

    @NotNull
    public static final byte[] obfuscate(@NotNull String string) {
        Charset charset = Charsets.UTF_8;
        byte[] bytes = string.getBytes(charset);
        // The key is the text that Arrays.toString gives for the salt array, so it includes the
        // surrounding square brackets. That text is never empty, so the modulo below cannot divide
        // by zero.
        String textKey = Arrays.toString(salt);
        byte[] keyBytes = textKey.getBytes(charset);
        int keyBytesSize = keyBytes.length;

        byte[] ba = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Key bytes wrap around: with a 3-byte key, input index 5 uses key byte 5 % 3 = 2.
            // Empty input gives an empty result.
            ba[i] = (byte) (bytes[i] ^ keyBytes[i % keyBytesSize]);
        }
        Arrays.toString(ba);
        return ba;
    }

    @NotNull
    public static final String reveal(@NotNull byte[] key) {
        String textKey = Arrays.toString(salt);
        byte[] keyBytes = textKey.getBytes(Charsets.UTF_8);
        int keyBytesSize = keyBytes.length;

        byte[] ba = new byte[key.length];
        for (int i = 0; i < key.length; i++) {
            ba[i] = (byte) (key[i] ^ keyBytes[i % keyBytesSize]);
        }

        return new String(ba, Charsets.UTF_8);
    }
}
