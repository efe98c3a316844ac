/*
 * Holds fixed byte arrays and one single-entry map as constants behind one shared INSTANCE, which
 * callers read through the getters. The private constructor means INSTANCE is the only object of
 * this class.
 */
package com.ixravel.util.obfuscator;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

import org.jetbrains.annotations.NotNull;


public final class Keychain {
    @NotNull
    public static final Keychain INSTANCE = new Keychain();

    @NotNull
    private static final byte[] ENV_PASSWORD = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @NotNull
    private static final byte[] SHIP_BOOK_APP_ID = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @NotNull
    private static final byte[] SHIP_BOOK_APP_KEY = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Built with mapOf from a single pair, so the map has exactly one key.
     */
    @NotNull
    private static final Map<String, byte[]> KOCHAVA_GUID = MapsKt.mapOf(new Pair<>("N2Cw9HGWDCu30h3W", new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));

    private Keychain() {
    }

    @NotNull
    public final byte[] getENV_PASSWORD() {
        // Getters return the stored arrays themselves, not copies, so writing into a returned
        // array changes the value that every later caller sees.
        return ENV_PASSWORD;
    }

    @NotNull
    public final byte[] getSHIP_BOOK_APP_ID() {
        return SHIP_BOOK_APP_ID;
    }

    @NotNull
    public final byte[] getSHIP_BOOK_APP_KEY() {
        return SHIP_BOOK_APP_KEY;
    }

    @NotNull
    public final Map<String, byte[]> getKOCHAVA_GUID() {
        return KOCHAVA_GUID;
    }
}
