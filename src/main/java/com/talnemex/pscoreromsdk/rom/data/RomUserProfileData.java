package com.talnemex.pscoreromsdk.rom.data;

/**
 * A user profile as the ROM user profile service sends it (JSON). Callers only pass it on.
 */
public class RomUserProfileData {
}
