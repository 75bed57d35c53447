/*
 * Declares an empty public adapter class with no members or supertype.
 */
package com.ellalio.gongwan.mygw.adapter;

public class CardAdapter  {
}
