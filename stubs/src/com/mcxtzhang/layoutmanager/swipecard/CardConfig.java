/*
 * Stand-in for the swipecard library's CardConfig (com.mcxtzhang.layoutmanager.swipecard), which
 * no registry serves: the numbers that shape the card stack.
 */
package com.mcxtzhang.layoutmanager.swipecard;

public class CardConfig {
    /** How many cards show at once. */
    public static int MAX_SHOW_COUNT = 4;
    /** How much smaller each lower card is. */
    public static float SCALE_GAP = 0.05f;
    /** How far down (px) each lower card sits. */
    public static int TRANS_Y_GAP = 40;
}
