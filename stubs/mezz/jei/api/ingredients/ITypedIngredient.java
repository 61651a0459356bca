// Stand-in for JEI's ITypedIngredient: an ingredient as JEI holds it (an ItemStack, a fluid ...).
package mezz.jei.api.ingredients;

public interface ITypedIngredient<T> {

    T getIngredient();
}
