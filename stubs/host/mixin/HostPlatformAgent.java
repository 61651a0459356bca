// Stands in for a mod loader's Mixin platform agent: it tells Mixin the side, so a config's client or server list applies.
package host.mixin;

import java.util.Collection;

import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;

public class HostPlatformAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {

    @Override
    public void init() {
    }

    @Override
    public String getSideName() {
        return HostMixinService.side;
    }

    @Override
    public Collection<IContainerHandle> getMixinContainers() {
        return null;
    }

}
