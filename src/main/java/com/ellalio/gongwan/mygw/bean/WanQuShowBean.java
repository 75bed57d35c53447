/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.ellalio.gongwan.mygw.bean;

public class WanQuShowBean {
}
