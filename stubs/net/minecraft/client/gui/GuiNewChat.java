// Stand-in for Minecraft 1.12's net.minecraft.client.gui.GuiNewChat (MCP names): the chat's lines, each with an id (0 for none).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.util.text.ITextComponent;

public class GuiNewChat {

	private final List<Map.Entry<Integer, ITextComponent>> lines = new ArrayList<>();

	/** Prints the line; a non-zero id first deletes the line that had it. */
	public void func_146234_a(ITextComponent component, int id) {
		if (id != 0) {
			func_146242_c(id);
		}
		lines.add(Map.entry(id, component));
	}

	/** Deletes the line with the id. */
	public void func_146242_c(int id) {
		lines.removeIf(line -> line.getKey() == id);
	}

	/** Stand-in only: the lines shown, oldest first. */
	public List<ITextComponent> getLines() {
		List<ITextComponent> shown = new ArrayList<>();
		lines.forEach(line -> shown.add(line.getValue()));
		return shown;
	}
}
