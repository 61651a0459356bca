// Stand-in for Forge's net.minecraftforge.event.AddReloadListenerEvent: posted on the game bus when the server loads its data packs, to collect the mods' reload listeners.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {

    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    public void addListener(PreparableReloadListener listener) {
        listeners.add(listener);
    }

    /** Stand-in only: what the host then runs over the data packs, in the order added. */
    public List<PreparableReloadListener> getListeners() {
        return listeners;
    }
}
