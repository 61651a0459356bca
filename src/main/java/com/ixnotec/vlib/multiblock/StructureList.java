package com.ixnotec.vlib.multiblock;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.core.util.math.MathUtil;
import com.ixnotec.vlib.core.util.wrapped.VLID;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

public class StructureList {


    /**
     * (Optional) VLID for the StructureList's ID
     */
    private final VLID structureID = null;

    /**
     * Total number of structures
     */
    protected int total;

    /**
     * A map of all the given Structures by id
     */
    protected volatile ConcurrentMap<Integer, Structure> structures;

    /**
     * Constructor with given Structures. Input array can not be null and must have at least one element.
     * @param structs Structure[] the stucture array with 1 or more elements
     */
    public StructureList(Structure... structs) {

        // The map is created before the length check, so even a rejected call has allocated it.
        this.structures = Maps.newConcurrentMap();

        // An empty array is rejected here. A null array fails one step earlier, when its length is
        // read.
        if (structs.length <= 0) {
            throw new NullPointerException("StructureList was provided with zero Structures. Must have at least 1 Structure to be valid.");
        }

        for (Structure struct : structs) {
            // Ids follow argument order from 0. Total is the next free id, so the keys are always
            // 0 to total - 1.
            this.structures.put(this.total, struct);
            this.total++;
        }
    }

    /**
     * Gets the Structure for a given id
     * @param id int id
     * @return Structure the structure for the clamped id
     */
    public Structure getStructure(int id) {
        // Out-of-range ids are clamped rather than rejected, so a negative id returns the first
        // structure.
        return this.structures.get(MathUtil.clamp(id, 0, this.total - 1));
    }

    /**
     * Gets the total number of Structures here
     * @return int total
     */
    public int getTotal() {
        return this.total;
    }

    /**
     * Gets a list of the key set of the structures list
     * @return a list of all the key set of the structures map (id list)
     */
    public List<Integer> getIDList(){
        List<Integer> list = Lists.newLinkedList();
        // Built from total rather than from the map's key set. This matches because the
        // constructor fills keys 0 to total - 1. A new list is returned on each call.
        for(int i = 0; i<this.total; i++){
            list.add(i);
        }
        return list;
    }

    /**
     * Clamps the input id to the range 0 to total - 1
     * @param id int id
     * @return int output id
     */
    public int clamp(int id) {
        return MathUtil.clamp(id, 0, this.total - 1);
    }


}
