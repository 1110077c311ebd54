/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.tordeza.clinic.loader;

public class ClinicReserved {
}
