package org.selvira.healandfeed.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Manages heal and feed cooldowns for all players.
 *
 * <p>This class is not a singleton; it is a static utility. Cooldowns are held in-memory only.
 */
public final class CooldownManager {

    /**
     * Only the last-use timestamp is stored, never the duration, so a changed cooldown applies at
     * once to players already waiting.
     */
    private static final Map<UUID, Long> HEAL_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Long> FEED_COOLDOWNS = new HashMap<>();

    private CooldownManager() {
        // Utility class — do not instantiate
    }

    // -------------------------------------------------------------------------
    // Check
    // -------------------------------------------------------------------------

    /**
     * Returns {@code true} if the player is still on heal cooldown.
     *
     * @param uuid     the player's UUID
     * @param cooldown the cooldown duration in milliseconds
     * @return {@code true} if on cooldown
     */
    public static boolean isHealOnCooldown(UUID uuid, long cooldown) {
        Long lastUse = HEAL_COOLDOWNS.get(uuid);
        if (lastUse == null) return false;
        // Example: last use at 10,000 ms, cooldown 5,000 ms, now 12,000 ms gives 3,000 ms
        // remaining; a cooldown of zero or less is never active.
        long remaining = lastUse + cooldown - System.currentTimeMillis();
        if (remaining <= 0) {
            // Expired entries are dropped only here, when checked, or by clear; otherwise they
            // stay in the map.
            HEAL_COOLDOWNS.remove(uuid);
            return false;
        }
        return true;
    }

    /**
     * Returns {@code true} if the player is still on feed cooldown.
     *
     * @param uuid     the player's UUID
     * @param cooldown the cooldown duration in milliseconds
     * @return {@code true} if on cooldown
     */
    public static boolean isFeedOnCooldown(UUID uuid, long cooldown) {
        Long lastUse = FEED_COOLDOWNS.get(uuid);
        if (lastUse == null) return false;
        long remaining = lastUse + cooldown - System.currentTimeMillis();
        // Reaching exactly zero counts as off cooldown.
        if (remaining <= 0) {
            FEED_COOLDOWNS.remove(uuid);
            return false;
        }
        return true;
    }

    // -------------------------------------------------------------------------
    // Remaining time
    // -------------------------------------------------------------------------

    /**
     * Returns the remaining heal cooldown time in milliseconds.
     *
     * @param uuid     the player's UUID
     * @param cooldown the cooldown duration in milliseconds
     * @return remaining time in ms, or 0 if not on cooldown
     */
    public static long getHealRemaining(UUID uuid, long cooldown) {
        Long lastUse = HEAL_COOLDOWNS.get(uuid);
        if (lastUse == null) return 0;
        // Unlike the check, this leaves an expired entry in place and clamps the negative result
        // to 0.
        return Math.max((lastUse + cooldown) - System.currentTimeMillis(), 0L);
    }

    /**
     * Returns the remaining feed cooldown time in milliseconds.
     *
     * @param uuid     the player's UUID
     * @param cooldown the cooldown duration in milliseconds
     * @return remaining time in ms, or 0 if not on cooldown
     */
    public static long getFeedRemaining(UUID uuid, long cooldown) {
        Long lastUse = FEED_COOLDOWNS.get(uuid);
        if (lastUse == null) return 0;
        return Math.max((lastUse + cooldown) - System.currentTimeMillis(), 0L);
    }

    // -------------------------------------------------------------------------
    // Set
    // -------------------------------------------------------------------------

    /**
     * Records the current time as the player's last heal use.
     *
     * @param uuid the player's UUID
     */
    public static void setHealCooldown(UUID uuid) {
        // Overwrites any earlier timestamp, restarting the full cooldown from now.
        HEAL_COOLDOWNS.put(uuid, System.currentTimeMillis());
    }

    /**
     * Records the current time as the player's last feed use.
     *
     * @param uuid the player's UUID
     */
    public static void setFeedCooldown(UUID uuid) {
        FEED_COOLDOWNS.put(uuid, System.currentTimeMillis());
    }

    /**
     * Clears all cooldowns for the given player.
     *
     * @param uuid the player's UUID
     */
    public static void clear(UUID uuid) {
        // Removing an absent player is a no-op.
        HEAL_COOLDOWNS.remove(uuid);
        FEED_COOLDOWNS.remove(uuid);
    }
}
