/*
 * Inherits the 1.8 behaviour: title and subtitle only, timings ignored.
 */
package com.calrorel.CDS.Title;

public class Title_1_8_R3 extends Title_1_8_R1 {
}
