/*
 * Stand-in for cardlib's ReItemTouchHelper (com.lin.cardlib.utils), which no registry serves.
 * The code only declares a field of this type and never makes one, so the type is all there is.
 */
package com.lin.cardlib.utils;

public class ReItemTouchHelper {
}
