/*
 * Exercises the static heal and feed cooldown tracker, with each test starting cooldowns for a
 * player id and querying them with a one-hour length. Heal and feed are kept apart per id, clear
 * ends both, and an id never set reads as inactive with zero remaining. The last two tests fix how
 * the two query kinds treat a non-positive length: the active check removes the entry, while the
 * remaining query only clamps to zero and keeps it.
 */
package org.selvira.healandfeed.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;

public class CooldownManagerTest {

    private static final long HOUR = 3_600_000L;

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own random id and
     * entries other tests leave in the shared static tracker cannot affect it.
     */
    private final UUID uuid = UUID.randomUUID();

    // -------------------------------------------------------------------------
    // Jobs
    // -------------------------------------------------------------------------

    @Test
    public void healAndFeedCooldownsStartApart() {
        CooldownManager.setHealCooldown(uuid);
        assertTrue(CooldownManager.isHealOnCooldown(uuid, HOUR));
        assertFalse(CooldownManager.isFeedOnCooldown(uuid, HOUR));

        UUID other = UUID.randomUUID();
        CooldownManager.setFeedCooldown(other);
        assertTrue(CooldownManager.isFeedOnCooldown(other, HOUR));
        assertFalse(CooldownManager.isHealOnCooldown(other, HOUR));
    }

    @Test
    public void remainingIsPositiveAndAtMostTheCooldown() {
        CooldownManager.setHealCooldown(uuid);
        CooldownManager.setFeedCooldown(uuid);
        long heal = CooldownManager.getHealRemaining(uuid, HOUR);
        long feed = CooldownManager.getFeedRemaining(uuid, HOUR);
        // Checked as a range rather than an exact value because some time may pass between
        // starting the cooldown and reading it.
        assertTrue(heal > 0 && heal <= HOUR);
        assertTrue(feed > 0 && feed <= HOUR);
    }

    @Test
    public void clearEndsBothCooldowns() {
        CooldownManager.setHealCooldown(uuid);
        CooldownManager.setFeedCooldown(uuid);
        CooldownManager.clear(uuid);
        assertFalse(CooldownManager.isHealOnCooldown(uuid, HOUR));
        assertFalse(CooldownManager.isFeedOnCooldown(uuid, HOUR));
    }

    // -------------------------------------------------------------------------
    // Rules
    // -------------------------------------------------------------------------

    @Test
    public void unknownPlayerIsOffCooldownWithNothingRemaining() {
        assertFalse(CooldownManager.isHealOnCooldown(uuid, HOUR));
        assertFalse(CooldownManager.isFeedOnCooldown(uuid, HOUR));
        assertEquals(0, CooldownManager.getHealRemaining(uuid, HOUR));
        assertEquals(0, CooldownManager.getFeedRemaining(uuid, HOUR));
    }

    @Test
    public void nonPositiveCooldownIsNeverActiveAndTheCheckDropsTheEntry() {
        CooldownManager.setHealCooldown(uuid);
        CooldownManager.setFeedCooldown(uuid);
        assertFalse(CooldownManager.isHealOnCooldown(uuid, 0));
        assertFalse(CooldownManager.isFeedOnCooldown(uuid, -1));
        // A full hour right after still reads false, which shows the zero and negative checks
        // above removed the entries.
        assertFalse(CooldownManager.isHealOnCooldown(uuid, HOUR));
        assertFalse(CooldownManager.isFeedOnCooldown(uuid, HOUR));
    }

    @Test
    public void remainingClampsAnExpiredEntryToZeroButKeepsIt() {
        CooldownManager.setHealCooldown(uuid);
        CooldownManager.setFeedCooldown(uuid);
        assertEquals(0, CooldownManager.getHealRemaining(uuid, -1));
        assertEquals(0, CooldownManager.getFeedRemaining(uuid, -1));
        assertTrue(CooldownManager.isHealOnCooldown(uuid, HOUR));
        assertTrue(CooldownManager.isFeedOnCooldown(uuid, HOUR));
    }
}
