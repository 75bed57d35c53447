/*
 * Three states a permission lookup can report.
 */
package com.ellalio.gongwan.mygw.runtimepermissions;

enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
