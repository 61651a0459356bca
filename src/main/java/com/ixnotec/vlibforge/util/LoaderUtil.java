/*
 * Reports the side from the FML loader's dist; anything other than client counts as server.
 */
package com.ixnotec.vlibforge.util;

import com.ixnotec.vlibmc.util.side.Side;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

public class LoaderUtil {

	public static Side getSide() {
		return FMLLoader.getDist() == Dist.CLIENT ? Side.CLIENT : Side.SERVER;
	}

}
