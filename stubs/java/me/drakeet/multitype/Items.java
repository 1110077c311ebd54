/*
 * Stand-in for MultiType 2.x's Items (me.drakeet.multitype, not served by the registry).
 * Written from the app's callers: a plain list of rows handed to a MultiTypeAdapter.
 */
package me.drakeet.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
