// Stand-in for Minecraft 1.12's net.minecraft.util.text.TextComponentString (MCP names): a plain chat text.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {

	private final String text;

	public TextComponentString(String text) {
		this.text = text;
	}

	@Override
	public String func_150260_c() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TextComponentString && text.equals(((TextComponentString) o).text);
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}

	@Override
	public String toString() {
		// The game prints text, siblings and style, not bare text.
		return text;
	}
}
