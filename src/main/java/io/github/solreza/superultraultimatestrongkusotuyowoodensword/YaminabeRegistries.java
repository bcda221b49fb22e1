/*
 * One enum constant builds a single Item, and the supplier returns that same object on every call.
 */
package io.github.solreza.superultraultimatestrongkusotuyowoodensword;

import net.minecraft.world.item.Item;

/** The mod's items: the Dirt Charm. */
public enum YaminabeRegistries {
    INSTANCE;

    private final Item DIRT_CHARM = new Item();

    public java.util.function.Supplier<Item> getDIRT_CHARM() { return () -> DIRT_CHARM; }
}
