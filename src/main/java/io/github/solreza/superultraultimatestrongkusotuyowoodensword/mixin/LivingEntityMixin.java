/*
 * Makes a player who has the DIRT_CHARM equipped in a Curios slot unable to die. Every hook runs
 * at the head of a LivingEntity method and repeats the same equipped check. When the check holds,
 * it forces the method's answer or cancels the method: isAlive reports true, isDeadOrDying reports
 * false, and hurt, actuallyHurt and die are skipped. Three hooks also pass the player's m_21233_
 * to m_21153_ first. Non-players, and players whose Curios lookup yields nothing, fall through to
 * the normal code.
 */
package io.github.solreza.superultraultimatestrongkusotuyowoodensword.mixin;

import io.github.solreza.superultraultimatestrongkusotuyowoodensword.YaminabeRegistries;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {
    @Shadow public int f_20919_;
    @Inject(method = "isAlive", at = @At(value = "HEAD"), cancellable = true)
    public void onIsAlive(CallbackInfoReturnable<Boolean> cir) {
        // The lookup result is mapped to the charm check, and an empty result becomes false, so a
        // player without a Curios inventory is treated as not wearing the charm.
        if(((Object) this) instanceof Player player && CuriosApi.getCuriosInventory(player).map(handler -> handler.isEquipped(YaminabeRegistries.INSTANCE.getDIRT_CHARM().get())).orElse(false)) {
            player.m_21153_(player.m_21233_());
            // Setting a return value on a cancellable callback also cancels it, so the original
            // isAlive body never runs.
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "isDeadOrDying", at = @At(value = "HEAD"), cancellable = true)
    public void onIsDeadOrDying(CallbackInfoReturnable<Boolean> cir) {
        if(((Object) this) instanceof Player player && CuriosApi.getCuriosInventory(player).map(handler -> handler.isEquipped(YaminabeRegistries.INSTANCE.getDIRT_CHARM().get())).orElse(false)) {
            player.m_21153_(player.m_21233_());
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "hurt", at = @At(value = "HEAD"), cancellable = true)
    public void onHurt(DamageSource p_21016_, float p_21017_, CallbackInfoReturnable<Boolean> cir) {
        if(((Object) this) instanceof Player player && CuriosApi.getCuriosInventory(player).map(handler -> handler.isEquipped(YaminabeRegistries.INSTANCE.getDIRT_CHARM().get())).orElse(false)) {
            // Cancelling at the head skips all of hurt, so none of its damage handling runs.
            cir.cancel();
        }
    }

    @Inject(method = "actuallyHurt", at = @At(value = "HEAD"), cancellable = true)
    public void onActuallyHurt(DamageSource p_21240_, float p_21241_, CallbackInfo ci) {
        if(((Object) this) instanceof Player player && CuriosApi.getCuriosInventory(player).map(handler -> handler.isEquipped(YaminabeRegistries.INSTANCE.getDIRT_CHARM().get())).orElse(false)) {
            // This is cancelled separately from hurt, so a direct call to actuallyHurt also does
            // nothing.
            ci.cancel();
        }
    }

    @Inject(method = "die", at = @At(value = "HEAD"), cancellable = true)
    public void onDie(DamageSource p_21014_, CallbackInfo ci) {
        if(((Object) this) instanceof Player player && CuriosApi.getCuriosInventory(player).map(handler -> handler.isEquipped(YaminabeRegistries.INSTANCE.getDIRT_CHARM().get())).orElse(false)) {
            player.m_21153_(player.m_21233_());
            // reset the death animation timer
            f_20919_ = 0;
            // Cancelling here skips the rest of die for the charm wearer.
            ci.cancel();
        }
    }
}
