package com.ixnotec.vlibmc.world.base;

/**
 * Each element holds one channel value; implementers decide the count.
 */
public interface IProvideColorChannels {

    /**
     * Returns all the color channel values
     *
     * @return all the color channel values
     */
    public int[] getAllColorChannels();

}
