/*
 * Contract for items that supply a tag and a show flag.
 */
package com.ellalio.gongwan.mygw.suspension;

public interface ISuspensionInterface {

    String getSuspensionTag();

    boolean isShowSuspension();
}
