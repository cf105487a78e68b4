package app.ralvezo.worker;

import enums.EntryList;

import util.EnumSupport;

/**
 * Declaration order fixes ordinals and entries order, so reordering changes both.
 */
public enum SyncState {
    OK,
    SIGNED_OUT,
    UNSYNCED,
    LOCKED;

    private static final EntryList entries = EnumSupport.entriesOf(values());
}
