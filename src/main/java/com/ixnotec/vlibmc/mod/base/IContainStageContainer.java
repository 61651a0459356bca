/*
 * Lets a type that exposes a StageContainer register client, common and server asset handlers by
 * forwarding each one to that container's matching add overload.
 */
package com.ixnotec.vlibmc.mod.base;

public interface IContainStageContainer {

    public StageContainer getStageContainer();

    public default void addClientAssets(IRegisterClientAssets o) { getStageContainer().add(o); }
    public default void addCommonAssets(IRegisterAssets o) { getStageContainer().add(o); }
    public default void addServerAssets(IRegisterServerAssets o) { getStageContainer().add(o); }

}
