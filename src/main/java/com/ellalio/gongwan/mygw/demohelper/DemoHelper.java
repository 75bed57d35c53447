/*
 * An empty public class that declares no fields, methods or behaviour.
 */
package com.ellalio.gongwan.mygw.demohelper;

public class DemoHelper {
}
