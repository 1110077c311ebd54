/*
 * An empty class; it declares no fields, methods or behavior.
 */
package com.tordeza.clinic.loader;

public class PlaceholderPresenterG {
}
