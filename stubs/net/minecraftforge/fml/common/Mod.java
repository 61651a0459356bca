// Stand-in for Forge's net.minecraftforge.fml.common.Mod: marks a mod's main class with its mod id; the host constructs it.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {

    /** The mod id, as mods.toml names it. */
    String value();
}
