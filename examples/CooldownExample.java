import java.util.UUID;

import org.selvira.healandfeed.utils.CooldownManager;

/**
 * Starts a heal cooldown for one player and a feed cooldown for another, prints their state,
 * clears the first player and prints again.
 */
public class CooldownExample {

    private static final long COOLDOWN = 30_000L;

    public static void main(String[] args) {
        UUID alice = UUID.randomUUID();
        UUID bob = UUID.randomUUID();
        CooldownManager.setHealCooldown(alice);
        CooldownManager.setFeedCooldown(bob);
        print("alice", alice);
        print("bob", bob);

        CooldownManager.clear(alice);
        System.out.println("cleared alice");
        print("alice", alice);
    }

    private static void print(String name, UUID uuid) {
        System.out.printf("%s: heal %b (%d ms left), feed %b (%d ms left)%n", name,
                CooldownManager.isHealOnCooldown(uuid, COOLDOWN),
                CooldownManager.getHealRemaining(uuid, COOLDOWN),
                CooldownManager.isFeedOnCooldown(uuid, COOLDOWN),
                CooldownManager.getFeedRemaining(uuid, COOLDOWN));
    }
}
