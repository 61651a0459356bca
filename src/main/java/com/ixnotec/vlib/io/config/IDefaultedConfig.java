package com.ixnotec.vlib.io.config;

/**
 * Config whose every read names a default, used when the key is missing, and a documentation
 * key that describes the setting.
 */
public interface IDefaultedConfig {

    boolean getBoolean(String key, boolean dflt, String docKey);

    /**
     * The named sub-config, created empty when missing.
     */
    IDefaultedConfig getSubConfig(String id);

}
