// Stand-in for JEI's IGuiHelper: what a category draws with; nothing is drawn here, so it holds no member.
package mezz.jei.api.helpers;

public interface IGuiHelper {
}
