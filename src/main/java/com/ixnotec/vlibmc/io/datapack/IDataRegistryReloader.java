package com.ixnotec.vlibmc.io.datapack;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Map;

/**
 * The registry side of a data loader: it merges what several packs say about one id and takes
 * the loaded entries on every (re)load.
 */
public interface IDataRegistryReloader<T> {

    /**
     * left comes from a lower pack, right from a higher one; null when the two do not combine.
     */
    T merge(T left, T right);

    void reloadData(Map<VLID, T> loaded);

}
