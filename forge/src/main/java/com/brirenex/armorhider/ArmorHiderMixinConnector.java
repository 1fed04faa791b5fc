package com.brirenex.armorhider;

import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.connect.IMixinConnector;

/**
 * Adds the mod's mixin config when Mixin calls its connectors.
 */
public class ArmorHiderMixinConnector implements IMixinConnector {

    @Override
    public void connect() {
        // Resource name of the mixin config; renaming that file requires changing this.
        Mixins.addConfiguration("armorhider.mixins.json");
    }
}
