/*
 * Base for recipes that travel between server and client. A recipe carries an id, an override mode
 * and a list of conditions. Subclasses supply only their own body through writeRecipeData and
 * readRecipeData. The id is always written first and read first, so the subclass data follows it
 * in the buffer.
 */
package com.ixnotec.vlibmc.data.recipe;

import com.google.common.collect.Lists;
import com.ixnotec.vlibmc.data.base.IWritableCheck;
import com.ixnotec.vlibmc.data.recipe.base.RecipeOverride;
import com.ixnotec.vlibmc.data.recipe.condition.ICondition;
import com.ixnotec.vlibmc.io.network.IHandlePacketData;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

public abstract class Recipe implements IHandlePacketData, IWritableCheck {

    private VLID id;
    private RecipeOverride override;
    private List<ICondition> conditions;

    public Recipe(){
        conditions = Lists.newArrayList();
    }

    /**
     * Builds a recipe straight from a buffer. Override and conditions are set after reading
     * because writePacketData never sends them, so a received recipe is NONE with no conditions.
     */
    public Recipe(FriendlyByteBuf buf) {
        this.readPacketData(buf);
        this.override = RecipeOverride.NONE;
        this.conditions = Lists.newArrayList();
    }
    
    /**
     * Get the ID of this recipe
     * @return
     */
    public final VLID getRecipeID() { return this.id; }

    public RecipeOverride getOverride() { return this.override; }

    /**
     * An empty list passes, and one failing condition is enough to reject the recipe.
     */
    public boolean passesConditions() {
        for(ICondition c : this.conditions) {
            if(!c.isValid()) return false;
        }
        return true;
    }
    
    /**
     * Internal use only
     * @param conditions
     */
    void setConditions(List<ICondition> conditions) {
        this.conditions = conditions;
    }
    
    /**
     * Internal use only
     * @param id
     */
    void setRecipeID(VLID id){
        // Sets the id only once; null and any later call are ignored.
        if(this.id == null && id != null)
            this.id = id;
    }

    public void setOverride(RecipeOverride o){
        this.override = o;
    }

    @Override
    public final void writePacketData(FriendlyByteBuf buf) {
        buf.m_130070_(this.id.toString());

        this.writeRecipeData(buf);
    }

    @Override
    public void readPacketData(FriendlyByteBuf buf) {
        this.id = new VLID(buf.m_130277_());

        this.readRecipeData(buf);
    }

    protected abstract void writeRecipeData(FriendlyByteBuf buf);

    protected abstract void readRecipeData(FriendlyByteBuf buf);
}
