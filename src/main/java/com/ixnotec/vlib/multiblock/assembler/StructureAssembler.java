package com.ixnotec.vlib.multiblock.assembler;

import com.ixnotec.vlib.multiblock.Structure;

/**
 * Only holds the Structure being used. Nothing in this class assigns it.
 */
public class StructureAssembler {

    /**
     * The structure being used
     */
    protected Structure structure;
}
