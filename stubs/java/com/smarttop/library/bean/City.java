// Stands in for the smartTop address selector (com.smarttop.library), written from the app's callers.
package com.smarttop.library.bean;

public class City {
    public String code;
    public String name;
}
