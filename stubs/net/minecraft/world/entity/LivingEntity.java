/* Stand-in for Minecraft's LivingEntity. */
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;

public class LivingEntity {
    public int f_20919_;
    private float health = 20;

    public void m_21153_(float health) { this.health = health; }

    public float m_21233_() { return 20; }

    public boolean isAlive() { return health > 0; }

    public boolean isDeadOrDying() { return health <= 0; }

    public boolean hurt(DamageSource source, float amount) {
        actuallyHurt(source, amount);
        if(isDeadOrDying()) {
            die(source);
        }
        // Always true in this stub, whereas Minecraft's hurt returns false when it ignores a hit.
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) { health -= amount; }

    protected void die(DamageSource source) { f_20919_ = 1; }
}
