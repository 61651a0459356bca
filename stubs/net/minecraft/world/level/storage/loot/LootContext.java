// Stand-in for Minecraft's LootContext: what a loot roll knows about (level, position, tool, ...).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {

    public static class Builder {

        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        /** withParameter */
        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /** withOptionalParameter: a null value is left out */
        public <T> Builder m_78984_(LootContextParam<T> param, T value) {
            if (value != null) {
                params.put(param, value);
            }
            return this;
        }
    }
}
