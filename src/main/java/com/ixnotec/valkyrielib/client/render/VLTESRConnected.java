package com.ixnotec.valkyrielib.client.render;

/**
 * The json sketch below lists a base texture plus one texture per connection axis: onX, onY and
 * onZ.
 */
public class VLTESRConnected {
	
	/*
	"textures": {
        "base": "modid:block/texture",
        "onX": "modid:block/texture_onx",
        "onY": "modid:block/texture_ony",
        "onZ": "modid:block/texture_onz"
    },
	 */
	
	// TODO Create custom json file that holds an array of textures for different connection types
	// TODO Render Strategies for different connection logic
	// TODO Render Strategies, requires a cluster* check
	// TODO MultiRenderStrategy, holding a map of EnumFacing to Renders for extended connection logic (such as directional connections logic)
	
}
