/*
 * Declares a utility class that has no fields or methods.
 */
package com.ixnotec.vlibmc.util.client;

public class ParticleUtil {



}
