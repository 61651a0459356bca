package com.ixnotec.vlib.multiblock.obj.tile;

/*
A logic class for components of a structure.
 */
public class SlaveLogic {
}
