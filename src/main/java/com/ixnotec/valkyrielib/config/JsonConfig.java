package com.ixnotec.valkyrielib.config;

/**
 * Class to handle Json based config trees
 *
 */
public class JsonConfig {

	
	
	
	
}
