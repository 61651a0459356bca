/*
 * Marks an object that can be told to sync through one call.
 */
package com.ixnotec.vlibmc.world.base;

public interface ISyncable {

    public void sync();

}
