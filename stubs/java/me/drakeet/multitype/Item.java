/*
 * Stand-in for MultiType 2.x's Item (me.drakeet.multitype, not served by the registry).
 * Written from the app's callers: every row object that a MultiTypeAdapter shows implements it.
 */
package me.drakeet.multitype;

public interface Item {
}
