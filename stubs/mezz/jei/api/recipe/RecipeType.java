// Stand-in for JEI's RecipeType: the id of a recipe category, typed by its recipes' class.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {

    private final ResourceLocation uid;

    public RecipeType(ResourceLocation uid) {
        this.uid = uid;
    }

    public ResourceLocation getUid() {
        return this.uid;
    }

    @Override
    public String toString() {
        return this.uid.toString();
    }
}
