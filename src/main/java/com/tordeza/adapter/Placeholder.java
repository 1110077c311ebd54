/*
 * An empty class with no fields or methods.
 */
package com.tordeza.adapter;

public class Placeholder {
}
