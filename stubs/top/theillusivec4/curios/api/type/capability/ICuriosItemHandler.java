/* Stand-in for Curios: the items an entity wears. */
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.Item;

public class ICuriosItemHandler extends java.util.HashSet<Item> {
    public boolean isEquipped(Item item) { return contains(item); }
}
