/*
 * Uses the 1.8 title behaviour, so the three timing arguments are dropped.
 */
package com.calrorel.CDS.Title;

public class Title_1_10_R1 extends Title_1_8_R1 {
}
