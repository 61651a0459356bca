/*
 * Serializable pair of a namespace string and a location string.
 */
package com.ixnotec.vlib.util.id;

import java.io.Serializable;

public interface INamespaceLocation extends Serializable {
    String getNamespace();
    String getLocation();
}
