package com.ellalio.gongwan.mygw.adapter;

/**
 * Type of an unused field of HoldEventsActivity, whose list is shown by its own DataAdapter.
 */
public class HEsAdapter {
}
