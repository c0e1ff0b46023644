/*
 * Reuses the 1.11 behaviour, so all timing arguments reach the player.
 */
package com.calrorel.CDS.Title;

public class Title_1_12_R1 extends Title_1_11_R1 {
}
