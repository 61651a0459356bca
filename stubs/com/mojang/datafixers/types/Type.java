// Stand-in for DataFixerUpper's Type: the shape of saved data that a fixer upgrades; only named as a parameter.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
