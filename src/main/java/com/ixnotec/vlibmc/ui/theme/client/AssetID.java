/*
 * Identifies a theme asset by mod namespace, name and asset type. The type is part of equality, so
 * the same namespace and name under two types are different keys in Theme's maps.
 */
package com.ixnotec.vlibmc.ui.theme.client;

import com.ixnotec.vlib.util.id.NamespaceLocation;

public final class AssetID extends NamespaceLocation {

	public enum AssetType {

		SIZABLE_BOX,
		COLOR,
		TEXTURE,
		UNKNOWN

	}

	public AssetType type;

	public AssetID(AssetType type, String mod, String name) {

		super(mod, name);
		this.type = type;

	}

	public AssetID(String mod, String name) {

		this(AssetType.UNKNOWN, mod, name);

	}

	@Override
	public boolean equals(Object o) {

		if (this == o) return true;
		if (!(o instanceof AssetID)) return false;
		AssetID asset = (AssetID) o;
		return this.namespace.equals(asset.namespace) && this.location.equals(asset.location) && this.type == asset.type;

	}

	public AssetType getType() {

		return this.type;

	}

}
