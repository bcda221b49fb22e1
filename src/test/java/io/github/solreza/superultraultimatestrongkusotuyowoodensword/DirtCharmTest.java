/*
 * Equips the Dirt Charm on one player, deals 99 damage to both players, and expects only the
 * wearer to survive.
 */
package io.github.solreza.superultraultimatestrongkusotuyowoodensword;

import static org.junit.Assert.*;

import net.minecraft.world.entity.player.Player;
import org.junit.Test;
import top.theillusivec4.curios.api.CuriosApi;

public class DirtCharmTest {
    /** A lethal hit on each player. */
    @Test
    public void charmKeepsItsWearerAlive() {
        Player charmed = new Player(), plain = new Player();
        CuriosApi.getCuriosInventory(charmed).get().add(YaminabeRegistries.INSTANCE.getDIRT_CHARM().get());
        // Without the mixins, the stub's hurt returns true and 20 minus 99 kills, so both of these
        // checks need the woven LivingEntity.
        assertFalse(charmed.hurt(null, 99));
        assertTrue(charmed.isAlive());
        plain.hurt(null, 99);
        assertFalse(plain.isAlive());
    }
}
