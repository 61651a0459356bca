// Stand-in for JEI's IJeiHelpers: the helpers JEI hands a plug-in while it registers.
package mezz.jei.api.helpers;

public interface IJeiHelpers {

    IGuiHelper getGuiHelper();
}
