/*
 * Four sync states; entries lists them as Kotlin EnumEntries in declaration order.
 */
package app.ralvezo.worker;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SyncState {
    OK,
    SIGNED_OUT,
    UNSYNCED,
    LOCKED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
