/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.tordeza.questionbank.activity;

public class EmptyPlaceholder {
}
