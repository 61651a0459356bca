package com.ixnotec.vlib.registry.ingredient;

import com.ixnotec.vlib.core.util.StringUtils;

import net.minecraft.network.PacketBuffer;

/**
 * Ingredients that relate to registry tags
 * @param <VALUE> Value for the ingredient type
 */
public abstract class TagIngrediant<VALUE> extends Ingredient<VALUE> {

	/**
	 * How to handle the tag fetching type
	 */
	protected TagIngredientType selector;

	/**
	 * The mod namespace the tag belongs to, not this mods namespace!
	 */
	protected String namespace = null;

	/**
	 * Constructor for selectors that require no namespace
	 * @param sel the tag selector type
	 */
	public TagIngrediant(TagIngredientType sel) {
		// The namespace stays null, so writePacketData sends a false flag and no string.
		this.selector = sel;
	}

	/**
	 * Constructor based on a tag that is from another namespace
	 * @param sel the tag selector type
	 * @param ns the mod namespace that the tag is owned by (not this mod), "minecraft" if null or empty
	 */
	public TagIngrediant(TagIngredientType sel, String ns) {
		this.selector = sel;
		this.namespace = ns;

		// This constructor never leaves the namespace null or empty. Both fall back to
		// "minecraft".
		if (StringUtils.isNullOrEmpty(namespace)) {
			namespace = "minecraft";
		}
	}

	/**
	 * For fromPacketBuffer
	 * @param buffer the buffer containing the ingredient data
	 */
	public TagIngrediant(PacketBuffer buffer) {
		super(buffer);
	}

	@Override
	public final void writePacketData(PacketBuffer buffer) {
		// The wire order is subclass data, selector ordinal, namespace flag, then namespace.
		// readPacketData must read in exactly this order.
		this.writeOtherPacketData(buffer);
		// The ordinal ties the packet to enum declaration order, so both sides need the same
		// TagIngredientType ordering.
		buffer.writeInt(this.selector.ordinal());
		buffer.writeBoolean(this.namespace != null);
		if (this.namespace != null) {
			buffer.func_180714_a(namespace);
		}
	}

	@Override
	public final void readPacketData(PacketBuffer buffer) {
		this.readOtherPacketData(buffer);
		this.selector = TagIngredientType.getFromOrdinal(buffer.readInt());
		// When the flag is false, the namespace keeps whatever value it already had.
		if (buffer.readBoolean()) {
			this.namespace = buffer.func_218666_n();
		}
	}

	/**
	 * Gets the selector for this tag ingredient
	 * @return the type selector
	 */
	public final TagIngredientType getSelector() {
		return this.selector;
	}

	/**
	 * Gets the total number of entries available for more complicated logic or null checks
	 * @return the total number of available types
	 */
	public abstract int getTotalTagEntries();

	/**
	 * Handles writing any extra data to the packet buffer
	 * @param buffer the packet buffer
	 */
	protected abstract void writeOtherPacketData(PacketBuffer buffer);

	/**
	 * Handles reading the extra data from the packet buffer to automatically reconstruct the ingredient
	 * @param buffer the packet buffer
	 */
	protected abstract void readOtherPacketData(PacketBuffer buffer);

}
