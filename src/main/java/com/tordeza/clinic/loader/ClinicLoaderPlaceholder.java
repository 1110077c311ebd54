/*
 * Declares an empty public class with no fields or methods.
 */
package com.tordeza.clinic.loader;

public class ClinicLoaderPlaceholder {
}
