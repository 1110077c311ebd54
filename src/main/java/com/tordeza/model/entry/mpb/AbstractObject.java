/*
 * Empty serializable base type that subclasses extend to inherit Serializable.
 */
package com.tordeza.model.entry.mpb;

import java.io.Serializable;

public abstract class AbstractObject implements Serializable{

	private static final long serialVersionUID = 7177780639292623651L;
	
}
