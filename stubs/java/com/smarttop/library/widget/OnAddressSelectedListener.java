// Stands in for the smartTop address selector (com.smarttop.library), written from the app's callers.
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

public interface OnAddressSelectedListener {
    /** Any argument may be null; this selector's data stops at the county, so street is always null. */
    void onAddressSelected(Province province, City city, County county, Street street);
}
