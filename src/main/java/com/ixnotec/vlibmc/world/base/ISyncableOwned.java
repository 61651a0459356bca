/*
 * Lets an object be handed the ISyncable that owns it.
 */
package com.ixnotec.vlibmc.world.base;

public interface ISyncableOwned {

    public void setOwner(ISyncable owner);

}
